/*
 * Swing action that simulates a full click on the owning button's Swing component, then moves
 * keyboard focus onto that component.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Gestion du doClick sur un bouton.
 */
class BoutonDoClickAction extends AbstractAction {

	private final WDBouton bouton;
	
	BoutonDoClickAction(WDBouton b) {
		bouton = b;
	}

	public void actionPerformed(ActionEvent e) {
		bouton.composantBouton.doClick();
		bouton.composantBouton.requestFocus();
	}

}
