/*
 * Represents one table row backed directly by a given TableRow rather than by an index lookup in
 * the table model. Value and height calls read and write that TableRow or the Swing table, and a
 * null model yields empty results. Column access checks a 1-based index and returns cells that
 * share the same model.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class TableModelRow extends TableRow2 {
  /**
   * May be null; every method that reads it checks for null first.
   */
  private TableRow rowModel = null;

  public TableModelRow(WDTable table, int rowIndex, TableRow rowModel) {
    super(table, rowIndex);
    this.rowModel = rowModel;
  }

  @Override
  public void setValeur(WDObjet poVal) {
    // Null input is treated as empty text; the table is repainted even when there is no model to
    // update.
    String lsTexte="";
    if (poVal!=null)
      lsTexte = poVal.getString();
    if (this.rowModel!=null)
      this.rowModel.setValues(this.table.construitLigne(lsTexte));
    this.table.getTable().repaint();
  }

  @Override
  public WDObjet getValeur() {
    if (this.rowModel!=null)
      return new WDChaine(this.rowModel.toText());
    return new WDChaine();
  }

  @Override
  public void setHauteur(int piH) {
    // Converts to a view row relative to the table's first index; the height is applied only when
    // 0 < rowNum < rowCount and is clamped to at least 1.
    int rowNum = this.rowIndex-this.table.getFirstIndex();
    if (rowNum>0 && rowNum < this.table.getRowCount())
      this.table.getTable().setRowHeight(rowNum,Math.max(1, piH));
  }

  @Override
  public WDEntier getHauteur() {
    int rowNum = this.rowIndex-this.table.getFirstIndex();
    if (rowNum>0 && rowNum < this.table.getRowCount())
      return new WDEntier(this.table.getTable().getRowHeight(rowNum));
    // Outside that range the table's default row height is returned.
    return new WDEntier(this.table.getTable().getRowHeight());
  }

  public WDObjet getEditedValue() {
    // Only rows flagged isWithObject are cast to ObjectTableRow to expose their object; otherwise
    // an empty string value is returned.
    if (this.rowModel!=null && this.rowModel.isWithObject())
      return ((ObjectTableRow)this.rowModel).getObject();
    return new WDChaine();
  }

  public WDObjet get(int piIndice) {
    WDObjet loRes;
    // Columns are 1-based: with 4 columns, valid indices are 1 to 4, and any other index shows an
    // error and returns null.
    if (piIndice<1 || piIndice>this.table.getTable().getColumnCount()) {
      WDAPIJava.afficherErreur(WDMSG.formater(strings[1], table.getNom().getString())
      +""+(rowIndex+1)+strings[0]+
      WDMSG.formater(strings[2], new StringBuffer().append("").append(piIndice).toString(), getNom().getString(), "", new StringBuffer().append("").append(table.getTable().getColumnCount()).toString()));
      return null;
    }
    // editerCellule(-1, -1) is called before the cell is created.
    table.editerCellule(-1, -1);
    loRes=new RowBackedTableCell(table,rowIndex,piIndice,rowModel);
    return loRes;
  }

  public TableRow _getLigneTable()
  {
    return rowModel;
  }

  /**
   * Message texts are built once, when the class is initialised.
   */
  private static String[] strings={decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars(""))};

  private static char[] prepareChars(final String s) {
    // A one-character input has its first char XORed with 29 before decodeString runs.
    char[] c = s.toCharArray();
    if (c.length < 2) {
      c[0] ^= 29;
    }
    return c;
  }

  // Decodes an entry of the obfuscated string table
  private static String decodeString(char[] c) {
    int length = c.length;
    // Each char is XORed in place with one of five keys chosen by i % 5, and the result is
    // interned.
    for (int i = 0; length > i; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 116;
          break;
        case 1:
          key = 4;
          break;
        case 2:
          key = 34;
          break;
        case 3:
          key = 30;
          break;
        default:
          key = 29;
          break;
      }
      c[i] ^= key;
    }

    final String decoded = new String(c).intern();
    return decoded;
  }

}
