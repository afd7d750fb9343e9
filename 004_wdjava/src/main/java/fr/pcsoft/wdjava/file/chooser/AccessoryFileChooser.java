/*
 * Adds an image-preview accessory to the base chooser. On close, it first lets the base class
 * reset its own state and then tells that accessory to clear its references.
 */
package fr.pcsoft.wdjava.file.chooser;

import javax.swing.JComponent;

public class AccessoryFileChooser extends FileChooser {
   public AccessoryFileChooser(String start, String wildcards, String title, String filters, String defaultExtension, int argFlags) {
      super(start, wildcards, title, filters, defaultExtension, argFlags);
      this.setAccessory(new PreviewAccessory(this));
   }

   public void close() {
      super.close();
      JComponent accessory = this.getAccessory();
      if(accessory != null && accessory instanceof PreviewAccessory) {
         ((PreviewAccessory)accessory).clearReferences();
      }

   }
}
