/*
 * A JFileChooser whose approval step saves the chosen folder as the shared default directory in
 * FileDialogs and, when validation is on, checks the selection before letting the dialog close. In
 * save mode, each existing file needs a Yes answer to an overwrite prompt. In open mode, a missing
 * file shows a warning and keeps the dialog open. FileDialogs.openFileChooser builds it from its
 * option bits, so every approval passes through here before that method reads the result.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class ConfirmingFileChooser extends JFileChooser
{

	/**
	 * Set from the ajoutAuto flag (options bit 4 in openFileChooser); when false, approval goes
	 * straight to the superclass after the directory is recorded.
	 */
	private final boolean validateSelection;
	private final boolean saveMode;
	private final FileDialogs owner;

	ConfirmingFileChooser(final FileDialogs fileDialogs, final boolean ajoutAuto, final boolean modeSauvegarde)
	{
		this.owner = fileDialogs;
		this.validateSelection = ajoutAuto;
		this.saveMode = modeSauvegarde;
	}

	/**
	 * Mémorise le répertoire choisi puis, si demandé, fait confirmer
	 * l'écrasement des fichiers existants ou signale les fichiers inexistants.
	 */
	@Override
	public void approveSelection()
	{
		// The folder is recorded before any check, so it becomes the default even when a later
		// prompt refuses the selection.
		if (getSelectedFile() != null)
		{
			FileDialogs.setDefaultDirectory(getSelectedFile().getParent());
		}
		if (validateSelection)
		{
			if (!isMultiSelectionEnabled())
			{
				final File selection = getSelectedFile();
				if (selection.exists())
				{
					if (saveMode)
					{
						// Any answer other than Yes, including closing the prompt, returns without
						// approving and leaves the chooser open.
						if (JOptionPane.showConfirmDialog(this, WDMSG.formatMessage(labels[1], selection.toString()), WDMSG.getMessage(labels[2]), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
						{
							return;
						}
					}
				}
				else if (!saveMode)
				{
					JOptionPane.showMessageDialog(this, selection.getName() + "\n" + WDMSG.getMessage(labels[3]), WDMSG.getMessage(labels[0]), JOptionPane.WARNING_MESSAGE);
					return;
				}
			}
			else
			{
				final File[] selection = getSelectedFiles();
				int i = 0;
				// Stops at the first refused or missing file, leaving i below the array length.
				while (i < selection.length)
				{
					if (selection[i].exists())
					{
						if (saveMode)
						{
							if (JOptionPane.showConfirmDialog(this, WDMSG.formatMessage(labels[1], selection[i].toString()), WDMSG.getMessage(labels[2]), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
							{
								break;
							}
						}
					}
					else if (!saveMode)
					{
						JOptionPane.showMessageDialog(this, selection[i].getName() + "\n" + WDMSG.getMessage(labels[3]), WDMSG.getMessage(labels[0]), JOptionPane.WARNING_MESSAGE);
						break;
					}
					i++;
				}
				// i equals the length only when every file passed, for example 3 files all
				// confirmed gives i = 3.
				if (i != selection.length)
				{
					return;
				}
			}
		}

		// Only reached when all checks passed; this closes the chooser with APPROVE_OPTION.
		super.approveSelection();
	}
	// XOR!

	private static char[] toXorChars(String chaine)
	{
		char[] tabChar = chaine.toCharArray();
		if (tabChar.length < 2)
			tabChar[0] ^= 83;
		return tabChar;
	}

	/**
	 * XORs each char in place with a key that repeats every five positions, then returns the
	 * interned string.
	 */
	private static String xorDecode(char[] tab)
	{
		char[] tabLocal = tab;
		for (int indice = 0, longueur = tab.length; indice < longueur; indice++)
		{
			int cle;
			switch (indice % 5)
			{
			case 0:
				cle = 126;
				break;
			case 1:
				cle = 20;
				break;
			case 2:
				cle = 121;
				break;
			case 3:
				cle = 75;
				break;
			default:
				cle = 83;
				break;
			}
			tabLocal[indice] ^= cle;
		}
		return new String(tabLocal).intern();
	}

	/**
	 * Message keys built once at class load: [1] is formatted with the file path and [2] titles
	 * the overwrite prompt, while [3] follows the file name and [0] titles the missing-file
	 * warning.
	 */
	private static String[] labels = { xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};
}
