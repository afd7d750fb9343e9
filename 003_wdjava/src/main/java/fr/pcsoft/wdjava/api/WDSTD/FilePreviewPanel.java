/*
 * A side panel for a JFileChooser that shows a thumbnail of a file, with a checkbox turning
 * preview on or off, a combo box choosing a transparency mode, and a button for a larger view. The
 * constructor builds the widgets and registers listener objects that each hold this panel; one of
 * them is attached to the chooser's property changes. showPreview stores the file and redraws or
 * clears the thumbnail. applyTransparency is public so PreviewDialog can apply the same mode to
 * its full-size view. The static accessors give package classes access to the private file and
 * dialog fields.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

class FilePreviewPanel extends JPanel {
   private JFileChooser fileChooser;
   private JCheckBox previewCheckBox;
   private JLabel sizeLabel;
   private JComboBox transparencyCombo;
   private JButton pickButton;
   private JLabel previewLabel;
   /**
    * Holds the last file passed to showPreview, even when preview is off, so PreviewDialog can
    * still read it.
    */
   private File selectedFile;
   /**
    * Only assigned through the static setDialog; this class never creates the dialog itself.
    */
   private JDialog dialog;
   /**
    * Entries 4, 5 and 7 are used as BorderLayout positions. Entries 8, 10 and 0 label the three
    * combo items, in the order applyTransparency expects.
    */
   private static String[] decodedStrings = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
         xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
         xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

   public FilePreviewPanel(JFileChooser fileChooser) {
      boolean i = WDAPIFichier.flowFlag;
      this.fileChooser = fileChooser;
      this.setLayout(new BorderLayout());
      JPanel togglePanel = new JPanel();
      // Axis 1 is Y_AXIS, so the checkbox row sits above the size row.
      togglePanel.setLayout(new BoxLayout(togglePanel, 1));
      this.previewCheckBox = new JCheckBox(WDMSG.getMessage(decodedStrings[6]));
      // Preview starts switched on.
      this.previewCheckBox.setSelected(true);
      this.previewCheckBox.addItemListener(new CheckStateListener(this));
      // FlowLayout(0) is LEFT alignment.
      JPanel checkPanel = new JPanel(new FlowLayout(0));
      checkPanel.add(this.previewCheckBox);
      this.sizeLabel = new JLabel(WDMSG.getMessage(decodedStrings[1]) + decodedStrings[9]);
      this.transparencyCombo = new JComboBox();
      // The order of these three addItem calls defines the mode: index 0 means no change, 1 means
      // magenta removal, and 2 means corner-colour removal. Reordering them changes what each
      // entry does.
      this.transparencyCombo.addItem(WDMSG.getMessage(decodedStrings[8]));
      this.transparencyCombo.addItem(WDMSG.getMessage(decodedStrings[10]));
      this.transparencyCombo.addItem(WDMSG.getMessage(decodedStrings[0]));
      this.transparencyCombo.addItemListener(new ChoiceStateListener(this));
      JPanel sizePanel = new JPanel();
      sizePanel.add(this.sizeLabel);
      sizePanel.add(this.transparencyCombo);
      JPanel buttonPanel = new JPanel();
      this.pickButton = new JButton(WDMSG.getMessage(decodedStrings[2]) + decodedStrings[3]);
      this.pickButton.addActionListener(new ReopenActionListener(this));
      buttonPanel.add(this.pickButton);
      togglePanel.add(checkPanel);
      togglePanel.add(sizePanel);
      this.add(togglePanel, decodedStrings[4]);
      JPanel imagePanel = new JPanel(new BorderLayout());
      imagePanel.setBorder(BorderFactory.createLoweredBevelBorder());
      this.previewLabel = new JLabel();
      // Alignment 0 is CENTER on both axes, so smaller images sit in the middle.
      this.previewLabel.setVerticalAlignment(0);
      this.previewLabel.setHorizontalAlignment(0);
      imagePanel.add(this.previewLabel, decodedStrings[7]);
      this.add(imagePanel, decodedStrings[7]);
      this.add(buttonPanel, decodedStrings[5]);
      // The chooser listener is registered last, after every component it might touch exists.
      this.fileChooser.addPropertyChangeListener(new FileChangeListener(this));
      if (i) {
         WDObjet.flowToggle = !WDObjet.flowToggle;
      }

   }

   public void showPreview(File file) {
      this.selectedFile = file;
      if (this.previewCheckBox.isSelected()) {
         // With preview on and no file, the method returns early, so the previous thumbnail and
         // the button state stay as they were.
         if (this.selectedFile == null) {
            return;
         }

         ImageIcon icon = new ImageIcon(this.selectedFile.getPath());
         // Images wider than 200 px are scaled to 200 px wide. Height -1 keeps the aspect ratio,
         // so 800x600 becomes 200x150. Hint 1 is SCALE_DEFAULT. Narrower images are shown at their
         // own size.
         if (icon.getIconWidth() > 200) {
            icon = new ImageIcon(icon.getImage().getScaledInstance(200, -1, 1));
         }

         ImageIcon previewIcon = new ImageIcon(this.applyTransparency(icon.getImage()));
         this.previewLabel.setIcon(previewIcon);
         // The larger-view button is enabled only while a thumbnail is displayed.
         this.pickButton.setEnabled(true);
         if (!WDAPIFichier.flowFlag) {
            return;
         }
      }

      // Reached when the checkbox is off, which clears the thumbnail and disables the button.
      this.previewLabel.setIcon(null);
      this.pickButton.setEnabled(false);
   }

   public JDialog getDialog() {
      return this.dialog;
   }

   /**
    * Modes 1 and 2 return a new ARGB copy and leave the input untouched; a null input gives null.
    * Mode 0, and any unexpected index, returns the input itself.
    */
   public Image applyTransparency(Image image) {
      boolean i = WDAPIFichier.flowFlag;
      switch(this.transparencyCombo.getSelectedIndex()) {
      case 0:
      default:
         return image;
      case 1:
         // Magenta pixels become transparent
         if (image != null) {
            // Type 2 is TYPE_INT_ARGB, needed to store alpha. Math.max(1, …) guards against
            // getWidth/getHeight returning -1 before the size is known, since BufferedImage
            // rejects sizes below 1.
            BufferedImage magentaImage = new BufferedImage(Math.max(1, image.getWidth(null)), Math.max(1, image.getHeight(null)), 2);
            Graphics2D g2d = magentaImage.createGraphics();
            g2d.drawImage(image, 0, 0, null);
            // Only an exact match of opaque 255,0,255 is replaced; near-magenta pixels stay.
            int magentaRGB = (new Color(255, 0, 255)).getRGB();
            // Alpha 0 makes the replacement fully transparent, whatever its RGB values.
            int transparentRGB = (new Color(255, 255, 255, 0)).getRGB();

            for(int y = 0; y < image.getHeight(null); ++y) {
               for(int x = 0; x < image.getWidth(null); ++x) {
                  if (magentaImage.getRGB(x, y) == magentaRGB) {
                     magentaImage.setRGB(x, y, transparentRGB);
                  }

                  if (i) {
                     break;
                  }
               }

               if (i) {
                  break;
               }
            }

            return magentaImage;
         }

         return null;
      case 2:
         // Pixels matching the top-left corner become transparent
         if (image != null) {
            BufferedImage cornerImage = new BufferedImage(Math.max(1, image.getWidth(null)), Math.max(1, image.getHeight(null)), 2);
            Graphics2D g2d = cornerImage.createGraphics();
            g2d.drawImage(image, 0, 0, null);
            // The reference is whatever colour sits at pixel (0,0), so every pixel of exactly that
            // colour anywhere in the image turns transparent, including the corner itself.
            int cornerRGB = cornerImage.getRGB(0, 0);
            int transparentRGB = (new Color(255, 255, 255, 0)).getRGB();

            for(int y = 0; y < image.getHeight(null); ++y) {
               for(int x = 0; x < image.getWidth(null); ++x) {
                  if (cornerImage.getRGB(x, y) == cornerRGB) {
                     cornerImage.setRGB(x, y, transparentRGB);
                  }

                  if (i) {
                     break;
                  }
               }

               if (i) {
                  break;
               }
            }

            return cornerImage;
         }

         return null;
      }
   }

   static File getSelectedFile(FilePreviewPanel panel) {
      // Static accessors let package classes such as PreviewDialog read and write the private
      // fields.
      return panel.selectedFile;
   }

   static JDialog getDialogOf(FilePreviewPanel panel) {
      return panel.dialog;
   }

   static JDialog setDialog(FilePreviewPanel panel, JDialog dialog) {
      // Returns the dialog just stored, as a chained assignment.
      return panel.dialog = dialog;
   }

  // Helpers for the XOR-encoded string constants
  private static char[] toXorChars(String var0) {
    char[] chars = var0.toCharArray();
    // A one-character input has its only char XORed with 1 before xorDecode runs.
    if (chars.length < 2 && chars.length > 0)
      chars[0] ^= 1;
    return chars;
  }

  private static String xorDecode(char[] chars) {
    for (int i = 0, len = chars.length; i < len; i++) {
      // Each char is XORed with one of five key values chosen by index mod 5, then the result is
      // interned.
      chars[i] ^= switch (i % 5) {
        case 0 -> 43;
        case 1 -> 125;
        case 2 -> 22;
        case 3 -> 16;
        default -> 1;
      };
    }
    return new String(chars).intern();
  }
}
