/*
 * Deferred step of PopupVisibleListener that runs once the list has been refilled. It selects the
 * first item equal to the editor text, or to the selected item for a non-editable box, and records
 * that item's record number. It does nothing when the field's comboBox is null.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ComboItem;

class SelectItemRunnable implements Runnable {
	final PopupVisibleListener listener;

	SelectItemRunnable(PopupVisibleListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener.fichier.comboBox != null) {
			// The programmatic flag brackets the selection calls and is cleared even when no item
			// matches.
			listener.fichier.setSelectionParProgrammation(true);
			// Sélectionne l'item dont la valeur correspond au libellé affiché
			int nIndex;
			Object val = listener.fichier.comboBox.isEditable() ? listener.fichier.editorField.getText()
					: listener.fichier.comboBox.getSelectedItem();

			ComboItem itemCour;
			int nbItem = listener.fichier.comboBox.getItemCount();

			for (nIndex = 0; nIndex < nbItem; nIndex++) {
				if ((itemCour = (ComboItem) listener.fichier.comboBox
						.getItemAt(nIndex))
						.opEgal(val.toString())) {

					listener.fichier.selectedItem = itemCour;
					listener.fichier.comboBox.setSelectedItem(listener.fichier.selectedItem);
					listener.fichier.itemList.setSelectedIndex(nIndex);
					listener.fichier.lastRecordNumber = itemCour.getRecordNumber();
					break;
				}
			}
			listener.fichier.setSelectionParProgrammation(false);
		}
	}
}
