/*
 * Handles the actions of a text context menu. It matches the event source against the owner's
 * items and then acts on the owner's text component or field.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.saisie.ChampAvecPopupCalendrier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextMenuActionListener implements ActionListener {
	final TextContextMenu owner;

	TextMenuActionListener(TextContextMenu owner) {
		this.owner=owner;
	}	
	@Override
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == owner.cutItem)
			owner.textComponent.copy();
		else if (evt.getSource() == owner.copyItem)
			owner.textComponent.cut();
		else if (evt.getSource() == owner.pasteItem)
			owner.textComponent.paste();
		else if (evt.getSource() == owner.selectAllItem)
			owner.textComponent.selectAll();
		else if (evt.getSource() == owner.deleteItem)
			owner.textComponent.setText(owner.textComponent.getText().substring(0, owner.textComponent.getSelectionStart())+ owner.textComponent.getText().substring(owner.textComponent.getSelectionEnd(), owner.textComponent.getText().length()));
		else if (evt.getSource() == owner.passwordItem) {
			// The item held in passwordItem opens the calendar popup only when the field is a
			// ChampAvecPopupCalendrier; for any other field it does nothing.
			if (owner.field instanceof ChampAvecPopupCalendrier) {
				((ChampAvecPopupCalendrier) owner.field).afficherPopupCalendrier();
			}
		}
	}
}
