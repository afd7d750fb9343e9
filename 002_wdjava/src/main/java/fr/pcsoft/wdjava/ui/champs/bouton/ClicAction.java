/*
 * Keyboard action that clicks the Swing button as a user would and then moves focus to it.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ClicAction extends AbstractAction {
	final WDBouton bouton;

	ClicAction(WDBouton _bouton) {
		bouton = _bouton;
	}

	public void actionPerformed(ActionEvent _event) {
		bouton.boutonSwing.doClick();
		bouton.boutonSwing.requestFocus();
	}
}
