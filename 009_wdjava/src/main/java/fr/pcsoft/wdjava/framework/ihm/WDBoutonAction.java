/*
 * Action that clicks the button programmatically, firing its listeners, then asks for keyboard
 * focus on it.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class WDBoutonAction extends AbstractAction {
	private final WDBouton bouton;

	WDBoutonAction(WDBouton p_bouton) {
		bouton = p_bouton;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		bouton.button.doClick();
		bouton.button.requestFocus();
	}
}
