/*
 * Keeps the item list and the label of a combo cell: setData fills them from strings and getData
 * hands them back by key. For key 164 the string is split into items. When the column fetched from
 * the owner's table is a WDColonneCombo, the items become a DefaultComboBoxModel of WDItem
 * entries; otherwise the raw string is kept, so getData(164) may return either type.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;

import javax.swing.DefaultComboBoxModel;

class ComboCellData {

  private final DebugFlags owner;

  private Object modele;

  private String text;

  ComboCellData(final DebugFlags table) {
    owner = table;
    modele = null;
    text = null;

  }

  public void clear() {
    if (modele != null) {
      modele = null;
    }
    text = null;
  }

  // 164: list items, 4: selected label
  Object getData(final int key) {
    do {
      switch (key) {
        case 164:
          return getModel();
        case 4:
          return (getText());
      }
      return null;
    } while (false);
  }

  /**
   * Key 4 stores the text, key 164 rebuilds the model and returns, and other keys are ignored;
   * value must be non-null for both handled keys.
   */
  void setData(final int key, final Object value, final int ligne) {
    switch (key) {
      case 4:
        break;
      case 164:
        fillComboModel(value.toString(), ligne);
        if (DebugFlags.debug) {
          break;
        }
        return;
      default:
        return;
    }
    setText(value.toString(), ligne);
  }

  private Object getText() {
    return text;
  }

  private void setText(String sText, final int ligne) {
    this.text = sText;
  }

  private Object getModel() {
    return modele;
  }

  private void fillComboModel(String sData, final int ligne) {
    do {
      String[] values = StringUtil.splitList(sData);
      ColonneTable col = owner.table.getColonneA(ligne, true);
      if ((col != null) && col instanceof WDColonneCombo) {
        WDCombo c = ((WDColonneCombo) col).getCombo();
        modele = new DefaultComboBoxModel();
        for (int i = 0; i < values.length; i++) {
          // Each WDItem is built with the second element of the valeurGLien pair first.
          String[] par = c.valeurGLien(values[i]);
          ((DefaultComboBoxModel) modele)
              .addElement(c.new WDItem(par[1], par[0]));
          if (DebugFlags.debug) {
            break;
          }
        }
        if (!DebugFlags.debug) {
          break;
        }
      }
      modele = sData;
    } while (false);
  }

}
