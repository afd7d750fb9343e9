/*
 * Swing action that, when fired, runs code 18 on the owning WDBouton through appelPCode; the event
 * itself is not read.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Gestion du click sur un bouton
 */
class BoutonClickAction extends AbstractAction {

	private final WDBouton bouton;
	
	BoutonClickAction(WDBouton b) {
		bouton = b;
	}
	
	public void actionPerformed(ActionEvent e) {
      bouton.appelPCode(18); 
	}

}
