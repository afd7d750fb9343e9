/*
 * Keeps a pager reference but overrides no callback, so motion events do nothing.
 */
package fr.pcsoft.wdjava.ui.table.paging;

import java.awt.event.MouseMotionAdapter;

class DragMotionAdapter extends MouseMotionAdapter {
   final VirtualFileTablePager pager;

   DragMotionAdapter(VirtualFileTablePager pager) {
      super();
      this.pager = pager;
   }
}
