package fr.pcsoft.wdjava.file.chooser;

import fr.pcsoft.wdjava.ui.image.ImageLoader;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panneau accessoire de prévisualisation de l'image du fichier sélectionné
 * (vignette, case d'activation et bouton d'affichage en grand).
 */
class PreviewPanel extends JPanel {

	/**
	 * Fichier prévisualisé.
	 */
	File selectedFile;

	/**
	 * Boite de dialogue d'affichage en grand.
	 */
	JDialog previewDialog;

	/**
	 * Composant de sélection des fichiers.
	 */
	Component component;

	private final JCheckBox previewCheckBox = new JCheckBox("Preview", true);
	private final JLabel imageLabel = new JLabel();
	private final JButton showButton = new JButton("Show");

	PreviewPanel(JFileChooser chooser) {
		super(new BorderLayout());
		component = chooser;
		imageLabel.setPreferredSize(new Dimension(200, 200));
		imageLabel.setHorizontalAlignment(JLabel.CENTER);
		// Disabled until an image is shown.
		showButton.setEnabled(false);
		previewCheckBox.addItemListener(new FilterItemListener(this));
		showButton.addActionListener(new PreviewButtonListener(this));
		add(previewCheckBox, BorderLayout.NORTH);
		add(imageLabel, BorderLayout.CENTER);
		add(showButton, BorderLayout.SOUTH);
		// Registered after the child components are built, so a selection change finds them ready.
		chooser.addPropertyChangeListener(new SelectedFileListener(this));
	}

	/**
	 * Affiche la vignette de l'image du fichier (rien si ce n'est pas une image
	 * ou si la prévisualisation est désactivée).
	 */
	void updatePreview(File file) {
		selectedFile = file;
		// No file or an unchecked box gives no image; a null image clears the icon and disables
		// Show.
		BufferedImage image = file != null && previewCheckBox.isSelected() ? ImageLoader.loadImage(file.getPath(), 0, 0) : null;
		if (image != null && image.getWidth() > 200) {
			// Only images wider than 200 are scaled, keeping the ratio: 800x600 gives 200x150.
			// Math.max keeps a very flat image at least 1 pixel high (1000x3 would give 0). Tall,
			// narrow images are not scaled.
			image = ImageUtil.scaleImage(image, 200, Math.max(1, image.getHeight() * 200 / image.getWidth()), 3, true);
		}
		imageLabel.setIcon(image != null ? new ImageIcon(image) : null);
		showButton.setEnabled(image != null);
	}

	/**
	 * Libère la prévisualisation.
	 */
	void clearPreview() {
		imageLabel.setIcon(null);
		selectedFile = null;
		// Only the reference to the large view is dropped here.
		previewDialog = null;
	}
}
