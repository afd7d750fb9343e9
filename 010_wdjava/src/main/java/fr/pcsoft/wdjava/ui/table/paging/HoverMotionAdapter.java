/*
 * Keeps a pager reference but overrides no callback, so mouse motion is ignored.
 */
package fr.pcsoft.wdjava.ui.table.paging;

import java.awt.event.MouseMotionAdapter;

class HoverMotionAdapter extends MouseMotionAdapter {
   final FileTableRowPager pager;

   HoverMotionAdapter(FileTableRowPager pager) {
      super();
      this.pager = pager;
   }
}
