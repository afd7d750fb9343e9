/*
 * Builds an image preview side panel for a JFileChooser: a toggle, a scale-mode combo, a thumbnail
 * label and a button that opens a full-size dialog. The chooser's property events reach
 * updatePreview through FileChangeListener, which stores the file and redraws the thumbnail.
 * scaleImage applies the combo's mode both here and in ImagePreviewDialog. The package-private
 * fields file, fileChooser and imageDialog are shared with those listener and dialog classes.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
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

import fr.pcsoft.wdjava.ui.utils.ImageConverter;

@SuppressWarnings("serial")
public class PreviewPanel extends JPanel {

	private JCheckBox previewCheckBox;

	private JLabel infoLabel;

	private JComboBox scaleCombo;

	private JButton loadButton;

	private JLabel imageLabel;

	JFileChooser fileChooser;

	/**
	 * Last file reported by the chooser, stored even when the preview is off;
	 * PreviewButtonListener and ImagePreviewDialog read it.
	 */
	File file;

	/**
	 * Full-size dialog currently shown, replaced by PreviewButtonListener; null until the first
	 * one opens.
	 */
	JDialog imageDialog;

	public PreviewPanel(JFileChooser chooser) {
		super();
		fileChooser = chooser;
		setLayout(new BorderLayout());

		JPanel previewOptionPanel = new JPanel();
		previewOptionPanel.setLayout(new BoxLayout(previewOptionPanel,
				BoxLayout.Y_AXIS));
		previewCheckBox = new JCheckBox(
				fr.pcsoft.wdjava.core.ressources.messages.MessageBundle
						.getMessage(labels[9]));
		// Preview starts enabled, so the first selection already shows a thumbnail.
		previewCheckBox.setSelected(true);
		previewCheckBox.addItemListener(new PreviewToggleListener(this));

		JPanel previewCheckBoxPanel = new JPanel(new FlowLayout(
				FlowLayout.LEFT));
		previewCheckBoxPanel.add(previewCheckBox);

		infoLabel = new JLabel(
				fr.pcsoft.wdjava.core.ressources.messages.MessageBundle
						.getMessage(labels[4])
						+ labels[8]);
		// The order of the three items sets the indices scaleImage switches on: 0 leaves the image
		// unchanged, while 1 and 2 select the two conversion modes.
		scaleCombo = new JComboBox();
		scaleCombo
				.addItem(fr.pcsoft.wdjava.core.ressources.messages.MessageBundle
						.getMessage(labels[10]));
		scaleCombo
				.addItem(fr.pcsoft.wdjava.core.ressources.messages.MessageBundle
						.getMessage(labels[0]));
		scaleCombo
				.addItem(fr.pcsoft.wdjava.core.ressources.messages.MessageBundle
						.getMessage(labels[5]));
		scaleCombo.addItemListener(new ReloadItemListener(this));

		JPanel infoPanel = new JPanel();

		infoPanel.add(infoLabel);
		infoPanel.add(scaleCombo);

		JPanel buttonPanel = new JPanel();

		loadButton = new JButton(
				fr.pcsoft.wdjava.core.ressources.messages.MessageBundle
						.getMessage(labels[6])
						+ labels[7]);
		loadButton.addActionListener(new PreviewButtonListener(this));

		// Stays disabled until updatePreview shows a thumbnail for a file.
		loadButton.setEnabled(false);
		buttonPanel.add(loadButton);

		previewOptionPanel.add(previewCheckBoxPanel);
		previewOptionPanel.add(infoPanel);

		// Layout constraint strings come from labels; labels[2] both places the image label inside
		// its panel and places that panel in this one.
		add(previewOptionPanel, labels[3]);

		JPanel previewPanel = new JPanel(new BorderLayout());
		previewPanel.setBorder(BorderFactory.createLoweredBevelBorder());
		imageLabel = new JLabel();
		imageLabel.setVerticalAlignment(SwingConstants.CENTER);
		imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		previewPanel.add(imageLabel, labels[2]);
		add(previewPanel, labels[2]);
		add(buttonPanel, labels[1]);

		// Registered last, after every component exists, because updatePreview dereferences
		// imageLabel and loadButton.
		fileChooser.addPropertyChangeListener(new FileChangeListener(this));
	}

	/**
	 * Drops every component and file reference; afterwards the panel cannot show previews, as
	 * updatePreview and scaleImage dereference these fields.
	 */
	public void clear() {
		fileChooser = null;
		previewCheckBox = null;
		infoLabel = null;
		scaleCombo = null;
		loadButton = null;
		imageLabel = null;
		file = null;
		imageDialog = null;
	}

	public void updatePreview(File newFile) {
		file = newFile;
		if (previewCheckBox.isSelected() && file != null) {

			// A file that ImageIcon cannot load reports a width of -1, so it skips the thumbnail
			// scaling below.
			ImageIcon imageIcon = new ImageIcon(file.getPath());
			// vignette limitée à 200 pixels de large
			if (imageIcon.getIconWidth() > 200) {
				// Height -1 keeps the aspect ratio: an 800x600 image becomes 200x150.
				imageIcon = new ImageIcon(imageIcon
						.getImage()
						.getScaledInstance(
								200,
								-1, Image.SCALE_DEFAULT));
			}
			// The scale mode is applied after thumbnailing, so any conversion works on the image
			// that is at most 200 pixels wide.
			ImageIcon icon = new ImageIcon(scaleImage(imageIcon.getImage()));

			imageLabel.setIcon(icon);
			loadButton.setEnabled(true);
		} else {
			imageLabel.setIcon(null);
			loadButton.setEnabled(false);
		}
	}

	public JDialog getImageDialog() {
		return imageDialog;
	}

	public Image scaleImage(Image image) {

		Image outputImage = null;
		// Indices follow the combo order; index 0, and -1 when nothing is selected, fall to
		// default and return the image untouched.
		switch (scaleCombo.getSelectedIndex()) {
		case 1:
			if (image == null)
				outputImage = null;
			else {
				outputImage = ImageConverter.convertImage(image);
			}
			break;
		case 2:
			if (image == null)
				outputImage = null;
			else {
				// Any Image is first turned into a BufferedImage, because convertBufferedImage
				// takes one.
				BufferedImage buffImage = ImageConverter.toBufferedImage(image);
				outputImage = ImageConverter.convertBufferedImage(buffImage);
			}
			break;
		// image inchangée
		default:
			outputImage = image;
			break;
		}

		return outputImage;
	}

	/**
	 * Built at class load: indices 1 to 3 serve as BorderLayout constraints, 7 and 8 as text
	 * suffixes, and the others as message keys.
	 */
	private static final String[] labels = { decode(decodeChars("")),
			decode(decodeChars("")),
			decode(decodeChars("")),
			decode(decodeChars("")),
			decode(decodeChars("")),
			decode(decodeChars("")),
			decode(decodeChars("")),
			decode(decodeChars("")),
			decode(decodeChars("")),
			decode(decodeChars("")),
			decode(decodeChars("")), };

	private static char[] decodeChars(String pEncodedText) {
		char[] vcResult = pEncodedText.toCharArray();
		if (vcResult.length < 2)
			vcResult[0] = (char) (27 ^ vcResult[0]);
		return vcResult;
	}

	private static String decode(char[] pCryptedText) {
		int vnLen, vnI;
		vnLen = pCryptedText.length;
		for (vnI = 0; vnI < vnLen; vnI++) {
			// The key cycles by index modulo 5 through 70, 30, 69, 54 and 27, so index 5 uses 70
			// again.
			pCryptedText[vnI] = (char) (pCryptedText[vnI] ^ (vnI % 5 == 0 ? 70
					: (vnI % 5 == 1 ? 30 : (vnI % 5 == 2 ? 69
							: (vnI % 5 == 3 ? 54 : 27)))));
		}
		return new String(pCryptedText).intern();
	}
}
