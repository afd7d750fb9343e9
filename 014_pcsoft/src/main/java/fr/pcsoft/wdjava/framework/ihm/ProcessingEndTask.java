/*
 * Runnable that restarts the camera preview on the owner's surface and then clears the busy flag
 * on the owner's wrapper.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.media.CameraController;

class ProcessingEndTask implements Runnable {
   final FenetreAncrageEcouteur owner;

   ProcessingEndTask(FenetreAncrageEcouteur owner) {
      this.owner = owner;
   }

   public void run() {
      CameraController.startPreview(owner.surface);
      VideoSurfaceCallback.setBusy(owner.wrapper, false);
   }
}
