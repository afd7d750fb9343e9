/*
 * A side panel for a JFileChooser that shows a thumbnail of a chosen image, with a checkbox that
 * switches the preview on or off, a combo that picks a transparency treatment, and a button. The
 * constructor builds the widgets and wires listeners that each receive this panel, including a
 * property-change listener on the chooser. updatePreview loads the image, shrinks it to at most
 * 200 pixels wide, runs it through applyTransparency according to the combo index and shows the
 * result. Static accessors read the chosen file and read or replace the dialog field of a given
 * panel.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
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

// Classe de gestion de l'aperçu
class ImagePreviewPanel extends JPanel {
	// Le composant
	private JFileChooser fileChooser;
	// La case à cocher d'affichage de l'aperçu
	private JCheckBox previewCheckBox;
	// Le libellé de la liste de transparence
	private JLabel comboLabel;
	// Composant de la transparence
	private JComboBox transparencyCombo;
	// le bouton de validation
	private JButton validateButton;
	// le label affichant l'aperçu de l'image
	private JLabel previewLabel;
	// Le fichier
	private File		selectedFile;
	// La boite de dialogue
	private JDialog			dialog;

	public ImagePreviewPanel(JFileChooser _fileChooser) {

		fileChooser = _fileChooser;

		setLayout(new BorderLayout());

		JPanel selectionPanel = new JPanel();
		selectionPanel.setLayout(new BoxLayout(selectionPanel, BoxLayout.Y_AXIS));

		previewCheckBox = new JCheckBox(WDMSG.getMessage(strings[4]));
		// Preview starts on, so updatePreview shows images until the box is cleared.
		previewCheckBox.setSelected(true);
		previewCheckBox.addItemListener(new PreviewCheckBoxListener(this));
		JPanel panelTop1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelTop1.add(previewCheckBox);

		comboLabel = new JLabel(WDMSG.getMessage(strings[0]) + strings[6]);
		transparencyCombo = new JComboBox();
		// Item order fixes the indices applyTransparency reads: this first item is index 0 (image
		// unchanged), the next two are 1 and 2.
		transparencyCombo.addItem(WDMSG.getMessage(strings[8]));
		transparencyCombo.addItem(WDMSG.getMessage(strings[2]));
		transparencyCombo.addItem(WDMSG.getMessage(strings[3]));
		transparencyCombo.addItemListener(new TransparencyComboListener(this));

		JPanel panelTop2 = new JPanel();
		panelTop2.add(comboLabel);
		panelTop2.add(transparencyCombo);

		JPanel panelBottom = new JPanel();
		validateButton = new JButton(WDMSG.getMessage(strings[10]) + strings[7]);
		validateButton.addActionListener(new ValidateButtonListener(this));
		panelBottom.add(validateButton);

		selectionPanel.add(panelTop1);
		selectionPanel.add(panelTop2);

		// strings[9], strings[1] and strings[5] act as BorderLayout constraints for the three
		// regions; the wrapper reuses strings[1] in its own BorderLayout.
		add(selectionPanel, strings[9]);
		
		JPanel wrapper = new JPanel(new BorderLayout());
		
		wrapper.setBorder(BorderFactory.createLoweredBevelBorder());

		previewLabel = new JLabel();
		previewLabel.setVerticalAlignment(SwingConstants.CENTER);
		previewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		
		wrapper.add(previewLabel, strings[1]);
		
		add(wrapper, strings[1]);
		add(panelBottom, strings[5]);

		// Ajout d'un listener sur les changements de propriétés du sélecteur
		fileChooser.addPropertyChangeListener(new FileChooserPropertyListener(this));
	}

	public void updatePreview(File f) {
		// Stored before the checkbox test, so getSelectedFile reports the latest file even while
		// preview is off.
		selectedFile = f;
		if (previewCheckBox.isSelected()) {
			// With preview on and a null file, the previous icon and button state stay as they
			// were.
			if (selectedFile != null) {
				ImageIcon icon = new ImageIcon(selectedFile.getPath());
				if (icon.getIconWidth() > 200) {
					// A height of -1 keeps the aspect ratio: a 400 by 300 image becomes 200 by
					// 150; images 200 wide or less keep their size.
					icon = new ImageIcon(icon.getImage().getScaledInstance(200, -1, Image.SCALE_DEFAULT));
				}
				ImageIcon icon2 = new ImageIcon(applyTransparency(icon.getImage()));
				previewLabel.setIcon(icon2);
				validateButton.setEnabled(true);
			}
		} else {
			// Preview off clears the icon and disables the button whatever the file is.
			previewLabel.setIcon(null);
			validateButton.setEnabled(false);
		}
	}

	public JDialog getDialog() {
		// Null until setDialog has stored a dialog.
		return dialog;
	}

	public Image applyTransparency(Image image) {
		// Stays null only when case 1 or 2 receives a null image.
		Image resultImage = null;
		// Index 0, or -1 when nothing is selected, falls to default and returns the image
		// unchanged.
		switch (transparencyCombo.getSelectedIndex()) {
			default:
				// nothing to do
				resultImage = image;
				break;
			case 1:
				// magenta to transparent
				// create a BufferedImage in TYPE_INT_ARGB
				if(image!=null){
					// Math.max(1, ...) keeps both sizes positive, since BufferedImage rejects zero
					// or negative sizes and getWidth(null) returns -1 while the size is not yet
					// known; in that case the loops below run zero times.
					BufferedImage tempImage = new BufferedImage(Math.max(1,image.getWidth(null)),Math.max(1,image.getHeight(null)),BufferedImage.TYPE_INT_ARGB);					
					tempImage.createGraphics().drawImage(image,0,0,null);
					// get transparent color
					int transparentColorCode = new Color(255,0,255).getRGB();
					int transparentAlfaColorCode = new Color(255,255,255,0).getRGB();
					// replace color
					for(int y = 0;y<image.getHeight(null);y++){
						for(int x = 0;x<image.getWidth(null);x++){
							if(tempImage.getRGB(x,y)==transparentColorCode){
								tempImage.setRGB(x,y,transparentAlfaColorCode);
							}
						}
					}
					resultImage = tempImage;
				}
				break;
			case 2:
				// color 0,0 to transparent
				// create a BufferedImage in TYPE_INT_ARGB
				if(image!=null){
					BufferedImage tempImage = new BufferedImage(Math.max(1,image.getWidth(null)),Math.max(1,image.getHeight(null)),BufferedImage.TYPE_INT_ARGB);					
					tempImage.createGraphics().drawImage(image,0,0,null);
					// get transparent color					
					int transparentColorCode = tempImage.getRGB(0,0);
					int transparentAlfaColorCode = new Color(255,255,255,0).getRGB();
					// replace color
					for(int y = 0;y<image.getHeight(null);y++){
						for(int x = 0;x<image.getWidth(null);x++){
							if(tempImage.getRGB(x,y)==transparentColorCode){
								tempImage.setRGB(x,y,transparentAlfaColorCode);
							}
						}
					}
					resultImage = tempImage;
				}
				break;
		}
		return resultImage;
	}

	/**
	 * Static accessors that read or replace private fields of a given panel from elsewhere in the
	 * package.
	 */
	static File getSelectedFile(ImagePreviewPanel panel) {
		return panel.selectedFile;
	}

	static JDialog getDialog(ImagePreviewPanel panel) {
		return panel.dialog;
	}

	/**
	 * Returns the dialog it was given, so a caller can store and use it in one expression.
	 */
	static JDialog setDialog(ImagePreviewPanel panel, JDialog newDialog) {
		panel.dialog = newDialog;
		return newDialog;
	}

	/**
	 * Eleven entries built at class load; the constructor uses them as message keys, label
	 * suffixes and layout constraints.
	 */
	private static String[]		strings	= {
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))
	};

	private static char[] toXorChars(String strValue){
		char[] result = strValue.toCharArray();
		if(result.length<2){
			result[0] = (char) (result[0] ^ 0x9);
		}
		return result;
	}

	/**
	 * Changes the array in place, XORing each char with one of five constants chosen by its index
	 * modulo 5, then interns the result.
	 */
	private static String xorDecode(char[] byValue){
		int nPasIndex = 0;
		int nItLength = byValue.length;
		while(nItLength>nPasIndex){
			switch(nPasIndex%5){
				case 0:byValue[nPasIndex] = (char) (byValue[nPasIndex] ^ 0x3);break;
				case 1:byValue[nPasIndex] = (char) (byValue[nPasIndex] ^ 0x75);break;
				case 2:byValue[nPasIndex] = (char) (byValue[nPasIndex] ^ 0x7);break;
				case 3:byValue[nPasIndex] = (char) (byValue[nPasIndex] ^ 0x67);break;
				default:byValue[nPasIndex] = (char) (byValue[nPasIndex] ^ 0x9);break;
			}
			nPasIndex++;
		}
		return String.valueOf(byValue).intern();
	}

}
