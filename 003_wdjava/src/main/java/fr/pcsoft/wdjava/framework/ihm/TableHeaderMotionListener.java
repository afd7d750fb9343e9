/*
 * Passes mouse movement over the table header to the renderer of the column under the pointer, but
 * only while the search area is hidden.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.HeaderRenderer;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableHeaderMotionListener extends MouseMotionAdapter
{
   private final WDTable table;

   TableHeaderMotionListener(WDTable _table)
   {
      table=_table;
   }

   public void mouseMoved(MouseEvent e)
   {
      if(!WDTable.lireZoneRechercheVisible(table))
      {
         int iColonne=WDTable.lireTable(table).columnAtPoint(e.getPoint());
         // columnAtPoint returns -1 outside any column, and in that case nothing happens.
         if(iColonne!=-1)
         {
            // The cast requires every column to have a HeaderRenderer installed as its header
            // renderer.
            HeaderRenderer cr=(HeaderRenderer)WDTable.lireTable(table).getColumnModel().getColumn(iColonne).getHeaderRenderer();
            cr.onMouseMoved(e,iColonne);
         }
      }
   }
}
