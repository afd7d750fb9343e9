/*
 * Releases the shared AudioPlayer's MediaPlayer when the project closes; AudioPlayer registers it
 * on construction.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.projet.ProjectCloseListener;

class PlayerCloseListener implements ProjectCloseListener {
   final AudioPlayer player;

   PlayerCloseListener(AudioPlayer player) {
      this.player = player;
   }

   public void onFermetureProjet() {
      this.player.releasePlayer();
   }
}
