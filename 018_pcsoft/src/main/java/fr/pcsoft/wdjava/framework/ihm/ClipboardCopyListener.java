/*
 * On each action, copies the dialog's message text to the system clipboard as plain text; the null
 * owner means no notice is received when the clipboard contents are later replaced.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClipboardCopyListener implements ActionListener {
    ClipboardCopyListener(MessageDialog p_dialog) {
        dialog=p_dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        final StringSelection ss=new StringSelection(MessageDialog.getMessage(dialog));
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss,null);
    }

    private final MessageDialog dialog;
}
