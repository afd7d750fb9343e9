/*
 * Forwards a property change from the file chooser to PreviewPanel.updatePreview when the property
 * name matches an interned constant, passing the event's new value as the selected File.
 */
package fr.pcsoft.wdjava.file.preview;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

class FileChangeListener implements PropertyChangeListener {

	final PreviewPanel owner;

	FileChangeListener(PreviewPanel owner) {
		super();
		this.owner = owner;
	}

	public void propertyChange(PropertyChangeEvent e) {
		// Reference comparison works because decode interns propertyName, making it the same
		// instance as any equal string literal; an equal name that is not interned would be
		// ignored.
		if (e.getPropertyName() == propertyName) {
			// The new value may be null, which updatePreview treats as no file and clears the
			// thumbnail.
			owner.updatePreview((File) e.getNewValue());
		}
	}

	private static final String propertyName = decode(decodeChars(""));

	private static char[] decodeChars(String pEncodedText) {
		char[] vcResult = pEncodedText.toCharArray();
		if (vcResult.length < 2)
			vcResult[0] = (char) (97 ^ vcResult[0]);
		return vcResult;
	}

	private static String decode(char[] pCryptedText) {
		int vnLen, vnI;
		vnLen = pCryptedText.length;
		for (vnI = 0; vnI < vnLen; vnI++) {
			pCryptedText[vnI] = (char) (pCryptedText[vnI] ^ (vnI % 5 == 0 ? 113
					: (vnI % 5 == 1 ? 25 : (vnI % 5 == 2 ? 95
							: (vnI % 5 == 3 ? 21 : 97)))));
		}
		return new String(pCryptedText).intern();
	}
}
