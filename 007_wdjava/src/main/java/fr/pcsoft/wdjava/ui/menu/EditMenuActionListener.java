/*
 * Routes clicks from the edit popup's menu items to the matching operation on the popup's text
 * component: copy, cut, paste, select all, deleting the selection, or opening the calendar popup.
 * Each branch compares the event source by identity against the popup's item fields, so a source
 * that matches none of them does nothing.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.saisie.CalendarInputField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditMenuActionListener implements ActionListener {
	final TextEditPopup textEditPopup;

	EditMenuActionListener( TextEditPopup popup) {

		textEditPopup = popup;
	}

	@Override
	public void actionPerformed( ActionEvent event) {

		if( event.getSource() == textEditPopup.copyItem ) {
			textEditPopup.textComponent.copy();
		} else if( event.getSource() == textEditPopup.cutItem ) {
			textEditPopup.textComponent.cut();
		} else if( event.getSource() == textEditPopup.pasteItem ) {
			textEditPopup.textComponent.paste();
		} else if( event.getSource() == textEditPopup.selectAllItem ) {
			textEditPopup.textComponent.selectAll();
		} else if( event.getSource() == textEditPopup.deleteItem ) {
			// Deletes the selection without touching the clipboard by joining the text before the
			// selection start to the text after the selection end; for "abcdef" with selection
			// 2..4 the result is "ab" + "ef" = "abef", and with an empty selection the text is set
			// back unchanged.
			textEditPopup.textComponent.setText( textEditPopup.textComponent.getText().substring( 0, textEditPopup.textComponent.getSelectionStart() ) + textEditPopup.textComponent.getText().substring( textEditPopup.textComponent.getSelectionEnd(), textEditPopup.textComponent.getText().length() ) );
		} else if( event.getSource() == textEditPopup.calendarItem ) {
			// Only calendar input fields have a calendar popup; for any other source field this
			// item does nothing.
			if( textEditPopup.sourceField instanceof CalendarInputField ) {
				( (CalendarInputField) textEditPopup.sourceField ).afficherPopupCalendrier();
			}
		}

	}
}
