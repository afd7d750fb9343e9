/*
 * Just before the combo's popup opens, reconciles the typed or selected text with the list items.
 * A matching item becomes current and is selected; otherwise typed text differing from the current
 * item is added to the file list as a new entry, or the existing current entry has its state
 * changed to 2. If chercherIndexSelection then finds an index, the selection is finished on a
 * later event-thread turn. The selectionParProgrammation flag is raised during this pass.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.listimage.ItemFichier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ComboFichierPopupListener implements PopupMenuListener {
	private final WDComboFichier combo;

	ComboFichierPopupListener(WDComboFichier p_combo) {
		combo = p_combo;
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent pEvent) {
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent pEvent) {
	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent pEvent) {
		if (!WDComboFichier.isPopupAutorise(combo)) {
			return;
		}
		try {
			combo.setSelectionParProgrammation(true);
			Object o;
			// An editable combo compares its editor text, otherwise the selected item's text.
			if (combo.comboBox.isEditable()) {
				o = combo.champTexte.getText();
			} else {
				o = combo.comboBox.getSelectedItem();
			}
			for (int i = 0; i < combo.comboBox.getItemCount(); i++) {
				ItemFichier item = (ItemFichier) combo.comboBox.getItemAt(i);
				// The first item accepted by opEgal wins: it becomes current, is selected in both
				// the combo and the list, and gives the current index before returning.
				if (item.opEgal(o.toString())) {
					// Modifier l'item courant avec l'item de la liste
					WDComboFichier.setItemCourant(combo, (ItemFichier) combo.comboBox.getItemAt(i));
					combo.comboBox.setSelectedItem(WDComboFichier.getItemCourant(combo));
					WDComboFichier.getListeCombo(combo).setSelectedIndex(i);
					WDComboFichier.setIndexCourant(combo, WDComboFichier.getItemCourant(combo).getIndice());
					combo.setSelectionParProgrammation(false);
					return;
				}
			}

			// Non-empty typed text that differs from the current item, or with no current item, is
			// a new file: the current item is cleared, the text is added to the file list and the
			// list is positioned on the file field.
			if (combo.comboBox.isEditable() && !combo.champTexte.getText().equals("") && (WDComboFichier.getItemCourant(combo) == null || WDComboFichier.getItemCourant(combo).opDiff(combo.champTexte.getText()))) {
				// selection d'un nouveau fichier et pas d'une modification
				// d'un fichier existant
				WDComboFichier.setItemCourant(combo, (ItemFichier) null);
				WDComboFichier.getListeFichier(combo).ajouterElement(WDComboFichier.getDefinitionFichier(combo), new WDChaine(combo.champTexte.getText()), true, true, 0);
				WDComboFichier.getListeFichier(combo).positionner(WDComboFichier.getChampFichier(combo));
				// If positioning leaves the list invalid, the combo selection is reset to -1 and
				// nothing further happens.
				if (!WDComboFichier.getListeFichier(combo).estValide()) {
					combo.setSelectionParProgrammation(true);
					combo.comboBox.setSelectedIndex(-1);
					combo.setSelectionParProgrammation(false);
					return;
				}
			} else {
				// Without a current index there is no entry to update.
				if (WDComboFichier.getIndexCourant(combo) < 0) {
					return;
				}
				WDComboFichier.getListeFichier(combo).modifierEtat(WDComboFichier.getIndexCourant(combo), 2);
			}

			if (WDComboFichier.chercherIndexSelection(combo, false, false) < 0) {
				combo.setSelectionParProgrammation(false);
				return;
			}
			// ComboFichierSelectionRunnable receives this listener and completes the selection
			// after the current event.
			SwingUtilities.invokeLater(new ComboFichierSelectionRunnable(this));
		}
		catch (WDException e) {
			// A WDException is reported with the combo's name and the exception message.
			WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(chaineMessage, combo.getNom().getString(), e.getMessage()));
    }
		combo.setSelectionParProgrammation(false);
	}

	private static String	chaineMessage	= decodeChars(encodeChars(""));

  private static char[] encodeChars(String s) {
    char[] d = s.toCharArray();
    if (d.length < 2) {
      d[0] ^= 124;
    }
    return d;
  }

  private static String decodeChars(char[] d) {
    int l = d.length;
    for (int i = 0; l > i; ++i) {
      switch (i % 5) {
      case 0:
          d[i] ^= 26;
          break;
      case 1:
          d[i] ^= 1;
          break;
      case 2:
          d[i] ^= 64;
          break;
      case 3:
          d[i] ^= 24;
          break;
      default:
          d[i] = (char) (d[i] ^ 124);
      }
    }

    return new String(d).intern();
  }

  /**
   * Package-level access to the combo for code holding only this listener.
   */
  static WDComboFichier getCombo(ComboFichierPopupListener pComboFichierPopupListener) {
    return pComboFichierPopupListener.combo;
  }

}
