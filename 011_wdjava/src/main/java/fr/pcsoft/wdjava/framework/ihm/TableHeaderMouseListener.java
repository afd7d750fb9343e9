/*
 * Mouse listener on a table header. A left press ends any cell edit and gives focus back to the
 * table, and a right press opens the table's context menu. A left click on a column toggles the
 * sort direction and sorts through trierTable, or through the in-memory model when the table is in
 * memory mode. The header renderer's releaseHeader decides whether a click counts as a sort.
 * mouseExited clears the pressed look of the column the table records as pressed.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.HeaderCellRenderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

/**
 * Ecouteur des clics de la souris sur le header.<br>
 * <br>
 * Effectue le tri dans la table, ouvre les menus contextuels.
 *
 */
class TableHeaderMouseListener extends MouseAdapter {
   /**
    * Table associée.
    */
   private final WDTable table;

   /**
    * Constructeur.
    * @param _table table à écouter.
    */
   TableHeaderMouseListener( final WDTable _table) {
      table = _table;
   }

   /* (non-Javadoc)
    * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
    */
   public void mousePressed( final MouseEvent _e) {
      if ( _e.getButton() == MouseEvent.BUTTON1) {
         // The editor is stopped before the repaint and the focus change, so no editor stays open
         // over the table.
         if ( table.composantTable.getTableHeader().getTable().isEditing()) {
            table.composantTable.getTableHeader().getTable().getCellEditor().stopCellEditing();
         }
         table.composantTable.repaint();
         table.composantTable.validate();
         table.composantTable.requestFocus();
      } else if ( SwingUtilities.isRightMouseButton( _e)) {
         // The menu appears only when the table has more than one column and a context menu is
         // set.
         if ( table.composantTable.getColumnCount() > 1 && WDTable.getMenuContextuel( table) != null) {
            TableContextMenu.afficherPour( WDTable.getMenuContextuel( table), _e);
         }
      }
   }
   
   /* (non-Javadoc)
    * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
    */
   public void mouseClicked( final MouseEvent _e) {
      if ( _e.getButton() == MouseEvent.BUTTON1 && ! WDTable.estEnteteDesactive( table)) {
         // columnAtPoint returns -1 outside every column, so such clicks are ignored.
         final int vc = table.composantTable.getTableHeader().columnAtPoint( _e.getPoint());
         if( vc != -1) {
            // The model index c drives the sort and still holds after columns are reordered. The
            // view index vc picks the TableColumn and its renderer.
            final int c = table.composantTable.getTableHeader().getTable().convertColumnIndexToModel( vc);
            final TableColumn colonne = table.composantTable.getColumnModel().getColumn( vc);
            table.colonneCliquee = c;
            final HeaderCellRenderer header = (HeaderCellRenderer) colonne.getHeaderRenderer();
            if ( header.releaseHeader( _e, vc)) {
               // Clicking the ascending sorted column again switches to descending. Clicking any
               // other column, or a descending one, starts ascending again: three clicks on one
               // column give ascending, descending, ascending.
               if ( ! table.triCroissant || table.colonneTriee != c) {
                  table.triCroissant = true;
               } else {
                  table.triCroissant = false;
               }
               if (  ! table.isMemoire()) {
                  table.trierTable( c);
               } else {
                  table.modeleMemoire.trier( c);
               }
               // The sorted column is kept as a model index so the next click's toggle test can
               // compare it with c.
               table.colonneTriee = table.composantTable.convertColumnIndexToModel( vc);
            }
         }
      }
   }
   
   /* (non-Javadoc)
    * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
    */
   public void mouseExited( final MouseEvent _e) {
      // There is nothing to clear when the header is disabled or no column is pressed.
      if ( WDTable.estEnteteDesactive( table) || WDTable.getColonneEnfoncee( table) == null) {
         return;
      }
      ( (HeaderCellRenderer) WDTable.getColonneEnfoncee( table).getHeaderRenderer()).clearHeaderPress();
   }

}
