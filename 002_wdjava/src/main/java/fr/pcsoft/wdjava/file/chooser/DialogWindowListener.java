/*
 * Marks a progress dialog as cancelled when its window closes, by setting the cancelled field that
 * the dialog exposes to other code.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Catches close button on frame.
 */
class DialogWindowListener
    extends WindowAdapter
{
    final ProgressDialog dialog;

    DialogWindowListener(
        final ProgressDialog progressDialog)
    {
        super();
        dialog = progressDialog;
    }

    @Override
    public void windowClosed(
        final WindowEvent e)
    {
        dialog.cancelled = true;
    }
}
