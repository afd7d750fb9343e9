/*
 * On any checkbox state change, runs the preview again for the accessory's current file, so
 * unchecking clears it and checking shows it again.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PreviewToggleListener implements ItemListener {
    
    final PreviewAccessory accessory;

    PreviewToggleListener(PreviewAccessory a) {
        accessory = a;
    }

    public void itemStateChanged(ItemEvent e) {
        accessory.updatePreview(accessory.currentFile);
    }
  }
