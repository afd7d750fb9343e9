/*
 * Side panel for a JFileChooser that shows a thumbnail of the selected file. The constructor
 * builds a preview checkbox, a combo with three transform choices, an action button and a centered
 * preview label, then registers a FileChangeListener on the chooser so that selection changes
 * reach updatePreview. updatePreview loads the file as an ImageIcon, scales wide images down to
 * 200 pixels, applies the selected transform and enables the button. The checkbox listener re-runs
 * updatePreview with currentFile, and clearReferences nulls every field.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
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

import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

public class PreviewAccessory extends JPanel {
	JFileChooser fileChooser;

	private JCheckBox previewCheckBox;

	private JLabel scaleLabel;

	private JComboBox transformCombo;

	private JButton actionButton;

	private JLabel previewLabel;

	/**
	 * The last file given to updatePreview, possibly null; PreviewToggleListener previews it again
	 * when the checkbox changes.
	 */
	File currentFile;

	/**
	 * In this class it is only read by getDialog and cleared by clearReferences; code elsewhere in
	 * the package may set it.
	 */
	JDialog dialog;

	public PreviewAccessory(JFileChooser chooser) {
		super();
		fileChooser = chooser;
		setLayout(new BorderLayout());
		JPanel northPanel = new JPanel();
		northPanel.setLayout(new BoxLayout(northPanel, BoxLayout.Y_AXIS));

		previewCheckBox = new JCheckBox(MessageBuilder.getMessage(labels[7],new String[]{}));
		// The preview starts switched on, so the first selection is shown at once.
		previewCheckBox.setSelected(true);
		previewCheckBox.addItemListener(new PreviewToggleListener(this));
		JPanel cbp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		cbp.add(previewCheckBox);

		scaleLabel = new JLabel(MessageBuilder.getMessage(labels[10],new String[]{}) 
										+ labels[2]);
		
		transformCombo = new JComboBox();
		// The item order fixes the index read by transformImage: 0 leaves the image as is, 1
		// converts it, and 2 adjusts it and then converts it.
		transformCombo.addItem(MessageBuilder.getMessage(labels[8],new String[]{}));
		transformCombo.addItem(MessageBuilder.getMessage(labels[5],new String[]{}));
		transformCombo.addItem(MessageBuilder.getMessage(labels[4],new String[]{}));
		transformCombo.addItemListener(new PreviewItemListener(this));
		
		JPanel scp = new JPanel();
		scp.add(scaleLabel);
		scp.add(transformCombo);

		JPanel bp = new JPanel();
		actionButton = new JButton(MessageBuilder.getMessage(labels[1],new String[]{}) + labels[6]);
		actionButton.addActionListener(new PreviewButtonListener(this));
		// The button stays disabled until updatePreview shows an image.
		actionButton.setEnabled(false);
		bp.add(actionButton);
		northPanel.add(cbp);
		northPanel.add(scp);
		add(northPanel,labels[9]);

		JPanel imgp = new JPanel(new BorderLayout());
		imgp.setBorder(BorderFactory.createLoweredBevelBorder());
		previewLabel = new JLabel();
		previewLabel.setVerticalAlignment(JLabel.CENTER);
		previewLabel.setHorizontalAlignment(JLabel.CENTER);
		imgp.add(previewLabel,labels[0]);
		add(imgp,labels[0]);
		add(bp,labels[3]);

		// The listener receives every property change of the chooser and itself filters for the
		// one it forwards.
		this.fileChooser
						.addPropertyChangeListener(new FileChangeListener(this));
	}


	/**
	 * Call this only once no more selection events can arrive, since updatePreview and
	 * transformImage use the fields nulled here.
	 */
	public void clearReferences() {
		fileChooser = null;
		previewCheckBox = null;
		scaleLabel = null;
		transformCombo = null;
		actionButton = null;
		previewLabel = null;
		currentFile = null;
		dialog = null;
	}


	public void updatePreview(File f) {
		currentFile = f;

		// With the preview off or no file, the icon is cleared and the button disabled. A file
		// that is not an image gives an ImageIcon of width -1, so scaling is skipped.
		if (previewCheckBox.isSelected() && currentFile != null) {
			ImageIcon image = new ImageIcon(currentFile.getPath());

			// Images wider than 200 pixels are scaled to width 200, and height -1 keeps the aspect
			// ratio, e.g. 800×600 becomes 200×150.
			if (image.getIconWidth() > 200)
				image = new ImageIcon(image.getImage().getScaledInstance(200,
								-1,Image.SCALE_DEFAULT));

			// The transform runs after scaling, so it works on the smaller image.
			ImageIcon scaledImage = new ImageIcon(transformImage(image.getImage()));
			previewLabel.setIcon(scaledImage);

			actionButton.setEnabled(true);

		} else {
			previewLabel.setIcon(null);
			actionButton.setEnabled(false);
		}
	}

	public JDialog getDialog() {
		return dialog;
	}

	public Image transformImage(Image inputImage) {
		// Index -1, meaning no selection, and any other index not listed fall to default and
		// return the input unchanged.
		switch (transformCombo.getSelectedIndex()) {
			case 0:
				return inputImage;

			case 1:
				// A null input gives null rather than being passed to GraphicsUtil.
				return inputImage==null ? null:GraphicsUtil.convertImage(inputImage);

			case 2:
				return inputImage==null ? null:GraphicsUtil.convertImage(GraphicsUtil.adjustImage(inputImage));

			default:
				return inputImage;
		}
	}

	/**
	 * Texts and BorderLayout constraints used above; labels[0] places both the preview label
	 * inside its panel and that panel inside this one.
	 */
	private final static String[] labels={
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
            };

    private static char[] toChars(String s)
    {
    	char[] c=s.toCharArray();
        // Input shorter than two characters has its first character XORed with 99 before decode
        // runs.
        if (c.length<2)
            c[0]^=99;
        return c;
    }

    // XOR-decodes an obfuscated string
    private static String decode(char[] c)
    {
    	// The keys by position modulo 5 are 11, 77, 99, 94 and 99, e.g. index 4 and index 9 both
    	// use 99.
    	for (int i = 0, len=c.length; i < len; i++)
        {
            int k;
            switch(i%((int)5))
            {
	            case 0:
                    k = 11;
                    break;
                case 1:
                    k = 77;
                    break;
                case 2:
                    k = 99;
                    break;
                case 3:
                    k = 94;
                    break;
                default:
                    k = 99;
                    break;
                
            }
            c[i] ^= k;
        }
        
        return (new String(c)).intern();
    }
}
