/*
 * A window that shows the owner panel's selected file at full size, using the owner's current
 * transparency mode. The constructor builds, sizes and shows the window in one step.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;

class PreviewDialog extends JDialog {
   private JLabel imageLabel;
   private ImageIcon previewIcon;
   private final FilePreviewPanel owner;
   private static String LABEL_POSITION = xorDecode(toXorChars(""));

   public PreviewDialog(FilePreviewPanel owner) {
      this.owner = owner;
      this.imageLabel = new JLabel();
      this.imageLabel.setVerticalAlignment(0);
      this.imageLabel.setHorizontalAlignment(0);

      // With no selected file, the label stays empty and the dialog packs to its minimum size.
      if (FilePreviewPanel.getSelectedFile(owner) != null) {
         ImageIcon icon = new ImageIcon(FilePreviewPanel.getSelectedFile(owner).getPath());
         // Reuses the panel's transparency logic, so the large view matches the thumbnail's mode.
         icon.setImage(owner.applyTransparency(icon.getImage()));
         this.imageLabel.setIcon(icon);
      }

      this.getContentPane().add(this.imageLabel, LABEL_POSITION);
      // pack sizes the window to the unscaled image.
      this.pack();
      // JDialog is not modal by default, so the constructor returns while the window is still
      // open.
      this.setVisible(true);
   }

  // Helpers for the XOR-encoded string constants
  private static char[] toXorChars(String var0) {
    char[] chars = var0.toCharArray();
    if (chars.length < 2 && chars.length > 0)
      chars[0] ^= 61;
    return chars;
  }

  private static String xorDecode(char[] chars) {
    for (int i = 0, len = chars.length; i < len; i++) {
      chars[i] ^= switch (i % 5) {
        case 0 -> 45;
        case 1 -> 57;
        case 2 -> 58;
        case 3 -> 102;
        default -> 61;
      };
    }
    return new String(chars).intern();
  }
}
