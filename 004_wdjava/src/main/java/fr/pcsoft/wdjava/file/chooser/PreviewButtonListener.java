/*
 * Opens a new preview dialog for the accessory's current file, first hiding and disposing any
 * earlier one. It does nothing when no file is selected. The new dialog's owner is the window that
 * holds the file chooser.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class PreviewButtonListener implements ActionListener {
   final PreviewAccessory accessory ;

   PreviewButtonListener(PreviewAccessory argAccessory) {
      this.accessory = argAccessory;
   }

   public void actionPerformed(ActionEvent e) {
      if(accessory.currentFile != null) {
         if(this.accessory.dialog != null) {
            this.accessory.dialog.setVisible(false);
            this.accessory.dialog.dispose();
         }

         this.accessory.dialog = new ImagePreviewDialog(this.accessory, SwingUtilities.windowForComponent(accessory.fileChooser));
      }

   }
}
