/*
 * On each resize, hides the table's search area and re-anchors its columns. Both steps are skipped
 * while the table has no scroll pane.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener
  extends ComponentAdapter
{
   final WDTable table;

   ResizeListener(WDTable table)
   {
      super();
      this.table = table;
   }
   @Override
   public void componentResized(ComponentEvent e)
   {
      if(table.scrollPane != null)
      {
         table.cacherZoneDeRecherche();
         table.ancrerColonne();
      }
   }
}
