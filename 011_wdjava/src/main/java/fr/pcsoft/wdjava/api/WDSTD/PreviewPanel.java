/*
 * A panel shown beside a JFileChooser that previews the selected image and lets the user choose
 * how it is made transparent. The chooser's property changes reach a FileChosenListener, and the
 * checkbox, combo and button each get their own listener, all holding this panel. updatePreview
 * records the file and redraws the preview through makeTransparent, which ImagePreviewDialog also
 * calls for its full-size view. The package-level static accessors expose the selected file and
 * the dialog slot to those helpers.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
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
import javax.swing.SwingConstants;

/**
* Composant de prévisualisation et de sélection des options de l'aperçu
*/
class PreviewPanel extends JPanel
{
   private JFileChooser fileChooser;
   private JCheckBox checkBox;
   private JLabel infoLabel;
   private JComboBox transparencyCombo;
   private JButton button;
   private JLabel previewLabel;
   private File selectedFile;
   /**
    * In this code the dialog is set only through setDialog, so both getDialog methods return null
    * until that has been called.
    */
   private JDialog dialog;

   /**
    * Texts for the labels, the combo entries and the BorderLayout constraints, read by fixed
    * index.
    */
   private static String[] texts = {decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars(""))};

   public PreviewPanel(JFileChooser jfc)
   {
      fileChooser = jfc;
      setLayout(new BorderLayout());
      JPanel p1 = new JPanel();
      p1.setLayout(new BoxLayout(p1, BoxLayout.Y_AXIS));
      checkBox = new JCheckBox(WDMSG.getErrorMessage(texts[1]));
      // The preview starts enabled. When the checkbox is unchecked, updatePreview clears the image
      // and disables the button.
      checkBox.setSelected(true);
      checkBox.addItemListener(new FileTypeItemListener(this));
      JPanel p2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      p2.add(checkBox);
      infoLabel = new JLabel(WDMSG.getErrorMessage(texts[6]) + texts[10]);
      transparencyCombo = new JComboBox();
      /*
      * Création des options de transparence
      */
      transparencyCombo.addItem(WDMSG.getErrorMessage(texts[3]));
      transparencyCombo.addItem(WDMSG.getErrorMessage(texts[7]));
      transparencyCombo.addItem(WDMSG.getErrorMessage(texts[5]));
      transparencyCombo.addItemListener(new FilterItemListener(this));
      JPanel p3 = new JPanel();
      p3.add(infoLabel);
      p3.add(transparencyCombo);
      JPanel p5 = new JPanel();
      button = new JButton(WDMSG.getErrorMessage(texts[8]) + texts[2]);
      button.addActionListener(new NewFolderListener(this));
      
      p5.add(button);
      p1.add(p2);
      p1.add(p3);
      add(p1, texts[4]);

      JPanel p4 = new JPanel(new BorderLayout());
      p4.setBorder(BorderFactory.createLoweredBevelBorder());
      previewLabel = new JLabel();
      previewLabel.setVerticalAlignment(SwingConstants.CENTER);
      previewLabel.setHorizontalAlignment(SwingConstants.CENTER);
      // The same constraint string places the label inside p4 and places p4 inside this panel.
      p4.add(previewLabel, texts[9]);
      add(p4, texts[9]);
      add(p5, texts[0]);

      fileChooser.addPropertyChangeListener(new FileChosenListener(this));
   }

   /**
   * Mise à jour de la prévisualisation
   */
   public void updatePreview(File f)
   {
      // The file is stored even when the preview is off, so the static getSelectedFile still
      // reports it.
      selectedFile = f;
      if (checkBox.isSelected())
      {
         // A null file while previewing leaves the previous image and button state as they were.
         if (selectedFile != null)
         {
            ImageIcon ico = new ImageIcon(selectedFile.getPath());
            
            // getScaledInstance with a height of -1 keeps the aspect ratio, so a 400×300 image
            // becomes 200×150. Images 200 pixels wide or narrower keep their size.
            if (ico.getIconWidth() > 200)
            {
               ico = new ImageIcon(ico.getImage().getScaledInstance(200, -1, Image.SCALE_DEFAULT));
            }
            ImageIcon icoTransparent = new ImageIcon(makeTransparent(ico.getImage()));
            previewLabel.setIcon(icoTransparent);

            button.setEnabled(true);
         }
      }
      else
      {
         previewLabel.setIcon(null);
         button.setEnabled(false);
      }
   }

   /**
   * Retourne le cadre de prévisualisation
   */
   public JDialog getDialog()
   {
      return dialog;
   }

   /**
   * Définit la transparence de l'image retournée
   */
   public Image makeTransparent(Image img)
   {
      // Index 0, and any other value including -1 when nothing is selected, returns the image
      // untouched.
      switch (transparencyCombo.getSelectedIndex())
      {
         default:

            return img;

         case 1:

            if (img != null)
            {
               // The image is copied into an ARGB buffer so its pixels can be read and given
               // alpha. Math.max(1, ...) keeps the buffer valid when getWidth or getHeight return
               // -1 before the image is loaded; in that case the loops below do nothing.
               BufferedImage image = new BufferedImage(Math.max(1, img.getWidth(null)), Math.max(1, img.getHeight(null)), BufferedImage.TYPE_INT_ARGB);
               Graphics g = image.createGraphics();
               g.drawImage(img, 0, 0, null);

               // Only exact opaque magenta, 0xFFFF00FF, is replaced, and it becomes fully
               // transparent white, 0x00FFFFFF. Near-magenta pixels produced by smoothing or
               // scaling stay visible.
               Color transparencyColor = new Color(255, 0, 255);
               int colorTransparent = transparencyColor.getRGB();
               Color transparencyReplacementColor = new Color(255, 255, 255, 0);
               int colorReplacement = transparencyReplacementColor.getRGB();

               for (int i = 0; i < img.getHeight(null); i++)
                  for (int j = 0; j < img.getWidth(null); j++)
                  {
                     if (image.getRGB(j, i) == colorTransparent)
                     {
                        image.setRGB(j, i, colorReplacement);
                     }
                  }
               return image;
            }
            break;
            
         case 2:

            if (img != null)
            {
               BufferedImage image = new BufferedImage(Math.max(1, img.getWidth(null)), Math.max(1, img.getHeight(null)), BufferedImage.TYPE_INT_ARGB);
               Graphics g = image.createGraphics();
               g.drawImage(img, 0, 0, null);

               // The key colour is taken from the top-left pixel. If that pixel is opaque black
               // 0xFF000000, every pixel of exactly that colour becomes transparent, wherever it
               // is in the image.
               int colorTransparent = image.getRGB(0, 0);
               Color transparencyReplacementColor = new Color(255, 255, 255, 0);
               int colorReplacement = transparencyReplacementColor.getRGB();

               for (int i = 0; i < img.getHeight(null); i++)
                  for (int j = 0; j < img.getWidth(null); j++)
                  {
                     if (image.getRGB(j, i) == colorTransparent)
                     {
                        image.setRGB(j, i, colorReplacement);
                     }
                  }

               return image;
            }
            break;
      }
      // This line is reached only from cases 1 and 2 when img is null.
      return null;
   }
	
   /**
    * These static accessors give the listeners and ImagePreviewDialog package-level access to the
    * private fields. setDialog returns the dialog it stored.
    */
   static File getSelectedFile(PreviewPanel p)
   {
      return p.selectedFile;
   }
   
   static JDialog getDialog(PreviewPanel p)
   {
      return p.dialog;
   }
	
   static JDialog setDialog(PreviewPanel p, JDialog d)
   {
      p.dialog = d;
      return p.dialog;
   }

   //--------------------------------------------------------------------------------------
   // Decode
   //--------------------------------------------------------------------------------------
	private static char[] xorChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2) chars[0] = (char)(chars[0] ^ 117);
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
				case 0: enc[i] = (char)(enc[i] ^ 71); break;
				case 1: enc[i] = (char)(enc[i] ^ 42); break;
				case 2: enc[i] = (char)(enc[i] ^ 106); break;
				case 3: enc[i] = (char)(enc[i] ^ 44); break;
				default: enc[i] = (char)(enc[i] ^ 117); break;
			}
   	}
   	return new String(enc).intern();
 	}
	
}
