/*
 * A modal dialog that shows the accessory's current file as an image in a scroll pane. An image
 * larger than the owner's screen is shrunk to fit, and every image first passes through the
 * accessory's transformImage. The constructor does all the work and ends by showing the dialog,
 * which blocks until it is closed.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import fr.pcsoft.wdjava.ui.image.ImageLoader;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

class ImagePreviewDialog extends JDialog {
   private final JLabel imageLabel;
   final PreviewAccessory accessory ;
   /**
    * Built once at class load and used as the constraint when adding the scroll pane.
    */
   private static final String layoutConstraint = decodeString(decodeChars(""));

   public ImagePreviewDialog(PreviewAccessory argAccessory, Window owner) {
      // The owner must be a JDialog, or this cast throws ClassCastException.
      super((JDialog)owner, true);
      this.imageLabel = new JLabel();
      this.accessory = argAccessory;
      // Read before any size is set. It is later subtracted from the screen size to leave room
      // around a scaled image.
      Dimension _minimumSize = this.getMinimumSize();
      this.setSize(100, 100);
      this.imageLabel.setVerticalAlignment(0);
      this.imageLabel.setHorizontalAlignment(0);
      this.imageLabel.setBorder(BorderFactory.createEmptyBorder());
      JScrollPane imagePanel = new JScrollPane(this.imageLabel);
      this.getContentPane().add(imagePanel, layoutConstraint);
      if(this.accessory.currentFile != null) {
         Rectangle rect = GraphicsUtil.getScreenBounds(owner, true);
         BufferedImage image = ImageLoader.loadImage(argAccessory.currentFile.getPath());
         if(image != null) {
            int h = image.getHeight();
            int w = image.getWidth();
            boolean scaled = false;
            // Scaling uses the smaller of the width and height ratios, so the whole image fits.
            // For example, on a 1920x1080 screen with a 0x0 minimum size, a 3840x1080 image gives
            // min(0.5, 1.0) = 0.5 and becomes 1920x540. The dialog then takes the full screen
            // bounds.
            if(w > rect.width || h > rect.getHeight()) {
               scaled = true;
               double perc = Math.min((double)(rect.width - _minimumSize.width) / (double)w, (double)(rect.height - _minimumSize.height) / (double)h);
               image = GraphicsUtil.scaleImage(image, (int)((double)w * perc), (int)((double)h * perc), 3, 0, false);
               this.setBounds(rect);
            }

            BufferedImage filteredImage = (BufferedImage)this.accessory.transformImage(image);
            this.imageLabel.setIcon(new ImageIcon(filteredImage));
            // Only an unscaled image resizes the dialog to fit it and centres it on the owner; a
            // scaled image keeps the screen-sized bounds.
            if(!scaled) {
               this.pack();
               this.setLocationRelativeTo(owner);
            }
         }
      }

      // When no file is set, or the image fails to load, an empty 100x100 dialog is shown.
      this.setVisible(true);
   }

   // XOR-decodes the constant strings
   private static char[] decodeChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 123);
      }

      return chars;
   }

   private static String decodeString(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 16;
            break;
         case 1:
            key = 56;
            break;
         case 2:
            key = 29;
            break;
         case 3:
            key = 70;
            break;
         default:
            key = 123;
         }

         chars[i] = (char)(current ^ key);
      }

      return (new String(chars)).intern();
   }
}
