/*
 * Turns a press on one of the conflict dialog's buttons into a number. The action command, which
 * for a plain JButton is its text, is compared with four messages looked up through WDMSG. A match
 * sets FileConflictDialog.m_result, and the dialog is then hidden so its blocking show returns.
 * The message keys in encodedLabels are built once, when the class loads, by fromScrambledChars.
 */
package fr.pcsoft.wdjava.framework.filechooser;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

//ActionListener for button presses
class DialogButtonListener implements ActionListener
{
	public DialogButtonListener(FileConflictDialog _dialog, JDialog dialog)
	{
		super();
		m_dialog = dialog;
		m_fileConflictDialog = _dialog;
	}

	/**
	 * The dialog whose m_result is written; FileConflictDialog passes itself both here and as
	 * m_dialog.
	 */
	final FileConflictDialog m_fileConflictDialog;

	public JDialog m_dialog;

	// actionPerformed: if a regular JButton has been pressed,
	// the action command is their text, so check that and set result accordingly.
	public void actionPerformed(ActionEvent actionevent)
	{
		// The four tests run independently, so if two messages resolved to the same text the later
		// assignment wins; a command matching none leaves m_result unchanged.
		if(actionevent.getActionCommand().equals(WDMSG.getMessage(encodedLabels[0])))
			m_fileConflictDialog.m_result = 1;
		if(actionevent.getActionCommand().equals(WDMSG.getMessage(encodedLabels[1])))
			m_fileConflictDialog.m_result = 0;
		if(actionevent.getActionCommand().equals(WDMSG.getMessage(encodedLabels[2])))
			m_fileConflictDialog.m_result = 4;
		if(actionevent.getActionCommand().equals(WDMSG.getMessage(encodedLabels[3])))
			m_fileConflictDialog.m_result = 2;
		// Hiding the modal dialog ends the blocking show() in FileConflictDialog.showDialog, after
		// which the caller reads the result.
		m_fileConflictDialog.setVisible(false);
	}

	private static String fromScrambledChars(char[] rawChars)
	{
		int keyLen = 5;
		char[] key = new char[] { 
			(char)0x77, // 'w'
			(char)0x09, // tab
			(char)0x6F, // 'o'
			(char)0x64, // 'd'
			(char)0x1A  // substitute
		};
		char[] result = rawChars;
		int len = result.length;
		for (int i = 0; len > i; i++)
		{
			// Each char is XORed in place with key[i % 5], so the sixth char reuses the first key
			// char; the caller's array itself is modified.
			result[i] ^= key[i % keyLen];
		}
		return new String(result).intern();
	}

	private static char[] toScrambledChars(String plainText)
	{
		char[] result = plainText.toCharArray();
		if(result.length < 2) result[0] ^= 0x1A;
		return result;
	}

	/* Scrambled message keys of the dialog buttons */
	private static final String[] encodedLabels = {
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
		fromScrambledChars(toScrambledChars("")),
	};

}
