/*
 * Table row view bound to one LineModel given at construction, rather than one looked up again by
 * index on each call. It overrides TableRow's value, height, data value and cell access. Values
 * are written through the stored line and the table model is told the row changed. Cell access
 * stops any edit in progress and returns LineTableCell objects that share the same line.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class LineTableRow extends TableRow {
   private LineModel ligne = null;

   public LineTableRow(WDTable table, int idx, LineModel lt) {
      super(table, idx);
      ligne = lt;
   }

   /**
    * The incoming value is converted to text before the null-line check, so a row without a line
    * silently ignores the assignment.
    */
   public void setValeur(WDObjet valeurAAffecter) {
      String valeur = "";
      if (valeurAAffecter != null)
         valeur = valeurAAffecter.getString();
      if (ligne == null)
         return;

      ligne.setContenu(table.construitLigne(valeur));
      table.getTableModele().fireTableRowsUpdated(rowIndex, rowIndex);
   }

   public WDObjet getValeur() {
      // Any cell being edited on this row is committed first, so the content returned includes
      // text that was typed but not yet validated.
      if (table.isLigneEditee(rowIndex, true)) {
         table.majCelluleEnEdition();
      }
      if (ligne != null)
         return new WDChaine(ligne.getContenu());
      else
         return new WDChaine();
   }

   @Override
   public void setHauteur(int hauteur) {
      // Converts the model index into a view row by subtracting the table's first index. Only view
      // rows from 1 up to getRowCount()-1 are changed. For example, with first index 10 and
      // rowIndex 12, view row 2 gets the height, clamped to at least 1.
      int row = rowIndex - table.getFirstIndex();
      if (row > 0 && row < table.getRowCount()) {
         table.getTable().setRowHeight(row, Math.max(1, hauteur));
      }
   }

   @Override
   public WDEntier getHauteur() {
      int row = rowIndex - table.getFirstIndex();

      // Outside the same view range, the table's default row height is returned instead of this
      // row's height.
      if (row > 0 && row < table.getRowCount()) {
         return new WDEntier(table.getTable().getRowHeight(row));
      }

      return new WDEntier(table.getTable().getRowHeight());
   }

   @Override
   public WDObjet getDataValue() {
      WDObjet valeur = new WDChaine();
      // Returns an empty WDChaine unless the line carries a data value; in that case the line is
      // read through its CellValue form.
      if (ligne != null && ligne.hasDataValue())
         valeur = ((CellValue) ligne).getValue();

      return valeur;
   }

   @Override
   public WDObjet get(int columnIndex) {
      WDObjet cel = null;
      // Columns are 1-based. An index below 1 or above the column count reports an error and
      // returns null; for example, index 5 in a 4-column table gives null.
      if (columnIndex < 1 || columnIndex > table.getTable().getColumnCount()) {
         WDAPIJava.reportError(new StringBuffer().append(
               WDMSG.getMessageWithArg(messages[1], table.getNom().getString()))
               .append("").append(rowIndex + 1).append(messages[2]).append(
                     WDMSG.getMessageWithFourArgs(messages[0], new StringBuffer()
                           .append("").append(columnIndex).toString(),
                           getNom().getString(), "", String
                                 .valueOf(table.getTable().getColumnCount())))
               .toString());

      } else {
         // Any edit in progress is stopped before the cell is created, so the cell reads committed
         // content.
         table.stopperEdition();
         cel = new LineTableCell(table, rowIndex, columnIndex, ligne);
      }
      return cel;
   }

   @Override
   public LineModel _getLigneTable() {
      return ligne;
   }

   private static char[] toCharArrayXor(final String aParamString){
      char[] arrayC=aParamString.toCharArray();
      if(arrayC.length<2){
         arrayC[0] ^= 97;
      }
      return arrayC;
   }

   private static String decodeChars(final char[] aParamArrayOfChar){
      for (int ii = 0, nn = aParamArrayOfChar.length; ii < nn; ++ii) {
         aParamArrayOfChar[ii] ^= (ii % 5) == 2 ? 97 : (ii % 5) == 3 ? 87 : (ii % 5) == 1 ? 3 : (ii % 5) == 0 ? 125 : 97;
      }
      return new String(aParamArrayOfChar).intern();
   }

   // Textes des messages, décodés au chargement de la classe
   private static String[] messages=
   {
      decodeChars(toCharArrayXor("")),
      decodeChars(toCharArrayXor("")),
      decodeChars(toCharArrayXor(""))
   };
}
