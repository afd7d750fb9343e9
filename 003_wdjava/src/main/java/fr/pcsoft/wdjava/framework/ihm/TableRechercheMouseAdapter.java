/*
 * Hides the table's search area as soon as a mouse button is pressed on the listened component.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableRechercheMouseAdapter extends MouseAdapter
{
   private final WDTable table;

   TableRechercheMouseAdapter(WDTable _table)
   {
      table=_table;
   }

   public void mousePressed(MouseEvent e)
   {
      table.cacherZoneDeRecherche();
   }
}
