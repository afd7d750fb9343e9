/*
 * Small fixed-size dialog with title, status and detail lines, an indeterminate progress bar and a
 * cancel button. Pressing cancel sets the package-private cancelled flag through CancelListener,
 * and isCancelled returns that flag to callers. setStatus and setDetail rewrite the text lines,
 * display shows the dialog and close disposes it.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import fr.pcsoft.wdjava.core.ressources.ResourceIcons;

class ProgressDialog extends JDialog {

	/**
	 * Written by CancelListener and read through isCancelled; no code here sets it back to false,
	 * so once cancelled the dialog stays cancelled.
	 */
	boolean cancelled = false;

	private final JLabel titleLabel;

	private final JButton cancelButton;

	private final JLabel statusLabel;

	private final JLabel detailLabel;

	private final JProgressBar progressBar;

	public ProgressDialog(final JFrame frame) {

		titleLabel = new JLabel(
				fr.pcsoft.wdjava.core.ressources.messages.MessageBundle
						.getMessage(labels[2]), ResourceIcons.getIconR(),
				SwingConstants.LEFT);
		cancelButton = new JButton(
				fr.pcsoft.wdjava.core.ressources.messages.MessageBundle
						.getMessage(labels[4]));
		statusLabel = new JLabel();
		detailLabel = new JLabel();
		progressBar = new JProgressBar();

		// No progress value is set anywhere in this class, so the bar only signals activity.
		progressBar.setIndeterminate(true);

		// listener pour la bouton Stop
		cancelButton.addActionListener(new CancelListener(this));
		addWindowListener(new ProgressWindowListener(this));

		// Axis 1 is BoxLayout.Y_AXIS, stacking the text panel, a spacer, the bar row and a final
		// spacer vertically.
		getContentPane().setLayout(new BoxLayout(getContentPane(), 1));

		// panel avec Titre + Statut + Détail
		final JPanel panel = new JPanel(new BorderLayout());
		// labels 0, 1 and 3 are the BorderLayout constraints that place the title, status and
		// detail labels.
		panel.add(titleLabel, labels[0]);

		panel.add(statusLabel, labels[1]);
		panel.add(detailLabel, labels[3]);
		getContentPane().add(panel);
		// space
		getContentPane().add(Box.createVerticalStrut(10));

		// panel avec ProgressBar + Bouton d'annulation
		final JPanel panel2 = new JPanel();
		// Axis 0 is BoxLayout.X_AXIS, placing the bar and the button side by side between fixed
		// struts.
		panel2.setLayout(new BoxLayout(panel2, 0));
		panel2.add(Box.createHorizontalStrut(10));
		// Ajout de la progresseBar
		panel2.add(progressBar);

		panel2.add(Box.createHorizontalStrut(5));

		// Ajout bouton stop
		panel2.add(cancelButton);

		panel2.add(Box.createHorizontalStrut(5));

		// Ajout à la fenêtre
		getContentPane().add(panel2);
		getContentPane().add(Box.createVerticalStrut(10));
		setTitle(fr.pcsoft.wdjava.core.ressources.messages.MessageBundle
				.getMessage(labels[5]));
		setSize(400, 150);
		setResizable(false);
	}

	public void setStatus(String msg) {

		// labels[7] is a prefix shared with setDetail, so both text lines begin the same way.
		statusLabel.setText(labels[7] + msg);
	}

	public void setDetail(String src, String dest) {
		detailLabel
				.setText(labels[7]
						+ fr.pcsoft.wdjava.core.ressources.messages.MessageBundle
								.formatMessage(labels[6], src, dest));
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	public void display() {
		// The dialog is not created as modal, so this call returns at once and the caller keeps
		// running while it is shown.
		this.setVisible(true);
	}

	public void close() {
		this.dispose();
	}

	private static final String[] labels = { decode(decodeChars("")),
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
			vcResult[0] = (char) (104 ^ vcResult[0]);
		return vcResult;
	}

	private static String decode(char[] pCryptedText) {
		int vnLen, vnI;
		vnLen = pCryptedText.length;
		for (vnI = 0; vnI < vnLen; vnI++) {
			// The key cycles by index modulo 5 through 106, 41, 80, 120 and 104, so index 5 uses
			// 106 again.
			pCryptedText[vnI] = (char) (pCryptedText[vnI] ^ (vnI % 5 == 0 ? 106
					: (vnI % 5 == 1 ? 41 : (vnI % 5 == 2 ? 80
							: (vnI % 5 == 3 ? 120 : 104)))));
		}
		return new String(pCryptedText).intern();
	}
}
