/*
 * Opens a window showing the image file currently selected in an ImagePreviewPanel, after that
 * panel's applyTransparency has processed the image.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Permet la prévisualisation (partielle) d'une image dans une fenetre.
 * 
 * 
 */
class ImagePreviewDialog extends JDialog {

  private JLabel imageLabel;
  private final ImagePreviewPanel owner;
  private static String layoutConstraint = decodeString(toXorChars(""));

  /**
   * Construit la fenetre de previsualisation.
   * 
   * @param owner le panneau propriétaire fournissant le fichier sélectionné
   */
  public ImagePreviewDialog(ImagePreviewPanel owner) {
    // Construction also displays the dialog: the label is filled, the window is packed to the
    // image size and then made visible, so creating an instance is enough to show it.
    super();
    this.owner = owner;
    imageLabel = new JLabel();
    imageLabel.setVerticalAlignment(SwingConstants.CENTER);
    imageLabel.setHorizontalAlignment(SwingConstants.CENTER);

    // With no selected file, the label stays empty and pack() gives a minimal window.
    if (ImagePreviewPanel.getSelectedFile(owner) != null) {
      ImageIcon icon = new ImageIcon(ImagePreviewPanel.getSelectedFile(owner).getPath());
      icon.setImage(owner.applyTransparency(icon.getImage()));
      imageLabel.setIcon(icon);
    }
    // The constraint string is used by the content pane's default BorderLayout.
    getContentPane().add(imageLabel, layoutConstraint);
    pack();
    setVisible(true);
  }

  private static char[] toXorChars(String s) {
    char[] result = s.toCharArray();
    if (result.length < 2)
      result[0] ^= 4;
    return result;
  }
  private static String decodeString(char[] result) {
    for (int i = 0, len = result.length; i < len; i++) {
      switch (i%5) {
        case 0 : result[i] ^= ' '; break; 
        case 1 : result[i] ^= 's'; break;
        case 2 : result[i] ^= 'L'; break; 
        case 3 : result[i] ^= '\\'; break; 
        default: result[i] ^= 4; break;
      }
    }
    return new String(result).intern();
  }
  
}
