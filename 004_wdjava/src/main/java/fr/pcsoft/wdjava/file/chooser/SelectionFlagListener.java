/*
 * Marks the given progress dialog as cancelled on any action event. The flag is only set here,
 * never cleared.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionFlagListener implements ActionListener {
   final ProgressDialog dialog ;

   SelectionFlagListener(ProgressDialog argDialog) {
      this.dialog = argDialog;
   }

   public void actionPerformed(ActionEvent e) {
      this.dialog.cancelled = true;
   }
}
