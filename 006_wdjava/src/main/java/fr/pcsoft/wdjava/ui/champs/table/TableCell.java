/*
 * Presents a single cell of a WDTable as a window object, so the generic value, color, font, size,
 * caption and tooltip properties act on one cell. The cell keeps a row index and a column index
 * and forwards almost every call to the table's model with those indices, always passing true as
 * the final argument. Column-wide properties such as width, title, caption and size go to the
 * WDColonne that getColonne finds by matching creation indexes. Color and font reads fall back
 * from the cell's own setting to the table's setting. Value reads first flush an edit in progress
 * on this exact cell.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDOperateur;
import fr.pcsoft.wdjava.ui.WDWindow;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColumnValueHandler;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.renderer.CellValueAccessor;
import fr.pcsoft.wdjava.ui.champs.tablehierarchique.HierarchicalTable;
import fr.pcsoft.wdjava.ui.champs.tablehierarchique.TreeNode;
import fr.pcsoft.wdjava.ui.color.Color2;
import fr.pcsoft.wdjava.ui.color.ColorUtil;
import fr.pcsoft.wdjava.ui.font.FontSizeConverter;
import fr.pcsoft.wdjava.ui.font.FontStyleUtil;

import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

public class TableCell
  extends WDWindow
{
  
  /**
   * Row index as passed in; getName shows it plus one.
   */
  protected int                 row;
  /**
   * Column index kept one lower than the constructor argument, and compared with column creation
   * indexes in getColonne.
   */
  protected int                 column;
  protected WDTable            table;
  
  public TableCell(WDTable _table, int _ligne, int _colonne)
  {
    table = _table;
    row = _ligne;
    // The constructor takes a column number one higher than the stored index: _colonne 3 stores 2,
    // which getColonne then matches against creation index 2.
    column = (_colonne - 1);
  }
  
  @Override
  public String getName()
  {
    WDColonne colonne = getColonne();
    if (colonne != null) {
      // Name is the column name followed by the row plus one, so row 0 of a column named Price
      // yields Price1; with no column the name is empty.
      return colonne.getNom().getString() + "" + (row + 1) + "";
    }
    return "";
  }
  
  @Override
  public void setType(int _type) {
    // A cell's type cannot be set, so this always raises an error; getType reports the column's
    // type instead.
    WDErreurManager.raiseError(MessageFormatter.formatMessage(MESSAGES[1], MessageFormatter.formatMessage(MESSAGES[0])));
  }
  
  @Override
  public WDEntier getType()
  {
    WDColonne colonne = getColonne();
    if (colonne != null) {
      return colonne.getType();
    }
    // Without a matching column, a default WDEntier is returned.
    return new WDEntier();
  }
  
  @Override
  public void setValeur(WDObjet _wdo) {
    // Writes go straight into the model at this cell's position, so the table sees the new value
    // without a separate refresh here.
    table.getTableModele().setCellValue(_wdo, this.row, this.column, true);
  }
  
  @Override
  public WDObjet getValeur()
  {
    // When this very row and column are being edited, majCelluleEnEdition runs first so the model
    // holds the editor's current text; without it the read would return the value from before the
    // edit.
    if (table.isLigneEditee(this.row, true)) {
      if (table.isColonneEditee(this.column, true)) {
        table.majCelluleEnEdition();
      }
      
    }
    Object v = table.getTableModele().getCellValue(this.row, this.column, true);
    WDColonne lpColonne = getColonne();
    // A null model value is converted as an empty string, so the column's type produces its own
    // empty value rather than null.
    if (v == null) {
      return lpColonne.convertToWDObjet("");
    }
    return lpColonne.convertToWDObjet(v.toString());
  }
  
  @Override
  public WDOperateur getValeurAffichee()
  {
    if (table.isLigneEditee(this.row, true)) {
      if (table.isColonneEditee(this.column, true)) {
        table.majCelluleEnEdition();
      }
    }
    // The displayed value comes from the column's renderer, read through CellValueAccessor, so it
    // can differ from the raw model value returned by getValeur.
    return (WDOperateur)((CellValueAccessor)getColonne().getColonneTable().getCellRenderer()).getValueAt(this.row, this.column, true);
  }
  
  @Override
  public String getNomType()
  {
    return MessageFormatter.getMessage(MESSAGES[4]);
  }
  
  @Override
  public WDObjet getElement(String _nomElement)
  {
    WDColonne colonne = getColonne();
    // For columns implementing ColumnValueHandler, a named element resolves to that column's value
    // at this row; other columns use the window lookup in super.get.
    if ((colonne instanceof ColumnValueHandler)) {
      return ((ColumnValueHandler)colonne).getValeurChampColonne(_nomElement, this.row);
    }
    
    return super.get(_nomElement);
  }
  
  @Override
  public void setCouleur(int _couleur)
  {
    Color2 c = null;
    // -1 means no color: null is stored, which makes getCellColor fall back to the table's color
    // for this cell.
    if (_couleur != -1) {
      c = ColorUtil.getColorObject(_couleur);
    }
    setCellColor(c);
  }
  
  private void setCellColor(Color _color)
  {
    table.getTableModele().setCellColor(this.row, this.column, _color, true);
  }
  
  @Override
  public void setCouleurFond(int _couleur)
  {
    Color2 c = null;
    if (_couleur != -1) {
      c = ColorUtil.getColorObject(_couleur);
    }
    setCellBackground(c);
  }
  
  private void setCellBackground(Color _color)
  {
    table.getTableModele().setCellBackgroundColor(this.row, this.column, _color, true);
  }
  
  @Override
  public WDEntier getCouleur()
  {
    // Reads the effective color (cell, else table) and converts its AWT RGB value with
    // ColorUtil.toNativeRgb.
    return new WDEntier(ColorUtil.toNativeRgb(getCellColor().getRGB()));
  }
  
  /**
   * Cell color, or the table's color for this cell when none is set.
   */
  private Color getCellColor()
  {
    Color c = table.getTableModele().getCellColor(this.row, this.column, true);
    if (c == null) {
      c = table.getCouleurRGB(getColonne(), this.row, true);
    }
    return c;
  }
  
  @Override
  public WDEntier getCouleurFond()
  {
    // Same as getCouleur, but for the background, using getCellBackground's fallback.
    return new WDEntier(ColorUtil.toNativeRgb(getCellBackground().getRGB()));
  }
  
  /**
   * Cell background color, or the table's background for this cell when none is set.
   */
  private Color getCellBackground()
  {
    Color c = table.getTableModele().getCellBackgroundColor(this.row, this.column, true);
    if (c == null) {
      c = table.getCouleurFondRGB(getColonne(), this.row, true);
    }
    return c;
  }
  
  @Override
  public void setStyleFond(int _styleFond)
  {
    table.getTableModele().setCellBackgroundStyle(this.row, this.column, _styleFond, true);
  }
  
  @Override
  public WDEntier getStyleFond() {
    int style = table.getTableModele().getCellBackgroundStyle(this.row, this.column, true);
    return new WDEntier(style);
  }
  
  @Override
  public void setPoliceGras(boolean _boldFont)
  {
    // The style is rebuilt from bits where Font.BOLD is 1 and Font.ITALIC is 2: the requested bold
    // plus the current italic, so bolding an italic font gives 3. deriveFont(int) keeps the name
    // and size.
    Font f = getCellFont();
    int fs = 0;
    if (_boldFont) {
      fs = 1;
    }
    if (f.isItalic()) {
      fs |= 0x2;
    }
    setCellFont(f.deriveFont(fs));
  }
  
  @Override
  public WDBooleen getPoliceGras()
  {
    Font f = getCellFont();
    return new WDBooleen(f.isBold());
  }
  
  @Override
  public void setPoliceItalique(boolean _italicFont)
  {
    Font f = getCellFont();
    int fs = 0;
    // Mirror of setPoliceGras: current bold kept, italic taken from the argument.
    if (f.isBold()) {
      fs = 1;
    }
    if (_italicFont) {
      fs |= 0x2;
    }
    setCellFont(f.deriveFont(fs));
  }
  
  @Override
  public WDBooleen getPoliceItalique()
  {
    Font f = getCellFont();
    return new WDBooleen(f.isItalic());
  }
  
  @Override
  public void setPoliceTaille(int _taille) {
    Font font = getCellFont();
    // The WD size is converted relative to the table before deriving, and getPoliceTaille converts
    // back with the same table.
    setCellFont(font.deriveFont(FontSizeConverter.toJavaSize(_taille, table)));
  }
  
  @Override
  public WDEntier getPoliceTaille() {
    Font font = getCellFont();
    return new WDEntier(FontSizeConverter.toWDSize((float) font.getSize(), (BaseChamp) table));
  }
  
  @Override
  public void setPoliceNom(String _nomPolice)
  {
    Font lpFont = getCellFont();
    setCellFont(new Font(_nomPolice, lpFont.getStyle(), lpFont.getSize()));
  }
  
  @Override
  public WDChaine getPoliceNom()
  {
    Font lpFont = getCellFont();
    return new WDChaine(lpFont.getName());
  }
  
  @Override
  public void setPoliceSoulignee(boolean _sousligne)
  {
    // Underline and strike-through go through FontStyleUtil, which derives a new Font from the
    // current one; the result is stored like any other cell font.
    setCellFont(FontStyleUtil.deriveUnderlined(getCellFont(), _sousligne));
  }
  
  @Override
  public WDBooleen getPoliceSoulignee()
  {
    Font lpFont = getCellFont();
    return new WDBooleen(FontStyleUtil.isUnderlined(lpFont));
  }
  
  @Override
  public void setPoliceBarree(boolean _barre)
  {
    setCellFont(FontStyleUtil.deriveStrikethrough(getCellFont(), _barre));
  }
  
  @Override
  public WDBooleen getPoliceBarree()
  {
    Font lpFont = getCellFont();
    return new WDBooleen(FontStyleUtil.isStrikethrough(lpFont));
  }
  
  /**
   * Cell font, or the table's font when none is set.
   */
  Font getCellFont()
  {
    Font lpFont = table.getTableModele().getCellFont(this.row, this.column, true);
    if (lpFont == null) {
      // Without a cell font, the Swing table component's font is used, so font setters always have
      // a base font to derive from.
      lpFont = table.getTable().getFont();
    }
    return lpFont;
  }
  
  /**
   * Every font setter ends here, storing a complete Font on this cell only.
   */
  void setCellFont(Font _lpFont)
  {
    table.getTableModele().setCellFont(this.row, this.column, _lpFont, true);
  }
  
  @Override
  public void prendreFocus() throws WDException
  {
    // Cells cannot take focus; this always raises an error naming the cell and its type.
    WDErreurManager.raiseError(MessageFormatter.formatMessage(MESSAGES[3], getNom().getString(), getNomType()));
  }
  
  @Override
  public void setTaille(int _taille) {
    WDColonne colonne = getColonne();
    if (colonne != null) {
      // Size, caption, width and title belong to the column, so setting them through one cell
      // changes the whole column; without a column the call does nothing.
      colonne.setTaille(_taille);
    }
  }
  
  @Override
  public WDEntier getTaille()
  {
    WDColonne colonne = getColonne();
    if (colonne != null) {
      return colonne.getTaille();
    }
    return new WDEntier(0);
  }
  
  @Override
  public WDEntier getHauteur() {
    // Height is the Swing table's height for this row, not a column property.
    return new WDEntier(table.getTable().getRowHeight(this.row));
  }
  
  @Override
  public void setLibelle(String _libelle)
  {
    WDColonne colonne = getColonne();
    if (colonne != null) {
      colonne.setLibelle(_libelle);
    }
  }
  
  @Override
  public WDChaine getLibelle()
  {
    WDColonne colonne = getColonne();
    if (colonne != null) {
      return colonne.getLibelle();
    }
    return new WDChaine();
  }
  
  @Override
  public void setLargeur(int _largeur)
  {
    WDColonne colonne = getColonne();
    if (colonne != null) {
      colonne.setLargeur(_largeur);
    }
  }
  
  @Override
  public WDEntier getLargeur()
  {
    WDColonne colonne = getColonne();
    if (colonne != null) {
      return colonne.getLargeur();
    }
    return new WDEntier();
  }
  
  @Override
  public void setTitre(String _titre)
  {
    WDColonne colonne = getColonne();
    if (colonne != null) {
      colonne.setTitre(_titre);
    }
  }
  
  @Override
  public WDChaine getTitre()
  {
    WDColonne colonne = getColonne();
    if (colonne != null) {
      return colonne.getTitre();
    }
    return new WDChaine();
  }
  
  @Override
  public void setImageDeroulee(String _imageDeroulee) {
    // In a hierarchical table this property maps to the tree node's tooltip and the row is
    // repainted so the change shows; without a node at this row nothing happens. Other tables use
    // the window behavior.
    if (table.isTableHierarchique()) {
      TreeNode noeud = ((HierarchicalTable)table).getNoeudAt(this.row, false);
      if (noeud != null) {
        noeud.setTooltip(_imageDeroulee);
        table.repeindreLigne(this.row);
      }
    } else {
      super.setImageDeroulee(_imageDeroulee);
    }
  }
  
  @Override
  public WDChaine getImageDeroulee() {
    if (table.isTableHierarchique()) {
      TreeNode noeud = ((HierarchicalTable)table).getNoeudAt(this.row, false);
      if (noeud != null) {
        return noeud.getTooltip();
      }
      // A hierarchical table with no node at this row reports an empty string.
      return new WDChaine("");
    }
    return super.getImageDeroulee();
  }
  
  @Override
  public void setImageEnroulee(String _imageDeroulee)
  {
    // In a hierarchical table this property maps to the tree node's text, with the same repaint
    // and missing-node handling as setImageDeroulee.
    if (table.isTableHierarchique()) {
      TreeNode noeud = ((HierarchicalTable)table).getNoeudAt(this.row, false);
      if (noeud != null) {
        noeud.setText(_imageDeroulee);
        table.repeindreLigne(this.row);
      }
    } else {
      super.setImageEnroulee(_imageDeroulee);
    }
  }
  
  @Override
  public WDChaine getImageEnroulee() {
    if (table.isTableHierarchique()) {
      TreeNode noeud = ((HierarchicalTable)table).getNoeudAt(this.row, false);
      if (noeud != null) {
        return noeud.getText();
      }
      return new WDChaine("");
    }
    return super.getImageEnroulee();
  }
  
  @Override
  public void setContenu(WDObjet _wdoContenu)
  {
    // Content is stored as a string cell property, then only this cell is repainted.
    table.setProprieteCellule(_wdoContenu.getString(), EWDPropriete.PROP_CONTENU, getColonne(), this.row, true);
    table.repeindreCellule(this.row, this.column);
  }
  
  @Override
  public WDObjet getContenu()
  {
    Object displayValue = table.getProprieteCellule(EWDPropriete.PROP_CONTENU, getColonne(), this.row, true);
    if (displayValue != null)
    {
      // List content is stored as a combo model; its entries are joined with the separator and no
      // trailing separator, so entries A, B, C give A, separator, B, separator, C.
      if ((displayValue instanceof DefaultComboBoxModel))
      {
        // list content: entries joined with the separator
        DefaultComboBoxModel model = (DefaultComboBoxModel)displayValue;
        int size = model.getSize();
        StringBuffer option = new StringBuffer();
        for (int i = 0; i < size; i++) {
          option.append(model.getElementAt(i));
          if (i < size - 1) {
            option.append(MESSAGES[2]);
          }
        }
        return new WDChaine(option.toString());
      }
      
      return new WDChaine(displayValue.toString());
    }
    
    // No content property yields an empty string.
    return new WDChaine();
  }
  
  @Override
  public void setBulle(String _bulle)
  {
    table.setProprieteCellule(_bulle, EWDPropriete.PROP_BULLE, getColonne(), this.row, true);
  }
  
  @Override
  public WDChaine getBulle()
  {
    WDChaine tooltip = new WDChaine();
    Object propBulle = table.getProprieteCellule(EWDPropriete.PROP_BULLE, getColonne(), this.row, true);
    // A missing tooltip property leaves the empty WDChaine.
    if (propBulle != null) {
      tooltip.setValeur(propBulle.toString());
    }
    return tooltip;
  }
  
  /**
   * Column whose creation index matches this cell, else the last column iterated.
   */
  WDColonne getColonne() {
    WDColonne col = null;
    
    Iterator colTableEnum = table.getColonneTable();
    while (colTableEnum.hasNext())
    {
      col = (WDColonne)colTableEnum.next();
      if (col.getCreationIndex() == this.column) {
        return col;
      }
    }
    // With no columns at all col stays null; most callers here check for null and return defaults.
    return col;
  }
  
  private static char[] toXorChars(String s)
  {
    // A single-character input is XORed with 0x1C first; longer strings pass through unchanged.
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x1C;
    }
    return chars;
  }
  
  // XOR with a 5-character repeating key
  private static String xorDecode(char[] chars) {
    // decoded is the same array as chars, so the input is overwritten in place; the result is
    // interned, so equal strings share one instance.
    char[] decoded = chars;
    int length = decoded.length;
    for (int i = 0; (i < length); i++) {
      decoded[i] = ((char)(decoded[i] ^ "=IjI\034"
        .charAt(i % 5)));
    }
    return new String(decoded).intern();
  }
  

  private static final String[] MESSAGES = { 
    xorDecode(toXorChars("")), 
    xorDecode(toXorChars("")), 
    xorDecode(toXorChars("")), 
    xorDecode(toXorChars("")), 
    xorDecode(toXorChars("")) };
}
