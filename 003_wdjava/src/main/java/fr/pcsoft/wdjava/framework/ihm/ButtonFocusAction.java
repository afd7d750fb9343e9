/*
 * Swing action that presses the button's component through code and then moves keyboard focus onto
 * it, in that order.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ButtonFocusAction extends AbstractAction {
	private final WDBouton bouton;

	ButtonFocusAction(WDBouton bouton) {
		this.bouton = bouton;
	}

	public void actionPerformed(ActionEvent e) {
		bouton.buttonComponent.doClick();
		bouton.buttonComponent.requestFocus();
	}
}
