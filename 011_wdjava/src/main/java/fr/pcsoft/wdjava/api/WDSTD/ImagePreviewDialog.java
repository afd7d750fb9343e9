/*
 * Shows the file currently selected in a PreviewPanel at full size in a separate window, applying
 * the same transparency mode as the panel's preview. The constructor does all the work: it reads
 * the panel's file, builds the image, sizes the window to it with pack() and makes it visible.
 * Creating an instance is therefore what displays it, and since the dialog is not made modal, the
 * constructor returns at once.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
* Cadre de prévisualisation.
*/
class ImagePreviewDialog extends JDialog
{
   private JLabel imageLabel;
   private ImageIcon icon;
   private final PreviewPanel owner;
   /**
    * Layout constraint for the label in the content pane, built once when the class loads.
    */
   private static String constraint = decode(xorChars(""));
   
   public ImagePreviewDialog(PreviewPanel p)
   {
      owner = p;
      imageLabel = new JLabel();
      imageLabel.setVerticalAlignment(SwingConstants.CENTER);
      imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
      // With no file selected the dialog still opens, holding an empty label. Unlike
      // updatePreview, no 200-pixel scaling is applied here.
      if (PreviewPanel.getSelectedFile(owner) != null)
      {
         ImageIcon previewIcon = new ImageIcon(PreviewPanel.getSelectedFile(owner).getPath());
         previewIcon.setImage(owner.makeTransparent(previewIcon.getImage()));
         imageLabel.setIcon(previewIcon);
      }
      getContentPane().add(imageLabel, constraint);
      pack();
      setVisible(true);
   }
   //--------------------------------------------------------------------------------------
   // Decode
   //--------------------------------------------------------------------------------------
   private static char[] xorChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2) chars[0] = (char)(chars[0] ^ 88);
      return chars;
   }

   //--------------------------------------------------------------------------------------
   // Decode
   //--------------------------------------------------------------------------------------
   private static String decode(char[] enc)
   {
      // Each character is XORed with one of five constants chosen by its index modulo 5, then the
      // string is interned.
      for (int i=0, len=enc.length; i<len; i++)
      {
         switch (i % 5)
         {
            case 0: enc[i] = (char)(enc[i] ^ 27); break;
            case 1: enc[i] = (char)(enc[i] ^ 49); break;
            case 2: enc[i] = (char)(enc[i] ^ 25); break;
            case 3: enc[i] = (char)(enc[i] ^ 87); break;
            default: enc[i] = (char)(enc[i] ^ 88); break;
         }
      }
      return new String(enc).intern();
   }

}
