/*
 * Action handler that ignores the event itself and calls prefetch on its paged table each time it
 * fires.
 */
package fr.pcsoft.wdjava.ui.table.paging;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
   final TimerPagedTable table;

   RefreshActionListener(TimerPagedTable table) {
      this.table = table;
   }

   public void actionPerformed(ActionEvent event) {
      this.table.prefetch();
   }
}
