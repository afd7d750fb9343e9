package fr.pcsoft.wdjava.file.chooser;

import fr.pcsoft.wdjava.ui.image.ImageLoader;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

/**
 * Boite de dialogue d'affichage de l'image de prévisualisation.
 * 
 * @see JDialog
 * @see JLabel
 */
class PreviewDialog extends JDialog {
	/**
	 * Label d'affichage de l'image de prévisualisation.
	 */
	private final JLabel imageLabel = new JLabel();

	final PreviewPanel aPreviewPanel;

	/**
	 * @param previewPanel Panneau de prévisualisation.
	 */
	public PreviewDialog(final PreviewPanel previewPanel, Window owner) {
		super((JDialog)owner,true);
		aPreviewPanel=previewPanel;
		Dimension minSize=getMinimumSize();
		setSize(100,100);
		imageLabel.setVerticalAlignment(JLabel.CENTER);
		imageLabel.setHorizontalAlignment(JLabel.CENTER);
		imageLabel.setBorder(BorderFactory.createEmptyBorder());
		// Ajout du scroll pane
		JScrollPane scrollPane = new JScrollPane(imageLabel);
		getContentPane().add(scrollPane,paneConstraint.length() > 0 ? paneConstraint : java.awt.BorderLayout.CENTER);
		// Affichage de l'image
		if (aPreviewPanel.selectedFile!=null) {
			// Récupération du rectangle associé à la fenêtre parent
			Rectangle rect = ImageUtil.getRectangleEcran(owner, true);
			// Récupération de l'image associée au fichier
			BufferedImage image = ImageLoader.loadImage(aPreviewPanel.selectedFile.getPath(), 0, 0);
			if (image != null) {
				int imgHeight = image.getHeight();
				int imgWidth = image.getWidth();
				boolean update = false;
				// Vérification de la taille de l'image
				if (imgWidth > rect.width || imgHeight > rect.getHeight()) {
					update = true;
					// Dimension en fonction du préview
					double rate = Math.min(
							(double) (rect.width-minSize.width) / imgWidth,
							(double) (rect.height-minSize.height) / imgHeight);
					image = ImageUtil.scaleImage(image, (int) (imgWidth * rate),
							(int) (imgHeight * rate), 3, false);
					setBounds(rect);
				}
				BufferedImage bufferedImage=ImageUtil.convertImage(image);
				imageLabel.setIcon(new ImageIcon(bufferedImage));
				if (!update) {
					pack();
					setLocationRelativeTo(owner);
				}
			}
		}
		setVisible(true);
	}
	
	
	private static final String paneConstraint = decodeString(toKeyChars(""));

	private static char[] toKeyChars(String str) {
		char[] carray=str.toCharArray();
		if (carray.length<2 && carray.length>0) {
			carray[0]^=0x33;
		}
		return carray;		
	}
	
	// Décodage par ou exclusif avec une clé cyclique de 5 valeurs
	private static String decodeString(char[] carray) {
		int len=carray.length;
		for (int i=0;i<len;i++) {
			int key;
			switch (i%5) {
			case 0:
				key=42;
				break;
			case 1:
				key=48;
				break;
			case 2:
				key=27;
				break;
			case 3:
				key=52;
				break;
			default:
				key=51;
				break;
			}
			carray[i]=(char)(carray[i]^key);
		}
		return new String(carray).intern();
	}

}
