package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter2
      extends MouseAdapter {

   private final WDTable table;

   TableMouseAdapter2(final WDTable __table) {
      table = __table;
   }

   @Override
   public void mousePressed(final MouseEvent e) {
      table.cacherZoneDeRecherche();
   }
}
