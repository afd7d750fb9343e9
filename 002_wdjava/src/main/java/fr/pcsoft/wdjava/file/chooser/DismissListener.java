/*
 * Sets the progress dialog's cancelled flag on every action event from the component it is
 * registered on.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DismissListener
    implements ActionListener
{
    final ProgressDialog dialog;

    DismissListener (final ProgressDialog dialog)
    {
        super();
        this.dialog = dialog;
    }

    public void actionPerformed(
        final ActionEvent event)
    {
        dialog.cancelled = true;
    }
}
