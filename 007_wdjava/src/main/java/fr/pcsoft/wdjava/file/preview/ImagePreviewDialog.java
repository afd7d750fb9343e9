/*
 * Modal dialog that shows the panel's current file in a scroll pane and opens itself from its
 * constructor. It loads the image, shrinks it proportionally when it exceeds the screen bounds,
 * applies the panel's scale mode, then either packs and centres itself or fills the screen area.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import fr.pcsoft.wdjava.ui.utils.ImageConverter;
import fr.pcsoft.wdjava.ui.flags.ImageLoader;

class ImagePreviewDialog extends JDialog {

	private final JLabel imageLabel;
	final PreviewPanel owner;

	public ImagePreviewDialog(PreviewPanel previewPanel, Window window) {
		// The window must be a JDialog or the cast throws; true makes the dialog modal, so the
		// setVisible call at the end blocks the constructor until the dialog is closed.
		super((JDialog) window, true);
		imageLabel = new JLabel();
		owner = previewPanel;

		// Read before any content is added, this minimum size acts as a margin subtracted from the
		// screen size when shrinking.
		Dimension d = getMinimumSize();
		setSize(100, 100);
		imageLabel.setVerticalAlignment(SwingConstants.CENTER);
		imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		imageLabel.setBorder(BorderFactory.createEmptyBorder());

		JScrollPane scrollPane = new JScrollPane(imageLabel);
		getContentPane().add(scrollPane, scrollPosition);
		if (owner.file != null) {

			Rectangle screenBounds = ImageConverter.getScreenBounds(window, true);

			BufferedImage img = ImageLoader.loadImage(owner.file.getPath());
			if (img != null) {
				int height = img.getHeight();
				int width = img.getWidth();
				boolean resized = false;
				// image plus grande que l'écran : réduction proportionnelle
				if (width > screenBounds.width || height > screenBounds.getHeight()) {
					resized = true;
					// The smaller ratio keeps the aspect: with a 1920x1080 screen, a zero margin
					// and a 3840x1080 image, the factor is min(0.5, 1.0) = 0.5, giving 1920x540.
					double factor = Math.min((screenBounds.width - d.width) / (double) width, (screenBounds.height - d.height) / (double) height);

					img = ImageConverter.resize(img, (int) (factor * width),
						(int) (factor * height), 3, false);

					// Resized images take the whole screen area, and pack is skipped for them
					// below.
					setBounds(screenBounds);
				}
				// The cast assumes scaleImage returns a BufferedImage; in the default mode it
				// returns img itself.
				BufferedImage im = (BufferedImage) owner.scaleImage(img);
				imageLabel.setIcon(new ImageIcon(im));
				if (!resized) {
					pack();
					setLocationRelativeTo(window);
				}
			}
		}
		setVisible(true);

	}

	private static final String scrollPosition = decode(decodeChars(""));

	private static char[] decodeChars(String pEncodedText) {
		char[] vcResult = pEncodedText.toCharArray();
		if (vcResult.length < 2)
			vcResult[0] = (char) (39 ^ vcResult[0]);
		return vcResult;
	}

	private static String decode(char[] pCryptedText) {
		int vnLen, vnI;
		vnLen = pCryptedText.length;
		for (vnI = 0; vnI < vnLen; vnI++) {
			pCryptedText[vnI] = (char) (pCryptedText[vnI] ^ (vnI % 5 == 0 ? 90
					: (vnI % 5 == 1 ? 113 : (vnI % 5 == 2 ? 32
							: (vnI % 5 == 3 ? 80 : 39)))));
		}
		return new String(pCryptedText).intern();
	}
}
