/*
 * On each resize of the table's scroll pane, hides the search area first and then re-anchors the
 * columns.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TableScrollPaneResizeListener extends ComponentAdapter
{
   private final WDTable table;

   TableScrollPaneResizeListener(WDTable _table)
   {
      table=_table;
   }

   public void componentResized(ComponentEvent e)
   {
      table.cacherZoneDeRecherche();
      table.ancrerColonne();
   }
}
