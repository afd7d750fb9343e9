/*
 * Runnable whose run sets the shared resetPending flag on its pager to true.
 */
package fr.pcsoft.wdjava.ui.table.paging;

class FlagResetTask implements Runnable {
   final FileTableRowPager pager;

   FlagResetTask(FileTableRowPager pager) {
      this.pager = pager;
   }

   public void run() {
      this.pager.resetPending = true;
   }
}
