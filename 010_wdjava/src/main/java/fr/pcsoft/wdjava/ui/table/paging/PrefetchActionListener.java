/*
 * Advances the browser's virtual table cursor by a batch of rows through the database driver, adds
 * the rows moved to loadedRows and refreshes the row count. A short batch triggers fetchAll;
 * remote and JNI errors go to their error handlers rather than propagating.
 */
package fr.pcsoft.wdjava.ui.table.paging;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.HFErrorHandler;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.HFRemoteException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrefetchActionListener implements ActionListener {
   final Browser browser;

   PrefetchActionListener(Browser browser) {
      this.browser = browser;
   }

   public void actionPerformed(ActionEvent event) {
      // The batch is 1.5 times the rows loaded, with a floor of 1000: 0 loaded gives 1500, and
      // 4000 gives 6000.
      long batchSize = (long)(Math.max(1000, this.browser.loadedRows) * 1.5);

      try {
         long moved = this.browser
            .connection
            .getDriver()
            .tableVirtualMove(this.browser.connection.getTableHandle(), this.browser.cursor.getCursorId(), batchSize, 0);
         // Fewer rows than requested: the end of the table was reached
         if (moved < batchSize) {
            this.browser.fetchAll();
         }

         this.browser.loadedRows += moved;
         this.browser.setRowCount(this.browser.getRowCount());
         // The current row is reapplied only once more rows are loaded than lines shown and the
         // view lists fewer records than counted.
         if (this.browser.loadedRows > this.browser.view.getNbLigneAffiche() && this.browser.view.getNbEnregAffiche() < this.browser.countRecords(false)) {
            this.browser.setCurrentRow(this.browser.getCurrentRow());
         }
      } catch (HFRemoteException e) {
         WDErreurManager.handleException(e);
      } catch (WDExceptionJNI e) {
         HFErrorHandler.handleJniException(e, this.browser.connection.getDriver());
      }
   }
}
