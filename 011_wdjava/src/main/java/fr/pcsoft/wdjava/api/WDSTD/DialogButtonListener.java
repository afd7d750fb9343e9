/*
 * Turns a click in a conflict dialog into a numeric choice and closes the dialog. The static block
 * builds four label keys once, when the class loads. Each click's action command is compared with
 * the message text that WDMSG returns for each key. A match stores a result code through the
 * static ConflictDialog.setResult, and then the window is disposed.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DialogButtonListener
				implements ActionListener
{
	public JDialog			dialog;
	private final	ConflictDialog	owner;
	/**
	 * Label keys; the index does not equal the result code: index 2 gives 1, index 1 gives 0,
	 * index 0 gives 2 and index 3 gives 4.
	 */
	private static	String[]		labels = new String[4];
	static
	{
		labels[0] = wdAsJavaString(toXorChars(""));
		labels[1] = wdAsJavaString(toXorChars(""));
		labels[2] = wdAsJavaString(toXorChars(""));
		labels[3] = wdAsJavaString(toXorChars(""));
	}


	public DialogButtonListener(ConflictDialog po, JDialog p)
	{
		owner = po;
		dialog = p;
	}


	/**
	 * Enregistre le choix selon le bouton cliqué puis ferme la fenêtre.
	 * @param e
	 */
	public void actionPerformed(ActionEvent e)
	{
		// These are separate ifs, not else-ifs, so every label is tested; if two keys resolved to
		// the same text, the later test would set the stored result.
		if (e.getActionCommand().equals(WDMSG.getErrorMessage(labels[2])))
			ConflictDialog.setResult(1);
		if (e.getActionCommand().equals(WDMSG.getErrorMessage(labels[1])))
			ConflictDialog.setResult(0);
		if (e.getActionCommand().equals(WDMSG.getErrorMessage(labels[0])))
			ConflictDialog.setResult(2);
		if (e.getActionCommand().equals(WDMSG.getErrorMessage(labels[3])))
			ConflictDialog.setResult(4);

		// Disposal runs on every click, even when no label matched; in that case the stored result
		// is left as it was.
		dialog.dispose();
	}

	/**
	 * Only arrays shorter than two characters are changed here: their first char is XORed with 0xc
	 * before the main pass, and longer input passes through unchanged.
	 */
	private static char[] toXorChars(String chaine) {
		char[] chars = chaine.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0xc);
		}
		return chars;
	}

	/**
	 * XORs each char in place with a key that repeats every five positions (99, 19, 100, 88, 12),
	 * so index 0 and index 5 both use 99; src itself is overwritten, and the result is interned.
	 */
	private static String wdAsJavaString(char[] src) {
		int len = src.length;
		char[] dst = src;
		int i;
		for (i = 0; len > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 99;
				break;
			case 1:
				key = 19;
				break;
			case 2:
				key = 100;
				break;
			case 3:
				key = 88;
				break;
			default:
				key = 12;
				break;
			}
			char c = dst[i];
			dst[i] = (char) (c ^ key);
		}
		String decodee = new String(dst).intern();
		return decodee;
	}
}
