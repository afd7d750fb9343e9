/*
 * A file chooser that, when validation is on, checks each chosen file against the overwrite flag
 * before accepting it. approveSelection first records the parent folder of the selected file as
 * the default directory. It then either passes straight to the JFileChooser approval or tests
 * whether each file exists. With overwriting allowed, an existing file needs a Yes in a warning
 * dialog and a missing one is accepted; without it, an existing file is accepted and a missing one
 * is refused with a message.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Sélecteur de fichiers vérifiant la sélection avant validation
 *
 */
class ConfirmFileChooser extends JFileChooser {

	// Vaut true si on peut ecraser
	private final boolean allowOverwrite;
	// Vaut true si on vérifie la sélection
	private final boolean validateSelection;

	/**
	 * Both flags are fixed at construction; with _bValidateSelection false the overwrite flag is
	 * never consulted.
	 */
	ConfirmFileChooser(boolean _bValidateSelection, boolean _bAllowOverwrite) {
		validateSelection = _bValidateSelection;
		allowOverwrite = _bAllowOverwrite;
	}

	public void approveSelection() {
		if (getSelectedFile()!=null){
			// Runs before any check, so the folder is recorded even when the selection is then
			// refused.
			WDAPIFichier.setDefaultDirectory(getSelectedFile().getParent());
		}
		if (validateSelection) {

			if (isMultiSelectionEnabled()) {
				File[] files = getSelectedFiles();
				int loop = 0;
				// loop is declared outside the for so its final value shows whether every file
				// passed: a break leaves it below files.length.
				for (loop = 0; loop < files.length; loop++) {
					boolean canOverride = true;
					if (files[loop].exists()) {
						if (allowOverwrite) {
							// Avertissement de remplacement
							int confirm = JOptionPane.showConfirmDialog(this, WDMSG.formatMessage(strings[3], files[loop]
									.toString()), WDMSG.getMessage(strings[0]),
									JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
							if (confirm != JOptionPane.YES_OPTION) {
								canOverride = false;
							}
						}
					} else {
						if (!allowOverwrite) {
							// Avertissement de fichier inexistant
							JOptionPane.showMessageDialog(this, files[loop].getName() + "\n" + WDMSG.getMessage(strings[1]),
									WDMSG.getMessage(strings[2]), JOptionPane.WARNING_MESSAGE);
							canOverride = false;
						}
					}

					if (!canOverride) {
						break;
					}
				}
				// Example: with three files where the second is refused, the loop stops at 1 and
				// nothing is approved; an empty array ends with loop 0, equal to length 0, and is
				// approved.
				if (loop == files.length) {
					super.approveSelection();
				}
			} else {
				File file = getSelectedFile();
				if (file.exists()) {
					if (allowOverwrite) {
						// Avertissement de remplacement
						int confirm = JOptionPane.showConfirmDialog(this, WDMSG.formatMessage(strings[3], file.toString()),
								WDMSG.getMessage(strings[0]), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
						// 0 is the value of JOptionPane.YES_OPTION, so only Yes approves; No or
						// closing the dialog leaves the chooser open.
						if (confirm == 0) {
							super.approveSelection();
						}
					} else {
						super.approveSelection();
					}
				} else {
					if (!allowOverwrite) {
						// Avertissement de fichier inexistant
						JOptionPane.showMessageDialog(this, file.getName() + "\n" + WDMSG.getMessage(strings[1]), WDMSG
								.getMessage(strings[2]), JOptionPane.WARNING_MESSAGE);
					} else {
						super.approveSelection();
					}
				}
			}

		} else {
			super.approveSelection();
		}
	}

	/**
	 * Built once at class load by passing each literal through toXorChars and then xorDecode;
	 * indices 0 to 3 serve as message keys for the dialogs above.
	 */
	private static String[]		strings	= {
		xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))
	};

	private static char[] toXorChars(String strValue){
		char[] result = strValue.toCharArray();
		if(result.length<2){
			result[0] = (char) (result[0] ^ 0x61);
		}
		return result;
	}

	/**
	 * Changes the array in place, XORing each char with one of five constants chosen by its index
	 * modulo 5, then returns the interned string.
	 */
	private static String xorDecode(char[] byValue){
		int nPasIndex = 0;
		int nItLength = byValue.length;
		while(nItLength>nPasIndex){
			switch(nPasIndex%5){
				case 0:byValue[nPasIndex] = (char) (byValue[nPasIndex] ^ 0x17);break;
				case 1:byValue[nPasIndex] = (char) (byValue[nPasIndex] ^ 0x67);break;
				case 2:byValue[nPasIndex] = (char) (byValue[nPasIndex] ^ 0x32);break;
				case 3:byValue[nPasIndex] = (char) (byValue[nPasIndex] ^ 0x3);break;
				default:byValue[nPasIndex] = (char) (byValue[nPasIndex] ^ 0x61);break;
			}
			nPasIndex++;
		}
		return String.valueOf(byValue).intern();
	}

}
