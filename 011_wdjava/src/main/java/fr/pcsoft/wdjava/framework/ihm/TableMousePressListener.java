/*
 * Handles plain left presses on a table, meaning no Control or Shift, by choosing between opening
 * an in-place cell editor and only moving the selection. After either choice it stores the
 * selected row as the active row and flags the click on the table. The event is consumed in every
 * case, including other buttons and modified presses.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.EditableCell;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Ecouteur de l'enfoncement de la souris sur la table.<br>
 * <br>
 * Permet d'éditer la cellule sélectionnée si la table est éditable.
 *
 */
class TableMousePressListener extends MouseAdapter {
   /**
    * Table associée.
    */
   private final WDTable table;

   /**
    * Constructeur.
    * @param _table table surveillée.
    */
   TableMousePressListener( final WDTable _table) {
      table = _table;
   }

   /* (non-Javadoc)
    * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
    */
   public void mousePressed( final MouseEvent _e) {
      if ( _e.getButton() == MouseEvent.BUTTON1 && ! _e.isControlDown() && ! _e.isShiftDown()) {
         // When forme is 4 the press is consumed and ignored, leaving the selection and the active
         // row unchanged.
         if ( table.forme == 4) {
            _e.consume();
            return;
         }
         // appelPCode(20) runs only when sortieLigneActive is set, the table is editable and the
         // current line index differs from the selected one.
         if (table.sortieLigneActive && table.indiceLigneEnCours != table.getIndiceLigneSelectionnee() && table.isEditable()) {
            table.appelPCode( 20);
         }
         final ColumnOptions colonne = table.getColonne( table.composantTable.getSelectedColumn(), false);
         // Editing starts when immediate editing is on or the press hits the already active row,
         // the row is not past the last data row, the table is editable and the column is not an
         // image column. A null column counts as editable.
         if (    (   table.editionImmediate || table.ligneActive == table.composantTable.getSelectedRow())
              && table.composantTable.getSelectedRow() <= table.indiceDerniereLigne
              && table.isEditable()
              && (colonne == null || ! (colonne instanceof WDColonneImage))) {
            table.setLigneEnEdition( true);
            table.composantTable.repaint();
            // The indices are read once so every following call targets the same cell.
            final int iLigneSel   = table.composantTable.getSelectedRow();
            final int iColonneSel = table.composantTable.getSelectedColumn();
            table.composantTable.addRowSelectionInterval( iLigneSel, iLigneSel);
            table.setLigneEditee( iLigneSel);
            table.editerCellule( iLigneSel, iColonneSel);
            table.composantTable.setEditingRow( iLigneSel);
            table.composantTable.setEditingColumn( iColonneSel);
            ((EditableCell) table.composantTable.getCellEditor( iLigneSel, iColonneSel)).getEditorComponent().requestFocus();
            // On a double click the parent field, if there is one, is also called with code 18.
            if( _e.getClickCount() == 2 && table.champParent != null) {
               table.champParent.appelPCode( 18);
            }
         } else {
            // Leaving edit mode clears the edited line before the selection is corrected.
            table.setLigneEditee( -1);
            table.setLigneEnEdition( false);
            if (table.ligneActive >= 0) {
               if ( table.isEditable()) {
                  // The limits differ. With indiceDerniereLigne 9, an editable table keeps row 9
                  // and sends row 10 back to the active row, while a read-only table also sends
                  // row 9 back.
                  if ( table.composantTable.getSelectedRow() > table.indiceDerniereLigne) {
                     table.composantTable.setRowSelectionInterval( table.ligneActive, table.ligneActive);
                  }
               } else {
                  if ( table.composantTable.getSelectedRow() >= table.indiceDerniereLigne) {
                     table.composantTable.setRowSelectionInterval( table.ligneActive, table.ligneActive);
                  }
               }
            }
            table.composantTable.repaint();
         }
         // On mémorise la ligne sélectionnée
         table.ligneActive = table.composantTable.getSelectedRow();
         // Set after every handled plain left press, whether or not editing started.
         WDTable.setClicEffectue( table, true);
      }
      // Consumed outside the if as well, so the table's default press handling never runs.
      _e.consume();
   }

}
