/*
 * Moves focus within a FocusContainer's option group with the arrow keys: up or left goes to the
 * previous option, down or right to the next, and any other key does nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FocusKeyListener extends KeyAdapter {
  /**
   * Composant auquel appartient cet &eacute;couteur.
   */
  private final FocusContainer focusContainer;

  FocusKeyListener(FocusContainer focusContainer) {
    super();
    this.focusContainer = focusContainer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void keyPressed(KeyEvent ke) {
    if ((ke.getKeyCode() == KeyEvent.VK_UP) || (ke.getKeyCode() == KeyEvent.VK_LEFT))
      focusContainer.groupe.donnerFocusOptionPrecedente();
    if ((ke.getKeyCode() == KeyEvent.VK_DOWN) || (ke.getKeyCode() == KeyEvent.VK_RIGHT))
      focusContainer.groupe.donnerFocusOptionSuivante();
  }
}
