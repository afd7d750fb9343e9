/*
 * Handles the wait dialog's button press by cancelling the current job through the shared
 * PrintManager instance.
 */
package fr.pcsoft.wdjava.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
  final WaitDialog dialog;

  CloseButtonListener(WaitDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent actionevent) {
    PrintManager.getInstance().cancel();
  }
}
