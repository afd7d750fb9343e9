/*
 * Swing action that calls the button's code 18 directly. The countdown end calls the same code.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PCodeAction extends AbstractAction {
	final WDBouton bouton;

	PCodeAction(WDBouton _bouton) {
		bouton = _bouton;
	}

	public void actionPerformed(ActionEvent _event) {
		bouton.appelPCode(18);
	}
}
