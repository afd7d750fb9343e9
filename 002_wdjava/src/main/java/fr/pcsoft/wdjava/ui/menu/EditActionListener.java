/*
 * Dispatches clicks from a TextEditMenu's items to its text component by comparing the event
 * source with each item field, so each action applies to that component. The calendar item is
 * instead forwarded to the field, and only when the field can host a calendar popup.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fr.pcsoft.wdjava.ui.champs.saisie.CalendarPopupHost;

class EditActionListener implements ActionListener {

	final TextEditMenu menu;
	EditActionListener(TextEditMenu menu) {
		this.menu = menu;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == menu.copyItem) {
			menu.textComponent.copy();

		} else if (e.getSource() == menu.cutItem) {
			menu.textComponent.cut();

		} else if (e.getSource() == menu.pasteItem) {
			menu.textComponent.paste();

		} else if (e.getSource() == menu.selectAllItem) {
			menu.textComponent.selectAll();

		} else if (e.getSource() == menu.deleteItem) {
			// Removes the selection by rebuilding the text without it: for text "abcdef" with
			// selection 2 to 4 this gives "ab" + "ef" = "abef".
			menu.textComponent.setText(menu.textComponent.getText().substring(0, menu.textComponent.getSelectionStart()) +
					menu.textComponent.getText().substring(menu.textComponent.getSelectionEnd(), menu.textComponent.getText().length()));

		} else if (e.getSource() == menu.popupItem) {
			if (menu.champ instanceof CalendarPopupHost) {
				((CalendarPopupHost)menu.champ).afficherPopupCalendrier();
			}

		}
	}
}
