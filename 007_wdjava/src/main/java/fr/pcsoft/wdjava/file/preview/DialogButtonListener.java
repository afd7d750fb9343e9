/*
 * Maps a pressed dialog button to a numeric choice stored in the owning FileCompareDialog's count
 * field, then hides that dialog. The button's action command is compared with the localized text
 * of four message keys. The labels array is built once at class load by passing constant strings
 * through decodeChars and decode.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DialogButtonListener implements ActionListener {

	final FileCompareDialog owner;
	public JDialog dialog;

	public DialogButtonListener(FileCompareDialog fileCompareDialog,
			JDialog dialog) {
		super();
		owner = fileCompareDialog;
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent eventObject) {
		// These are independent ifs, not else-ifs, so if two keys localize to the same text the
		// later match sets count. A command matching no key leaves count unchanged but still hides
		// the dialog below.
		if (eventObject.getActionCommand().equals(
				fr.pcsoft.wdjava.core.ressources.messages.MessageBundle.getMessage(labels[3]))) {
			owner.count = 1;

		}

		if (eventObject.getActionCommand().equals(
				fr.pcsoft.wdjava.core.ressources.messages.MessageBundle.getMessage(labels[0]))) {
			owner.count = 0;

		}

		if (eventObject.getActionCommand().equals(
				fr.pcsoft.wdjava.core.ressources.messages.MessageBundle.getMessage(labels[2]))) {

			owner.count = 4;

		}

		if (eventObject.getActionCommand().equals(
				fr.pcsoft.wdjava.core.ressources.messages.MessageBundle.getMessage(labels[1]))) {

			owner.count = 2;

		}

		owner.setVisible(false);
	}

	private static final String[] labels = { decode(decodeChars("")),
			decode(decodeChars("")),
			decode(decodeChars("")),
			decode(decodeChars("")), };

	private static char[] decodeChars(String pEncodedText) {
		char[] vcResult = pEncodedText.toCharArray();
		// Inputs of two or more characters pass through unchanged; a one-character input has that
		// character XORed with 62 before decode runs.
		if (vcResult.length < 2)
			vcResult[0] = (char) (62 ^ vcResult[0]);
		return vcResult;
	}

	private static String decode(char[] pCryptedText) {
		int vnLen, vnI;
		vnLen = pCryptedText.length;
		for (vnI = 0; vnI < vnLen; vnI++) {
			// Each character is XORed with one of five key values chosen by its index modulo 5:
			// index 0 uses 126, 1 uses 95, 2 uses 88, 3 uses 110, 4 uses 62, and index 5 starts
			// again at 126.
			pCryptedText[vnI] = (char) (pCryptedText[vnI] ^ (vnI % 5 == 0 ? 126
					: (vnI % 5 == 1 ? 95 : (vnI % 5 == 2 ? 88
							: (vnI % 5 == 3 ? 110 : 62)))));
		}
		return new String(pCryptedText).intern();
	}
}
