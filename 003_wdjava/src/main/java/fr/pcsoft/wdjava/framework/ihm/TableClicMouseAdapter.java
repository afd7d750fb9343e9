/*
 * Sends every click, press and release on the table to WDTable.gererClicSouris. That method
 * receives the same event object and must tell the three kinds apart by the event's ID.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableClicMouseAdapter extends MouseAdapter
{
   private final WDTable table;

   TableClicMouseAdapter(WDTable _table)
   {
      table=_table;
   }

   public void mouseClicked(MouseEvent e)
   {
      WDTable.gererClicSouris(table,e);
   }

   public void mousePressed(MouseEvent e)
   {
      WDTable.gererClicSouris(table,e);
   }

   public void mouseReleased(MouseEvent e)
   {
      WDTable.gererClicSouris(table,e);
   }
}
