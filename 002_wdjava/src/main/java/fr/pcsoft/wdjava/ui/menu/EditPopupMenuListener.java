/*
 * Refreshes the visibility and enabled state of a TextEditMenu's items just before its popup
 * opens. It reads the field's input type, the text component's selection and editability, and the
 * system clipboard. Items that change the text are enabled only when the component is editable, so
 * a read-only field offers just copy and select all.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import fr.pcsoft.wdjava.ui.champs.saisie.ChampSaisieMasquable;

class EditPopupMenuListener implements PopupMenuListener {
	final TextEditMenu menu;

	EditPopupMenuListener(TextEditMenu m) {
		menu = m;
	}

	public void popupMenuCanceled(
		PopupMenuEvent event) {
	}

	public void popupMenuWillBecomeInvisible(
		PopupMenuEvent event) {
	}

	public void popupMenuWillBecomeVisible(
		PopupMenuEvent event) {

		// Option d'affichage du calendrier
		if (menu.champ instanceof ChampSaisieMasquable && menu.champ.getTypeSaisie().opEgal(2)) {
			// The calendar item appears only for a ChampSaisieMasquable whose input type matches
			// 2, and can be used only when the text is editable.
			menu.popupItem.setVisible(true);
			menu.popupItem.setEnabled(menu.textComponent.isEditable());
		} else {
			menu.popupItem.setVisible(false);
		}
		
		

		// undo
		menu.undoItem.setEnabled(menu.champ.annulationPossible()
			&& menu.textComponent.isEditable());

		// cut,delete,copy
		if (menu.textComponent.getSelectedText() == null) {
			menu.copyItem.setEnabled(false);
			menu.cutItem.setEnabled(false);
			menu.deleteItem.setEnabled(false);
		} else {
			menu.copyItem.setEnabled(true);
			menu.cutItem.setEnabled(menu.textComponent.isEditable());
			menu.deleteItem.setEnabled(menu.textComponent.isEditable());
		}

		// select all
		if (menu.textComponent.getText().compareTo("") == 0) {
			// Select all is disabled when the text is empty or already entirely selected, since it
			// would change nothing.
			menu.selectAllItem.setEnabled(false);
		} else if (menu.textComponent.getSelectedText() != null
			&& menu.textComponent.getText().compareTo(
				menu.textComponent.getSelectedText()) == 0) {
			menu.selectAllItem.setEnabled(false);
		} else {
			menu.selectAllItem.setEnabled(true);
		}

		// paste
		Transferable clipData =
			Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
		// Paste is enabled only when the clipboard holds content with a string flavor.
		if (clipData.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			menu.pasteItem.setEnabled(menu.textComponent.isEditable());
		} else {
			menu.pasteItem.setEnabled(false);
		}
	}
}
