/*
 * Before a file combo's list opens, selects the item matching the shown value, refilling the list
 * from the data source when no loaded item matches. An editable box whose text differs from the
 * selected item starts a search on that text; otherwise the source is positioned on the last
 * selected record. After a refill, SelectItemRunnable repeats the match on a later pass of the
 * event queue. The programmatic-selection flag is cleared on each path that set it.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ComboItem;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupVisibleListener implements PopupMenuListener {

	final WDComboFichier fichier;
	private static final String messageKey = decodeKeyString(decodeKeyChars(""));
	PopupVisibleListener(WDComboFichier combo) {
		fichier = combo;
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent e) {

	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {

	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
		// Does nothing for a combo not linked to a file.
		if (!fichier.fileLinked)
			return;

		try {
			// On positionne l'item correspondant à la valeur affichée si c'est possible
			fichier.setSelectionParProgrammation(true);
			int nIndex;
			// The shown value is the editor text when editable, else the selected item; items are
			// compared with its toString text.
			Object val = fichier.comboBox.isEditable() ? fichier.editorField.getText()
					: fichier.comboBox.getSelectedItem();

			int nbItem = fichier.comboBox.getItemCount();

			for (nIndex = 0; nIndex < nbItem; nIndex++) {
				if (((ComboItem) fichier.comboBox.getItemAt(nIndex)).opEgal(val.toString())) {
					// A match among the loaded items selects it in both the combo and itemList and
					// stores its record number in lastRecordNumber. The handler then ends without
					// touching the data source.
					fichier.selectedItem = (ComboItem) fichier.comboBox.getItemAt(nIndex);

					fichier.comboBox.setSelectedItem(fichier.selectedItem);
					fichier.itemList.setSelectedIndex(nIndex);

					fichier.lastRecordNumber = fichier.selectedItem.getRecordNumber();
					fichier.setSelectionParProgrammation(false);
					return;
				}
			}

			// A search is needed only for an editable box with non-empty text that the selected
			// item does not match, either because selectedItem is null or because it differs from
			// the text.
			boolean bChercher = false;
			if ( fichier.comboBox.isEditable()) {
				if (!fichier.editorField.getText().equals(""))
					if (fichier.selectedItem != null) {
						if (fichier.selectedItem.opDiff(fichier.editorField.getText()))
							bChercher = true;
					} else 
						bChercher = true;
			}

			if (bChercher) {
				fichier.selectedItem = null;
				// Effectue la recherche sur le fichier
				fichier.dataSource.search(fichier.searchKey, new WDChaine(fichier.editorField.getText()), true, true, 0L);
				fichier.dataSource.refresh(fichier.browseContext);

				// When the text finds no record, the selection is cleared with index -1 and the
				// list is not refilled.
				if (!fichier.dataSource.isFound()) {
					// Non trouvé : on déselectionne
					fichier.setSelectionParProgrammation(true);
					fichier.comboBox.setSelectedIndex(-1);
					fichier.setSelectionParProgrammation(false);
					return;
				}
			} else {
				// With no search and no remembered record (lastRecordNumber below 0), the list is
				// left as it is.
				if (fichier.lastRecordNumber < 0) {
					fichier.setSelectionParProgrammation(false);
					return;
				}
				// On se repositionne sur le dernier enregistrement sélectionné
				fichier.dataSource.positionOn(fichier.lastRecordNumber, 2);
			}

			if (fichier.fillList(false, false) < 0) {
				fichier.setSelectionParProgrammation(false);
				return;
			}

			// Selecting the matching item in the refilled list is deferred to a later pass of the
			// event queue.
			SwingUtilities.invokeLater(new SelectItemRunnable(this));
		} catch (WDException e) {

			// Data-source errors are reported as a message built from the field's name and the
			// exception text.
			WDErreurManager.reportMessage(MessageBundle.format(messageKey, fichier.getNom().getString(),
					e.getMessage()));
		}

		fichier.setSelectionParProgrammation(false);
	}

	private static char[] decodeKeyChars(String str) {
		char[] arr = str.toCharArray();
		if (arr.length < 2) {
			arr[0] ^= 90;
		}
		return arr;
	}

	private static String decodeKeyString(char[] arr) {
		for (int i = 0, len = arr.length; i < len; i++) {
			arr[i] ^= (i % 5 == 0) ? 81 : (i % 5 == 1) ? 118
					: (i % 5 == 2) ? 48 : (i % 5 == 3) ? 27
							: 90;
		}
		return new String(arr).intern();
	}
}
