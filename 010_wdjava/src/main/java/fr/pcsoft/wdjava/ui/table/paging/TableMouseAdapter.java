/*
 * Any mouse click on the table hides its search zone; the pager's view is cast to WDTable, so it
 * must be one.
 */
package fr.pcsoft.wdjava.ui.table.paging;

import fr.pcsoft.wdjava.ui.champs.table.WDTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter extends MouseAdapter {
   final FileTableRowPager pager;

   TableMouseAdapter(FileTableRowPager pager) {
      super();
      this.pager = pager;
   }

   @Override
   public void mouseClicked(MouseEvent event) {
      ((WDTable)this.pager.view).cacherZoneDeRecherche();
   }
}
