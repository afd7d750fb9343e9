/*
 * Side panel for a JFileChooser that shows a preview image of the selected file. A checkbox turns
 * the preview on or off, a combo picks how the image is processed, and a button is enabled only
 * while an image is shown. The listener objects get this panel and reach its private state through
 * the static package accessors. updatePreview stores the file and redraws the label, and it calls
 * scaleImage to apply the combo's choice.
 */
package fr.pcsoft.wdjava.framework.file.dialog;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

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

public class FilePreviewPanel extends JPanel {
	private JCheckBox previewCheckBox;

	private JLabel filterLabel;

	private JComboBox scaleCombo;

	private JButton selectButton;

	private JLabel previewLabel;

	/**
	 * Last file passed to updatePreview, kept even when the preview is off; listeners read it
	 * through getSelectedFile.
	 */
	private File selectedFile;

	/**
	 * Only set and read through the static accessors; getDialog returns null until setDialog has
	 * been called.
	 */
	private JDialog dialog;

	private JFileChooser fileChooser;

	private static String[] strings = { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };

	public static boolean checkFlag = false;

	/**
	 * Builds three sub-panels: options stacked vertically, a bevel-bordered preview label, and the
	 * button. Each is added to this BorderLayout under a constraint taken from strings.
	 */
	public FilePreviewPanel(JFileChooser jfilechooser) {
		super();
		boolean flag = checkFlag;
		fileChooser = jfilechooser;
		setLayout(new BorderLayout());
		JPanel jpanel = new JPanel();
		jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.Y_AXIS));
		previewCheckBox = new JCheckBox(WDMSG.e(strings[3]));
		// Preview starts on, so the first selected file is shown at once.
		previewCheckBox.setSelected(true);
		previewCheckBox.addItemListener(new SourceItemListener(this));
		JPanel jpanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jpanel1.add(previewCheckBox);
		filterLabel = new JLabel(WDMSG.e(strings[7]) + strings[1]);
		scaleCombo = new JComboBox();
		// Item order matters: index 0 leaves the image as is, while indexes 1 and 2 select the two
		// background-removal branches in scaleImage.
		scaleCombo.addItem(WDMSG.e(strings[10]));
		scaleCombo.addItem(WDMSG.e(strings[6]));
		scaleCombo.addItem(WDMSG.e(strings[9]));
		scaleCombo.addItemListener(new TargetItemListener(this));
		JPanel jpanel2 = new JPanel();
		jpanel2.add(filterLabel);
		jpanel2.add(scaleCombo);
		JPanel jpanel3 = new JPanel();
		selectButton = new JButton(WDMSG.e(strings[5]) + strings[2]);
		selectButton.addActionListener(new PreviewActionListener(this));
		// Disabled until updatePreview shows an image.
		selectButton.setEnabled(false);
		jpanel3.add(selectButton);
		jpanel.add(jpanel1);
		jpanel.add(jpanel2);
		add(jpanel, strings[8]);
		JPanel jpanel4 = new JPanel(new BorderLayout());
		jpanel4.setBorder(BorderFactory.createLoweredBevelBorder());
		previewLabel = new JLabel();
		// 0 is SwingConstants.CENTER, so the icon is centred both ways.
		previewLabel.setVerticalAlignment(0);
		previewLabel.setHorizontalAlignment(0);
		jpanel4.add(previewLabel, strings[4]);
		add(jpanel4, strings[4]);
		add(jpanel3, strings[0]);
		// Changes on the chooser reach this panel through SelectedFileListener, which is what
		// triggers previews.
		fileChooser.addPropertyChangeListener(new SelectedFileListener(this));
		if (WDObjet.NOPOS != 0) {
			checkFlag = !flag;
		}
	}

	/**
	 * Drops every reference so the chooser and dialog can be collected. After this, updatePreview
	 * or scaleImage would throw NullPointerException, so the panel must not be reused.
	 */
	public void release() {
		fileChooser = null;
		previewCheckBox = null;
		filterLabel = null;
		scaleCombo = null;
		selectButton = null;
		previewLabel = null;
		selectedFile = null;
		dialog = null;
	}

	public void updatePreview(File file) {
		selectedFile = file;
		if (previewCheckBox.isSelected() && selectedFile != null) {
			ImageIcon imageicon = new ImageIcon(selectedFile.getPath());
			// Images wider than 200 pixels are shrunk to 200 wide, and the -1 height keeps the
			// aspect ratio, so 800x600 becomes 200x150. Hint 1 is Image.SCALE_DEFAULT.
			if (imageicon.getIconWidth() > 200)
				imageicon = new ImageIcon(imageicon.getImage().getScaledInstance(200, -1, 1));
			ImageIcon imageicon1 = new ImageIcon(scaleImage(imageicon.getImage()));
			previewLabel.setIcon(imageicon1);
			selectButton.setEnabled(true);
		} else {
			// Covers both a turned-off preview and a null file; the label is cleared and the
			// button disabled.
			previewLabel.setIcon(null);
			selectButton.setEnabled(false);
		}
	}

	public JDialog getDialog() {
		return dialog;
	}

	/**
	 * Index 0, or any index without a case such as -1 when nothing is selected, returns the image
	 * unchanged, even if it is null. For index 1 or 2, a null image breaks out of the switch and
	 * returns null.
	 */
	public Image scaleImage(Image image) {
		switch (scaleCombo.getSelectedIndex()) {
		default:
			return image;
		case 1:
			if (image != null) {
				return GraphicsUtils.removeMagentaBackground(image);
			}
			break;
		case 2:
			if (image != null) {
				return GraphicsUtils.removeBackgroundColor(GraphicsUtils.toBufferedImage(image));
			}
			break;
		}
		return null;
	}

	/**
	 * Static accessors let the listener classes in this package read and set private fields.
	 */
	static File getSelectedFile(FilePreviewPanel filepreviewpanel) {
		return filepreviewpanel.selectedFile;
	}

	static JDialog getDialog(FilePreviewPanel filepreviewpanel) {
		return filepreviewpanel.dialog;
	}

	/**
	 * Returns the dialog it has just stored.
	 */
	static JDialog setDialog(FilePreviewPanel filepreviewpanel, JDialog jdialog) {
		return filepreviewpanel.dialog = jdialog;
	}

	static JFileChooser getFileChooser(FilePreviewPanel filepreviewpanel) {
		return filepreviewpanel.fileChooser;
	}

	private static char[] toChars(String s) {
		char ac[] = s.toCharArray();
		if (ac.length < 2)
			ac[0] = (char) (ac[0] ^ 'n');
		return ac;
	}

	// XOR-decodes the embedded strings with a repeating five-character key
	private static String decode(char ac[]) {
		// Overwrites the passed array in place; intern() makes equal decoded strings share one
		// instance.
		for (int i = 0, l = ac.length; i < l; i++) {
			ac[i] = (char) (ac[i] ^ new char[] { 't', 'q', 'q', 'q', 'n' }[i % 5]);
		}
		return new String(ac).intern();
	}
}
