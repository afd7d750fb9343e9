/*
 * Exposes one row of a WDTable through language-level properties (value, colours, font, height,
 * selection, cells) and through the IWDTableRow interface. Most properties fetch the row's
 * TableRow from the table model by index on every call, so the object holds only the table and a
 * 0-based index. Properties a row does not support report an error. The IWDTableRow methods wrap
 * the property methods and turn WDException into default return values.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDTableCell;
import fr.pcsoft.wdjava.ext.ui.IWDTableRow;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetBase;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDComponentBase;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;

public class TableRow2 extends WDComponentBase implements IWDTableRow {
  WDTable table;
  /**
   * Stored 0-based: the constructor receives 1-based numbers, so piRow 3 gives rowIndex 2, and the
   * initial value 1 is always overwritten.
   */
  int rowIndex = 1;

  public TableRow2(WDTable poComp, int piRow) {
    table = poComp;
    rowIndex = piRow - 1;
  }

  public void setValeur(WDObjet poVal) {
    // Null becomes empty text, and construitLigne turns the text into the row's values.
    String lsTexte="";
    if (poVal!=null)
      lsTexte = poVal.getString();
    TableRow row = table.getTableModele().getLigne(rowIndex);
    row.setValues(table.construitLigne(lsTexte));
  }
  public WDObjet getValeur() {
    TableRow row = table.getTableModele().getLigne(rowIndex);
    return new WDChaine(row.toText());
  }
  public WDObjetBase getValeurAffichee() {
    // Joins the displayed value of every column with tabs, asking get for 1-based indices: three
    // columns a, b, c give "a\tb\tc".
    StringBuffer loSB = new StringBuffer();
    for (int i = 0; i < table.getNbColonne(); i++) {
      if (i > 0) {
        loSB.append("\t");
      }
      loSB.append(get(i + 1).getValeurAffichee());
    }
    return new WDChaine(loSB.toString());
  }
  public String getNomType() {
    return WDMSG.getLibelle(strings[4]);
  }
  public void setType(int piType) {
    // Type and state are not row properties: both setters and getters report erreurAppelPropriete,
    // and the getters return null.
    erreurAppelPropriete(WDMSG.getNomPropriete(strings[0]));
  }
  public WDEntier getType() {
    erreurAppelPropriete(WDMSG.getNomPropriete(strings[0]));
    return null;
  }
  public void setEtat(int piEtat) {
    erreurAppelPropriete(WDMSG.getNomPropriete(strings[1]));
  }
  public WDEntier getEtat() {
    erreurAppelPropriete(WDMSG.getNomPropriete(strings[1]));
    return null;
  }
  public void setNom(String psNom) {
    // The name is read-only; a set attempt shows an error and changes nothing.
    WDAPIJava.afficherErreur(WDMSG.formater(strings[6], WDMSG.getNomPropriete(strings[5])));
  }
  public WDChaine getNom() {
    // The name is the table name followed by the 1-based row number, so rowIndex 2 gives the table
    // name plus "3".
    return new WDChaine(table.getNom()+""+(rowIndex+1)+"");
  }
  public TableRow _getLigneTable() {
    return table.getTableModele().getLigne(rowIndex);
  }
  public void setCouleur(int val) {
    _getLigneTable().setForeground(WDAPIJava.versCouleurJava(val));
  }

  public WDEntier getCouleur() {
    Color color = _getLigneTable().getForeground();
    // Without an explicit foreground, the colour alternates on the 0-based index: the first row
    // (index 0) takes the "paire" colour and the second takes the "impaire" one.
    if (color == null) {
      if (this.rowIndex % 2 == 0) {
        color = this.table.getCouleurLignePaire();
      }
      else {
        color = this.table.getCouleurLigneImpaire();
      }
    }

    return new WDEntier(WDAPIJava.versCouleurWL(color));
  }

  public void setCouleurFond(int val) {
    _getLigneTable().setBackground(WDAPIJava.versCouleurJava(val));
  }

  public WDEntier getCouleurFond() {
    Color color = _getLigneTable().getBackground();
    // Background uses the same rule with the table's background colours for even and odd rows.
    if (color == null) {
      if (this.rowIndex % 2 == 0) {
        color = this.table.getCouleurFondLignePaire();
      }
      else {
        color = this.table.getCouleurFondLigneImpaire();
      }
    }

    return new WDEntier(WDAPIJava.versCouleurWL(color));
  }

  public void setPoliceGras(boolean pbGras) {
    TableRow row = this._getLigneTable();
    Font font = this.getRowFont(row);
    // The style is rebuilt from zero, so only the bold and italic bits carry over; the italic bit
    // is kept from the current font.
    int style = 0;
    if (pbGras)
      style |= Font.BOLD;
    if (font.isItalic())
      style |= Font.ITALIC;
    row.setFont(font.deriveFont(style));
  }

  public WDBooleen getPoliceGras() {
    Font font = this.getRowFont(this._getLigneTable());
    return new WDBooleen(font.isBold());
  }

  public void setPoliceItalique(boolean pbItalic) {
    TableRow row = this._getLigneTable();
    Font font = this.getRowFont(row);
    int style = 0;
    if (font.isBold())
      style |= Font.BOLD;
    if (pbItalic)
      style |= Font.ITALIC;
    row.setFont(font.deriveFont(style));
  }

  public WDBooleen getPoliceItalique() {
    Font font = this.getRowFont(this._getLigneTable());
    return new WDBooleen(font.isItalic());
  }

  public void setPoliceNom(String psFont) {
    TableRow row = this._getLigneTable();
    Font font = this.getRowFont(row);
    // Keeps the current style and size and swaps only the family name.
    row.setFont(new Font(psFont, font.getStyle(), font.getSize()));
  }

  public WDChaine getPoliceNom() {
    Font font = this.getRowFont(this._getLigneTable());
    return new WDChaine(font.getName());
  }

  public void setPoliceTaille(int piTaille) {
    TableRow row = this._getLigneTable();
    Font font = this.getRowFont(row);
    // The size is converted by tailleVersJava here and back by tailleVersWL in getPoliceTaille.
    row.setFont(font.deriveFont((float)WDAPIJava.tailleVersJava((double)piTaille)));
  }

  public WDEntier getPoliceTaille() {
    Font font = this.getRowFont(this._getLigneTable());
    return new WDEntier(WDAPIJava.tailleVersWL(font.getSize()));
  }

  private Font getRowFont(TableRow row) {
    // Falls back to the Swing table's font when the row has no font of its own.
    if (row.getFont()!=null)
      return row.getFont();
    return this.table.getTable().getFont();
  }

  public void setHauteur(int piH) {
    // Heights below 1 are ignored here, whereas TableModelRow clamps them to 1.
    if (piH<1)
      return;
    table.getTable().setRowHeight(rowIndex, piH);
  }
  public WDEntier getHauteur() {
    return new WDEntier(table.getTable().getRowHeight(rowIndex));
  }
  public void setSelectionnee(boolean pbVal) {
    try {
      // Selection calls take 1-based row numbers, hence rowIndex+1; a WDException is shown as an
      // error instead of being propagated.
      if (pbVal)
        table.ajouterSelection(new int[] {(rowIndex+1)});
      else
        table.supprimerSelection(new int[] {(rowIndex+1)});
    } catch (WDException e) {
      WDAPIJava.afficherErreur(e.getMessage());
    }
  }

  public WDBooleen getSelectionnee() {
    // Reads the Swing selection directly with the 0-based index.
    return new WDBooleen(table.getTable().isRowSelected(rowIndex));
  }

  public WDObjet get(int piIndice) {
    WDObjet loRes;
    // Columns are 1-based; an out-of-range index shows an error and returns null instead of a
    // cell.
    if (piIndice<1 || piIndice>table.getTable().getColumnCount()) {
      WDAPIJava.afficherErreur(WDMSG.formater(strings[7], table.getNom().getString())
      +""+(rowIndex+1)+strings[8]+
      WDMSG.formater(strings[3], new StringBuffer().append("").append(piIndice).toString(), getNom().getString(), "", new StringBuffer().append("").append(table.getTable().getColumnCount()).toString()));
      return null;
    }
    table.editerCellule(-1, -1);
    loRes=new TableCell(table,rowIndex,piIndice);
    return loRes;
  }
  public void prendreFocus() throws WDException {
    // A row can never take focus, so this always throws.
    throw new WDException(WDMSG.formater(strings[2],getNom().getString(),getNomType()));
  }

  public void setRowHeight(int height) {
    // These IWDTableRow adapters drop any WDException and fall back to 0, false or "".
    try {
      setHauteur(height);
    }
    catch (WDException ex) {
    }
  }

  public int getRowHeight() {
    try {
      return getHauteur().getInt();
    }
    catch (WDException ex) {
    }
    return 0;
  }

  public boolean isSelected() {
    try {
      return getSelectionnee().getBoolean();
    }
    catch (WDException ex) {
    }
    return false;
  }

  public void setSelected(boolean selected) {
    try {
      setSelectionnee(selected);
    }
    catch (WDException ex) {
    }
  }

  @Override
  public String getValue() {
    try {
      return getValeur().getString();
    }
    catch (WDException ex) {
    }
    return "";
  }

  @Override
  public void setValue(String value) {
    try {
      setValeur(value);
    }
    catch (WDException ex) {
    }
  }

  public IWDTableCell getCell(int col) {
    try {
      // Returns null on a failed cast and also when get returns null for a bad column.
      return (IWDTableCell)get(col);
    }
    catch (ClassCastException ex) {
    }
    catch (WDException nex) {
      // A WDException becomes IllegalArgumentException, and the upper bound in its message is the
      // table occurrence plus 1.
      throw new IllegalArgumentException(WDMSG.formater(strings[3],
                                                               new StringBuffer().append("").append(col).
                                                               toString(),
                                                               getNom().getString(), "",
                                                               new StringBuffer().append("").append(
          table.getOccurrence().getInt() + 1).toString()));
    }
    return null;
  }

  /**
   * Message texts are built once, when the class is initialised.
   */
  private static String[] strings={decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars("")), decodeString(prepareChars("")),
      decodeString(prepareChars(""))};

  private static char[] prepareChars(final String s) {
    // A one-character input has its first char XORed with 30 before decodeString runs.
    char[] c = s.toCharArray();
    if (c.length < 2) {
      c[0] ^= 30;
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
          key = 57;
          break;
        case 1:
          key = 89;
          break;
        case 2:
          key = 73;
          break;
        case 3:
          key = 10;
          break;
        default:
          key = 30;
          break;
      }
      c[i] ^= key;
    }

    final String decoded = new String(c).intern();
    return decoded;
  }


}
