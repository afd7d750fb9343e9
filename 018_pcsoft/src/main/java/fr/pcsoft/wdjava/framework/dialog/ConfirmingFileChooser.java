/*
 * Extends the Swing file chooser so that, in save mode, each file's existence is checked before
 * the dialog accepts the selection. An existing file may need a yes/no confirmation, and a missing
 * file may be refused with a warning. Each approval attempt also stores the selected file's parent
 * as the FileDialogs default directory, even when approval is then refused.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class ConfirmingFileChooser extends JFileChooser {

	private final FileDialogs owner;
	/**
	 * saveMode turns the existence checks on; overwriteAllowed picks between asking for
	 * confirmation on existing files and refusing missing ones.
	 */
	private final boolean saveMode, overwriteAllowed;

	ConfirmingFileChooser(FileDialogs owner, boolean saveMode,
			boolean overwriteAllowed) {
		super();
		this.owner = owner;
		this.saveMode = saveMode;
		this.overwriteAllowed = overwriteAllowed;
	}
	
	/**
	 * Appelé lorsque l'utilisateur valide la sélection du fichier.<br>
	 */
	public void approveSelection() {
		// Mémorise le répertoire de la sélection comme répertoire par défaut
		if (this.getSelectedFile() != null)
			FileDialogs.setDefaultDirectory(this.getSelectedFile().getParent());
		// Outside save mode the selection is approved without checks.
		if (saveMode) {

			if (!isMultiSelectionEnabled()) {
				File fichier = getSelectedFile();

				// For an existing file, confirmation is asked only when overwriteAllowed is set,
				// otherwise the file is approved directly. For a missing file, it is approved when
				// overwriteAllowed is set, otherwise a warning is shown and the dialog stays open.
				if (fichier.exists()) {
					// Le fichier existe : on demande confirmation
					if ( overwriteAllowed){
						if ( JOptionPane.showConfirmDialog(
															this,
															WDMSG.getMessage(messages[3],
																	fichier
																			.toString()),
															WDMSG
																	.e(messages[0]),
															JOptionPane.YES_NO_OPTION,
															JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION)
							super.approveSelection();
						
					} else
						super.approveSelection();
				} else {
					// Le fichier n'existe pas
					if (overwriteAllowed)
						super.approveSelection();
					else {
						JOptionPane.showMessageDialog(
								this,
								fichier.getName()
										+ "\n"
										+ WDMSG
												.e(messages[2]),
								WDMSG.e(messages[1]),
								JOptionPane.WARNING_MESSAGE);
					}
				}
				// Returning here keeps the single-selection case out of the multi-file loop.
				return;
			} 

			// i lives outside the loop so that afterwards it equals files.length only if no file
			// stopped the loop. With three files and a refusal on the second, i stays 1 and
			// nothing is approved; an empty array leaves i at 0 and is approved.
			int i = 0;
			File[] files = getSelectedFiles();
			for (; i < files.length; i++)
			{
				if (files[i].exists())
				{
					// Le fichier existe : on demande confirmation
					if ( overwriteAllowed
							&& JOptionPane.showConfirmDialog(
															this,
															WDMSG.getMessage(messages[3],
																	files[i]
																			.toString()),
															WDMSG
																	.e(messages[0]),
															JOptionPane.YES_NO_OPTION,
															JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
						break;
				} else {
					// Le fichier n'existe pas
					if (!overwriteAllowed)
					{
						JOptionPane.showMessageDialog(
								this,
								files[i].getName()
										+ "\n"
										+ WDMSG
												.e(messages[2]),
								WDMSG.e(messages[1]),
								JOptionPane.WARNING_MESSAGE);
						// Stopping at the first missing file means later files are neither checked
						// nor warned about.
						break;
					}
				}
			}

			if (i == files.length)
				super.approveSelection();
		} else
			super.approveSelection();
	}

	private static String decode(char[] cChars) {
		for (int i = 0, n=cChars.length; i<n; i++)
		{
			switch (i%5)
			{
				case  0 :
					cChars[i] = (char)(cChars[i]^0x4B);
					break;
				case  1 :
					cChars[i] = (char)(cChars[i]^0x3A);
					break;
				case  2 :
					cChars[i] = (char)(cChars[i]^0x17);
					break;
				case  3 :
					cChars[i] = (char)(cChars[i]^0x68);
					break;
				default :
					cChars[i] = (char)(cChars[i]^0x56);
					break;
				
			}
		}
		// String values are interned to avoid having multiple instances of the same string
		return new String(cChars).intern();
	}

	private static char[] toChars(String p) {
		char[] cChars = p.toCharArray();
		if (cChars.length < 2)
			cChars[0] ^= 0x56;
		return cChars;
	}

	private final static String messages[] = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};

}
