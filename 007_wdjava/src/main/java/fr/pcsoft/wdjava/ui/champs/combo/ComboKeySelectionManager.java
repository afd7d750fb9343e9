/*
 * Picks the item to select for a typed character by a case-insensitive prefix search over the
 * items' toString text. Keys typed less than 1000 ms apart build one prefix. The search starts
 * after the current item and wraps to the start.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

class ComboKeySelectionManager implements JComboBox.KeySelectionManager {

	long lastKeyTime;
	String typedPrefix;
	final WDCombo combo;

	ComboKeySelectionManager(WDCombo wdCombo) {
		combo = wdCombo;
		lastKeyTime = 0;
		typedPrefix = "";
	}

	/**
	 * Donne l'index de l'item à sélectionner en fonction du raccourci clavier utilisé.
	 */
	@Override
	public int selectionForKey(char aKey, ComboBoxModel aModel) {
		// startIndex stays -1 when nothing is selected or the selection is not in the model, so
		// the first loop then covers every item and the second none.
		int startIndex = -1;

		Object selectionObject = aModel.getSelectedItem();

		if (selectionObject != null) {
			for (int i = 0; i < aModel.getSize(); i++) {
				if (selectionObject.equals(aModel.getElementAt(i))) {
					startIndex = i;
					break;
				}
			}
		}

		long curTime = System.currentTimeMillis();

		if (curTime - lastKeyTime < 1000) {
			typedPrefix = typedPrefix + ((""+aKey).toLowerCase());

		} else {
			typedPrefix = (""+aKey).toLowerCase();
		}

		lastKeyTime = curTime;

		// on continue de chercher après l'index sélectionné
		for(int i = startIndex + 1; i < aModel.getSize(); i++) {

			// Example: items apple, apricot, banana with apple selected; typing a gives prefix a,
			// the search starts at index 1 and returns 1 for apricot.
			String strItem = aModel.getElementAt(i).toString().toLowerCase();
			if (strItem.startsWith(typedPrefix))
				return i;
		}

		// on cherche depuis le début.
		for(int i = 0; i<startIndex; i++) {
			// This loop stops before startIndex, so the selected item itself is never returned;
			// with no match -1 is returned.
			if (aModel.getElementAt(i) != null)
				if ((aModel.getElementAt(i)).toString().toLowerCase().startsWith(typedPrefix))
					return i;
		}
		// Sinon -1
		return -1;

	}
}
