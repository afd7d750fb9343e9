/*
 * Represents one cell of a WDTable as a scriptable element, forwarding every property read and
 * write to the table, its model, its renderer or its column rather than holding any state of its
 * own. A cell keeps only a row index, a zero-based column index and the owning table, and passes
 * these with the flag true on each model access. Column-wide properties such as size, width, label
 * and title go to the WDColonne that getColumn resolves; setters do nothing and getters return an
 * empty value when that lookup yields null. In hierarchical tables, the expanded and collapsed
 * image properties are redirected to the row's TreeNode tooltip and label. Reads of the value and
 * the displayed value first call majCelluleEnEdition when this cell's row and column are both in
 * edit.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDComposantBase;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDType;
import fr.pcsoft.wdjava.ui.ListItem;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.table.renderer.CellRenderer;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ValueColumn;
import fr.pcsoft.wdjava.ui.champs.tablehierarchique.HierarchicalTable;
import fr.pcsoft.wdjava.ui.champs.tablehierarchique.TreeNode;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.font.WDFont;

import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

public class TableCell extends ListItem {
   protected int rowIndex;
   protected int columnIndex;
   protected WDTable table;
   /**
    * Index 0 is the separator that getContenu places between combo entries; index 1 is the key
    * that getNomType passes to MessageBuilder.
    */
   private static final String[] encodedStrings = {unmaskString(unmaskChars("")),unmaskString(unmaskChars(""))};

   /**
    * The column argument is one-based and stored zero-based: column 3 gives columnIndex 2, which
    * getColumn matches against each column's creation index. The row index is kept exactly as
    * given.
    */
   public TableCell(WDTable table, int rowIndex, int column) {
      this.table = table;
      this.rowIndex = rowIndex;
      this.columnIndex = column - 1;
   }

   public WDComposantBase getElementProjet() {
      return this.table != null?this.table.getElementProjet():null;
   }

   /**
    * Builds the column name followed by the one-based row number (rowIndex 4 is shown as 5); with
    * no column the result is empty.
    */
   public String getName() {
      WDColonne column = this.getColumn();
      return column != null?column.getName() + "" + (this.rowIndex + 1) + "":"";
   }

   /**
    * Only case 1 of TypeSwitchMap.ordinalMap is answered here, with the column type; every other
    * property falls through to ListItem.
    */
   public WDObjet getProp(EWDPropriete pEWDPropriete) {
      switch(TypeSwitchMap.ordinalMap[pEWDPropriete.ordinal()]) {
         case 1:
            return new WDEntier4(this.getType());
         default:
            return super.getProp(pEWDPropriete);
      }
   }

   public int getType() {
      WDColonne column = this.getColumn();
      // Yields 0 when no column resolves.
      return column != null?column.getType():0;
   }

   public void setValeur(WDObjet pWDObjet) {
      this.table.getTableModele().setCellValue(pWDObjet, this.rowIndex, this.columnIndex, true);
   }

   public WDObjet getValeur() {
      // Only when both this row and this column are in edit is majCelluleEnEdition called, so the
      // model read below comes after that update.
      if (this.table.isLigneEditee(this.rowIndex, true) && this.table.isColonneEditee(this.columnIndex, true)) {
         this.table.majCelluleEnEdition();
      }

      Object value = this.table.getTableModele().getCellValue(this.rowIndex, this.columnIndex, true);
      // A null model value is treated as empty text. Otherwise the value goes through toString,
      // and the column converts that text into its own WDObjet type.
      return (WDObjet)(value == null?this.getColumn().convertToWDObjet(""):this.getColumn().convertToWDObjet(value.toString()));
   }

   public WDType getValeurAffichee() {
      if (this.table.isLigneEditee(this.rowIndex, true) && this.table.isColonneEditee(this.columnIndex, true)) {
         this.table.majCelluleEnEdition();
      }

      // The displayed value comes from the column's CellRenderer, so it can differ from the model
      // value that getValeur returns.
      return (WDType)((CellRenderer)this.getColumn().getColonneTable().getCellRenderer()).getDisplayedValue(this.rowIndex, this.columnIndex, true);
   }

   public String getNomType() {
      return MessageBuilder.getMessage(encodedStrings[1], new String[0]);
   }

   /**
    * For a ValueColumn the named sub-element is read from the column at this row; other columns
    * use ListItem's get.
    */
   public WDObjet getElement(String pNomElement) {
      WDColonne column = this.getColumn();
      if (column instanceof ValueColumn) {
         ValueColumn colChamp = (ValueColumn)column;
         return colChamp.getValeurChampColonne(pNomElement, this.rowIndex);
      } else {
         return super.get(pNomElement);
      }
   }

   public void setCouleur(int pCouleur) {
      ColorValue couleur = null;
      // -1 passes null to the model instead of a colour; any other value is converted from its
      // native integer form.
      if(pCouleur != -1) {
         couleur = ColorUtils.fromNative(pCouleur);
      }

      this.setCouleurRGB(couleur);
   }

   private void setCouleurRGB(Color pCouleurRGB) {
      this.table.getTableModele().setCellForeground(this.rowIndex, this.columnIndex, pCouleurRGB, true);
   }

   public void setCouleurFond(int pCouleur) {
      ColorValue couleur = null;
      if(pCouleur != -1) {
         couleur = ColorUtils.fromNative(pCouleur);
      }

      this.setCouleurFondRGB(couleur);
   }

   private void setCouleurFondRGB(Color pCouleurRGB) {
      this.table.getTableModele().setCellBackground(this.rowIndex, this.columnIndex, pCouleurRGB, true);
   }

   /**
    * Returns the effective colour converted back to native form: the cell's own foreground, or the
    * colour the table reports for this column and row when the model has none.
    */
   public WDEntier4 getCouleur() {
      return new WDEntier4(ColorUtils.toNative(this.getCouleurRGB().getRGB()));
   }

   private Color getCouleurRGB() {
      Color couleurRGB = this.table.getTableModele().getCellForeground(this.rowIndex, this.columnIndex, true);
      if(couleurRGB == null) {
         couleurRGB = this.table.getCouleurRGB(this.getColumn(), this.rowIndex, true);
      }

      return couleurRGB;
   }

   public WDEntier4 getCouleurFond() {
      return new WDEntier4(ColorUtils.toNative(this.getCouleurFondRGB().getRGB()));
   }

   /**
    * Same fallback as getCouleurRGB, using the background colour.
    */
   private Color getCouleurFondRGB() {
      Color couleurFondRGB = this.table.getTableModele().getCellBackground(this.rowIndex, this.columnIndex, true);
      if(couleurFondRGB == null) {
         couleurFondRGB = this.table.getCouleurFondRGB(this.getColumn(), this.rowIndex, true);
      }

      return couleurFondRGB;
   }

   public void setStyleFond(int pStyle) {
      this.table.getTableModele().setCellBackgroundStyle(this.rowIndex, this.columnIndex, pStyle, true);
   }

   public WDEntier4 getStyleFond() {
      int style = this.table.getTableModele().getCellBackgroundStyle(this.rowIndex, this.columnIndex, true);
      return new WDEntier4(style);
   }

   /**
    * The style is rebuilt from zero, so only bold (1) and italic (2) survive: italic is kept and
    * bold follows pBold. For an italic font with pBold true, the style is 3.
    */
   public void setPoliceGras(boolean pBold) {
      Font font = this.getFont();
      int style = 0;
      if(pBold) {
         style |= 1;
      }

      if(font.isItalic()) {
         style |= 2;
      }

      this.setFont(font.deriveFont(style));
   }

   public WDBooleen getPoliceGras() {
      Font font = this.getFont();
      return new WDBooleen(font.isBold());
   }

   /**
    * Mirror of setPoliceGras: bold is kept and italic follows pItalic. For a bold font with
    * pItalic false, the style is 1.
    */
   public void setPoliceItalique(boolean pItalic) {
      Font font = this.getFont();
      int style = 0;
      if(font.isBold()) {
         style |= 1;
      }

      if(pItalic) {
         style |= 2;
      }

      this.setFont(font.deriveFont(style));
   }

   public WDBooleen getPoliceItalique() {
      Font font = this.getFont();
      return new WDBooleen(font.isItalic());
   }

   /**
    * pSize is in pixels; it is converted to points relative to the table, and the float overload
    * of deriveFont changes only the size.
    */
   public void setPoliceTaille(int pSize) {
      this.setFont(this.getFont().deriveFont(FontFactory.pixelsToPoints(pSize, this.table)));
   }

   public WDEntier4 getPoliceTaille() {
      Font font = this.getFont();
      // The font size is an integer in points; it is converted back to pixels for the caller.
      return new WDEntier4(FontFactory.pointsToPixels((float)font.getSize(), (Champ)this.table));
   }

   public void setPoliceNom(String pName) {
      Font font = this.getFont();
      // The current style and integer point size are kept; only the family name changes.
      this.setFont(new Font(pName, font.getStyle(), font.getSize()));
   }

   public WDChaine getPoliceNom() {
      Font font = this.getFont();
      return new WDChaine(font.getName());
   }

   public void setPoliceSoulignee(boolean pUnderline) {
      this.setFont(WDFont.withUnderline(this.getFont(), pUnderline));
   }

   public WDBooleen getPoliceSoulignee() {
      Font font = this.getFont();
      return new WDBooleen(WDFont.hasUnderline(font));
   }

   public void setPoliceBarree(boolean pStrikethrough) {
      this.setFont(WDFont.withStrikethrough(this.getFont(), pStrikethrough));
   }

   public WDBooleen getPoliceBarree() {
      Font font = this.getFont();
      return new WDBooleen(WDFont.hasStrikethrough(font));
   }

   /**
    * The cell's own font from the model, or the underlying table component's font when the cell
    * has none. Every font setter reads through here, changes one aspect and writes back with
    * setFont, so the first change stores a full font for this cell.
    */
   Font getFont() {
      Font fonte = this.table.getTableModele().getCellFont(this.rowIndex, this.columnIndex, true);
      if(fonte == null) {
         fonte = this.table.getTable().getFont();
      }

      return fonte;
   }

   void setFont(Font pFont) {
      this.table.getTableModele().setCellFont(this.rowIndex, this.columnIndex, pFont, true);
   }

   /**
    * The change applies to the whole column, not to this cell alone.
    */
   public void setTaille(int width) {
      WDColonne column = this.getColumn();
      if(column != null) {
         column.setTaille(width);
      }

   }

   public WDEntier4 getTaille() {
      WDColonne column = this.getColumn();
      return column != null?column.getTaille():new WDEntier4(0);
   }

   public WDEntier4 getHauteur() {
      // The height is that of the whole row in the underlying table component.
      return new WDEntier4(this.table.getTable().getRowHeight(this.rowIndex));
   }

   public void setLibelle(String pTexte) {
      WDColonne column = this.getColumn();
      if(column != null) {
         column.setLibelle(pTexte);
      }

   }

   public WDChaine getLibelle() {
      WDColonne column = this.getColumn();
      return (WDChaine)(column != null?column.getLibelle():new WDChaine());
   }

   public void setLargeur(int width) {
      WDColonne column = this.getColumn();
      if(column != null) {
         column.setLargeur(width);
      }

   }

   public WDEntier4 getLargeur() {
      WDColonne column = this.getColumn();
      return column != null?column.getLargeur():new WDEntier4();
   }

   public void setTitre(String pLibelle) {
      WDColonne column = this.getColumn();
      if(column != null) {
         column.setTitre(pLibelle);
      }

   }

   public WDChaine getTitre() {
      WDColonne column = this.getColumn();
      return (WDChaine)(column != null?column.getTitre():new WDChaine());
   }

   /**
    * In a hierarchical table the image is stored as the row node's tooltip and the row is
    * repainted; rows with no node are ignored. Other tables use ListItem's handling.
    */
   public void setImageDeroulee(String pImage) {
      if(this.table.isTableHierarchique()) {
         TreeNode node = ((HierarchicalTable)this.table).getNoeudAt(this.rowIndex, false);
         if(node != null) {
            node.setTooltip(pImage);
            this.table.repeindreLigne(this.rowIndex);
         }
      } else {
         super.setImageDeroulee(pImage);
      }

   }

   public WDChaine getImageDeroulee() {
      if(this.table.isTableHierarchique()) {
         TreeNode node = ((HierarchicalTable)this.table).getNoeudAt(this.rowIndex, false);
         // Yields an empty WDChaine when the row has no node.
         return (WDChaine)(node != null?node.getTooltip():new WDChaine(""));
      } else {
         return super.getImageDeroulee();
      }
   }

   /**
    * In a hierarchical table the image is stored as the row node's label, with the same no-node
    * and repaint rules as setImageDeroulee.
    */
   public void setImageEnroulee(String pImage) {
      if(this.table.isTableHierarchique()) {
         TreeNode node = ((HierarchicalTable)this.table).getNoeudAt(this.rowIndex, false);
         if(node != null) {
            node.setLabel(pImage);
            this.table.repeindreLigne(this.rowIndex);
         }
      } else {
         super.setImageEnroulee(pImage);
      }

   }

   public WDChaine getImageEnroulee() {
      if(this.table.isTableHierarchique()) {
         TreeNode node = ((HierarchicalTable)this.table).getNoeudAt(this.rowIndex, false);
         return (WDChaine)(node != null?node.getLabel():new WDChaine(""));
      } else {
         return super.getImageEnroulee();
      }
   }

   public void setContenu(WDObjet pContent) {
      // The content is stored as text through the table's per-cell property, and then only this
      // one cell is repainted.
      this.table.setProprieteCellule(pContent.getString(), EWDPropriete.PROP_CONTENU, this.getColumn(), this.rowIndex, true);
      this.table.repeindreCellule(this.rowIndex, this.columnIndex);
   }

   public WDObjet getContenu() {
      Object propriete = this.table.getProprieteCellule(EWDPropriete.PROP_CONTENU, this.getColumn(), this.rowIndex, true);
      // With no stored content, the result is an empty WDChaine.
      if(propriete == null) {
         return new WDChaine();
      } else {
         WDChaine result;
         // A combo-box model is flattened into its entries joined by encodedStrings[0], with no
         // separator after the last one: entries A, B and C give A, separator, B, separator, C.
         if(propriete instanceof DefaultComboBoxModel) {
            DefaultComboBoxModel combo = (DefaultComboBoxModel)propriete;
            int count = combo.getSize();
            StringBuffer sb = new StringBuffer();

            for(int i = 0; i < count; ++i) {
               sb.append(combo.getElementAt(i));
               if(i < count - 1) {
                  sb.append(encodedStrings[0]);
               }
            }

            result = new WDChaine(sb.toString());
         } else {
            // Any other stored content is returned through its toString.
            result = new WDChaine(propriete.toString());
         }

         return result;
      }
   }

   public void setBulle(String pTooltip) {
      this.table.setProprieteCellule(pTooltip, EWDPropriete.PROP_BULLE, this.getColumn(), this.rowIndex, true);
   }

   public WDChaine getBulle() {
      // The tooltip starts empty and is filled only when a per-cell value exists.
      WDChaine bulle = new WDChaine();
      Object propriete = this.table.getProprieteCellule(EWDPropriete.PROP_BULLE, this.getColumn(), this.rowIndex, true);
      if(propriete != null) {
         bulle.setValeur(propriete.toString());
      }

      return bulle;
   }

   /**
    * Scans the table's columns linearly for the one whose creation index equals columnIndex. If
    * none matches, the last column visited is returned rather than null; null comes back only when
    * the table has no columns at all.
    */
   WDColonne getColumn() {
      WDColonne colonne = null;
      Iterator iter = this.table.getColonneTable();

      while(iter.hasNext()) {
         colonne = (WDColonne)iter.next();
         if(colonne.getCreationIndex() == this.columnIndex) {
            return colonne;
         }
      }

      return colonne;
   }

   private static char[] unmaskChars(String pString) {
      char[] chars = pString.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 9);
      }

      return chars;
   }

   /**
    * Each char is XORed in place with a key chosen by its position modulo 5, so the passed array
    * is modified. The interned String is returned.
    */
   private static String unmaskString(char[] pCars) {
      int j = 0;
      int length = pCars.length;

      for(char[] cars = pCars; j < length; ++j) {
         char c = cars[j];
         byte k;
         switch(j % 5) {
            case 0:
               k = 3;
               break;
            case 1:
               k = 81;
               break;
            case 2:
               k = 53;
               break;
            case 3:
               k = 109;
               break;
            case 4:
            default:
               k = 9;
         }

         cars[j] = (char)(c ^ k);
      }

      return (new String(pCars)).intern();
   }
}
