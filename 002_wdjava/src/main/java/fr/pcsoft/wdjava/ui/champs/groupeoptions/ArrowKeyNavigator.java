/*
 * Key listener for an options group that moves focus inside the owner's group. Up or Left goes to
 * the previous option, Down or Right goes to the next one, and other keys are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ArrowKeyNavigator extends KeyAdapter {
  final OptionsGroup owner;

  ArrowKeyNavigator(OptionsGroup p_owner) {
    super();
    owner=p_owner;    
  }
  
  @Override
  public void keyPressed(KeyEvent e) 
  {
    if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode()==KeyEvent.VK_LEFT)
      owner.groupe.donnerFocusOptionPrecedente();

    if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode()==KeyEvent.VK_RIGHT)
      owner.groupe.donnerFocusOptionSuivante();
  }
}
