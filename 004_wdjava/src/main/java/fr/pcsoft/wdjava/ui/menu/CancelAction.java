/*
 * Popup menu action, labelled with the given text, that tells the popup's input field to undo.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelAction extends AbstractAction {
	final TextEditPopup popup;

	CancelAction(TextEditPopup popup, String texte) {
		super(texte);
		this.popup = popup;
	}

	public void actionPerformed(ActionEvent ev) {
		popup.champSaisie.annulerAction();
	}
}
