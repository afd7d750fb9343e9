package fr.pcsoft.wdjava.ui.utils;

/**
 * Classe de tâche passée au handler du main thread pour fermer le clavier
 * <br>
 */
final class KeyboardHideTask implements Runnable {

  @Override
  public void run() {
    ViewUtils.toggleKeyboard(false);
  }

}
