/*
 * Sets the progress dialog's cancelled flag once its window has been closed, so isCancelled then
 * reports true.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter {
    final ProgressDialog dialog;

    DialogCloseListener(ProgressDialog dlg) {
        dialog = dlg;
    }

    public void windowClosed(WindowEvent e) {
        dialog.cancelled = true;
    }
}
