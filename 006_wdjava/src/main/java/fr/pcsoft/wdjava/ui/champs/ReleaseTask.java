package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.WDWindow;

/**
 * Tache de nettoyage
 * 
 */
class ReleaseTask implements Runnable {

  final WDWindow window;
  final ChampGroup group;

  ReleaseTask(ChampGroup champGroup, WDWindow pWindow) {
    group = champGroup;
    window = pWindow;
  }

  /**
   * Only releases the window; the group stored with it is never used here.
   */
  @Override
  public void run() {
    // On détruit notre fenêtre.
    window.release();
  }

}
