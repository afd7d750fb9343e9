/*
 * Whenever a checked state changes, asks the owning FilePreviewPanel to preview the file it
 * currently reports as selected.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckStateListener implements ItemListener {

    private final FilePreviewPanel owner;

    CheckStateListener(FilePreviewPanel o) {
        owner = o;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.showPreview(FilePreviewPanel.getSelectedFile(owner));
    }

}
