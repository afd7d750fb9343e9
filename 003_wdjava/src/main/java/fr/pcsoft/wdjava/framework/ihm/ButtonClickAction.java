/*
 * Swing action that ignores its event and hands every firing to the owning button's left-click
 * handler.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ButtonClickAction extends AbstractAction {
	private final WDBouton bouton;

	ButtonClickAction(WDBouton bouton) {
		this.bouton = bouton;
	}

	public void actionPerformed(ActionEvent arg0) {
		bouton.clicSurBoutonGauche();
	}
}
