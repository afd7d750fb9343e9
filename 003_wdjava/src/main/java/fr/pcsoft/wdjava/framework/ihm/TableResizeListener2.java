package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TableResizeListener2 extends ComponentAdapter
{
   private final WDTable table;

   TableResizeListener2(WDTable _table)
   {
      table=_table;
   }

   public void componentResized(ComponentEvent e)
   {
      table.cacherZoneDeRecherche();
      table.ancrerColonne();
   }
}
