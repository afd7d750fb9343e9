package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.EditableCell;

/**
 * Comportement permettant d'éditer une cellule de la table.<br>
 * <br>
 * Sélectionne la ligne, édite la cellule et lui donne le focus.
 *
 */
class TableEditRunnable implements Runnable {
   /**
    * Table surveillée.
    */
   private final WDTableFichier table;
   /**
    * Lignes éditées.
    */
   private final int[] rows;
   /**
    * Colonnes éditées.
    */
   private final int[] columns;

   /**
    * Constructeur.
    * @param _table table associée.
    * @param _row lignes à éditer.
    * @param _column colonnes à éditer.
    */
   TableEditRunnable( final WDTableFichier _table, final int[] _row, final int[] _column) {
      table = _table;
      rows = _row;
      columns = _column;
   }

   /* (non-Javadoc)
    * @see java.lang.Runnable#run()
    */
   public void run() {
      // Sortie de ligne
      table.appelPCode( 20);
      // On sélectionne la ligne
      table.composantTable.setRowSelectionInterval( rows[0], rows[0]);
      table.setLigneEditee( rows[0]);
      // Entrée de ligne
      table.appelPCode( 19);
      table.ligneActive = rows[0];
      // On édite la cellule sélectionnée
      table.editerCellule( rows[0], columns[0]);
      table.composantTable.setEditingRow( rows[0]);
      table.composantTable.setEditingColumn( columns[0]);

      // On donne le focus clavier au composant
      ((EditableCell) table.composantTable.getCellEditor( rows[0], columns[0])).getEditorComponent().grabFocus();

      table.celluleVisible( rows[0], columns[0]);
      table.composantTable.setColumnSelectionInterval( columns[0], columns[0]);
   }
}
