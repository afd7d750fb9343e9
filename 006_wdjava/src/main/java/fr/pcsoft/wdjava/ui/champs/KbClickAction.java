/*
 * Keyboard action that clicks the field's main component; getCompPrincipal must return an
 * AbstractButton, or the cast throws ClassCastException.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

/**
 * 
 * Provoque un clic sur le composant principal du champ.
 *
 */
class KbClickAction extends AbstractAction {

  final ChampBase owner;

  KbClickAction(ChampBase pChamp) {
    super();
    owner = pChamp;
  }

  @Override
  public void actionPerformed(ActionEvent pE) {
    AbstractButton button;
    button = (AbstractButton) owner.getCompPrincipal();
    // doClick fires the button's action listeners as a real press would.
    button.doClick();
  }
}
