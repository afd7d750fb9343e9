/*
 * Combo box model that keeps WDComboFichier's current item and index in step with the selection.
 * setSelectedItem is ignored while an update is in progress unless forced; before switching, a
 * current item no longer found in the combo's model has its index memorised in the file list and
 * reported to the listener. getSelectedItem never returns null: it falls back to an item built
 * from the editor text, or one with an empty label when not editable.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.listimage.ItemFichier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.DefaultComboBoxModel;

class ComboFichierModel extends DefaultComboBoxModel {
	private final WDComboFichier combo;
	
	ComboFichierModel(WDComboFichier pCombo)
	{
		combo=pCombo;
	}
	

  public void setSelectedItem(Object anObject) {
    if (!WDComboFichier.isMiseAJourEnCours(combo) || WDComboFichier.isForceMiseAJour(combo)) {
      try {
        // Only a current index of zero or more is memorised.
        if (WDComboFichier.getIndexCourant(combo) >= 0) {
          if (((DefaultComboBoxModel) combo.comboBox.getModel()).getIndexOf(WDComboFichier.getItemCourant(combo)) == -1) {
            Integer index = new Integer(WDComboFichier.getIndexCourant(combo));
            WDComboFichier.getListeFichier(combo).memoriserIndice(index, WDComboFichier.getListeFichier(combo).getModeMemorisation());

            if (WDComboFichier.getChampFichier(combo).getEcouteur() != null) {
              WDComboFichier.getChampFichier(combo).getEcouteur().notifierIndice(index);
            }
          }
        }

        if (anObject != null) {
          // An ItemFichier becomes the current item and supplies the current index; any other
          // non-null object counts only in an editable combo, where a new item is built from the
          // editor text.
          if (anObject instanceof ItemFichier) {
            WDComboFichier.setItemCourant(combo, (ItemFichier) anObject);
            WDComboFichier.setIndexCourant(combo, WDComboFichier.getItemCourant(combo).getIndice());
          } else {
            if (combo.comboBox.isEditable()) {
              WDComboFichier.setItemCourant(combo, new ItemFichier(combo, combo.champTexte.getText(), 0, -1));
              WDComboFichier.setIndexCourant(combo, WDComboFichier.getItemCourant(combo).getIndice());
            }
          }
        }
        // The superclass is still updated, which fires Swing's change notification when the
        // selection differs.
        super.setSelectedItem(anObject);
      }
      catch (WDException e) {
        // A WDException is reported with the combo's name and the exception message.
        WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(chaineMessage, combo.getNom().getString(), e.getMessage()));
      }
    }
  }

  public Object getSelectedItem() {
    if (WDComboFichier.getItemCourant(combo) != null) {
      return WDComboFichier.getItemCourant(combo);
    } else {
      if (combo.comboBox.isEditable()) {
        return new ItemFichier(combo, combo.champTexte.getText(), 0, -1);
      } else {
        return new ItemFichier(combo, "", 0, -1);
      }
    }
  }

  private static String chaineMessage = decodeChars(encodeChars(""));

  private static char[] encodeChars(String s) {
    char[] d = s.toCharArray();
    if (d.length < 2) {
      d[0] ^= 99;
    }
    return d;
  }

  private static String decodeChars(char[] d) {
    int l = d.length;
    for (int i = 0; l > i; ++i) {
      switch (i % 5) {
      case 0:
          d[i] ^= 10;
          break;
      case 1:
          d[i] ^= 106;
          break;
      case 2:
          d[i] ^= 34;
          break;
      case 3:
          d[i] ^= 17;
          break;
      default:
          d[i] = (char) (d[i] ^ 99);
      }
    }

    return new String(d).intern();
  }

}
