/*
 * Redraws the accessory's preview of its current file whenever the item this listener watches
 * changes state.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PreviewItemListener implements ItemListener {
   final PreviewAccessory accessory ;

   PreviewItemListener(PreviewAccessory argAccessory) {
      this.accessory = argAccessory;
   }

   public void itemStateChanged(ItemEvent e) {
      this.accessory.updatePreview(this.accessory.currentFile);
   }
}
