/*
 * Replaces the owner panel's preview dialog on each action: it hides the current dialog if one
 * exists, then builds a new PreviewDialog for the panel and stores it back.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReopenActionListener implements ActionListener {

    private final FilePreviewPanel owner;

    ReopenActionListener(FilePreviewPanel o) {
        owner = o;
    }

    public void actionPerformed(ActionEvent e) {
        if (FilePreviewPanel.getDialogOf(owner) != null) {
            FilePreviewPanel.getDialogOf(owner).setVisible(false);
        }
        FilePreviewPanel.setDialog(
                owner, new PreviewDialog(owner));
    }

}
