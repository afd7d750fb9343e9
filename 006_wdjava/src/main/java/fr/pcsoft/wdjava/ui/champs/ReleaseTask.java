/*
 * Runnable that calls release on the window it was built with, so that the release can be deferred
 * by handing the task to whatever runs it.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.PropertyBase;

/**
 * Tache de nettoyage
 * 
 */
class ReleaseTask implements Runnable {

  final PropertyBase window;
  final ChampContainerManager group;

  ReleaseTask(ChampContainerManager champGroup, PropertyBase pWindow) {
    group = champGroup;
    window = pWindow;
  }

  @Override
  public void run() {
    // On détruit notre fenêtre.
    window.release();
  }

}
