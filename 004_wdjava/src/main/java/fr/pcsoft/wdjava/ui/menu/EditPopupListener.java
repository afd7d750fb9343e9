/*
 * Refreshes the edit popup's items each time the menu is about to appear, using the popup's text
 * component, its input field and the system clipboard. The cancel and hide callbacks do nothing.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import fr.pcsoft.wdjava.ui.champs.saisie.ChampSaisie;

class EditPopupListener implements PopupMenuListener {
	final TextEditPopup popup;

	EditPopupListener(TextEditPopup popup) {
		this.popup = popup;
	}

	public void popupMenuCanceled(PopupMenuEvent ev) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent ev) {
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent ev) {
		// The special item shows only for a ChampSaisie whose input type passes opEgal(2, 0), and
		// it is enabled only while the text is editable.
		if ((popup.champSaisie instanceof ChampSaisie)
			&& popup.champSaisie.getTypeSaisie().opEgal(
				2,
				0)) {
			popup.itemSpecial.setVisible(true);
			popup.itemSpecial.setEnabled(popup.champTexte.isEditable());
		} else
			popup.itemSpecial.setVisible(false);
		popup.itemAnnuler.setEnabled(
			popup.champSaisie.annulationPossible() && popup.champTexte.isEditable());
		// Copy needs a selection; cut and delete also need editable text.
		if (popup.champTexte.getSelectedText() == null) {
			popup.itemCopier.setEnabled(false);
			popup.itemCouper.setEnabled(false);
			popup.itemSupprimer.setEnabled(false);
		} else {
			popup.itemCopier.setEnabled(true);
			popup.itemCouper.setEnabled(popup.champTexte.isEditable());
			popup.itemSupprimer.setEnabled(popup.champTexte.isEditable());
		}
		if (popup.champTexte.getText().compareTo("") == 0)
			popup.itemToutSelectionner.setEnabled(false);
		else {
			// Select-all is disabled when the text is empty or already wholly selected, e.g. text
			// "abc" with selection "abc".
			if (popup.champTexte.getSelectedText()
				!= null
				&& popup.champTexte.getText().compareTo(popup.champTexte.getSelectedText())
					== 0) {
				popup.itemToutSelectionner.setEnabled(false);
			} else
				popup.itemToutSelectionner.setEnabled(true);
		}
		// Paste is enabled only when the clipboard holds string data and the text is editable.
		if (Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null).isDataFlavorSupported(
			DataFlavor.stringFlavor)) {
			popup.itemColler.setEnabled(popup.champTexte.isEditable());
		} else
			popup.itemColler.setEnabled(false);
	}
}
