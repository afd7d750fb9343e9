/*
 * Turns an integer message-box request into a dialog and a numeric button code. afficherMsgBox
 * picks the dialog kind from the low bits of the type and delegates the display to the
 * AbstractDialogManager singleton. For choice boxes it hands over parallel arrays of labels and
 * return codes. Labels and the log text come from MESSAGE_KEYS, which toChars and decode build at
 * class load.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Affichage des message boxes demandées par le code natif.
 * 
 */
public class WDMsgBoxJNI {
	/**
	 * Types de message box et codes retour.
	 */
	private static final int	MODE_INFO					= 0,
										MODE_WARNING				= 1,
										MODE_QUESTION				= 2,
										MODE_ERROR					= 3,
										BUTTONS_OK_CANCEL			= 4,
										BUTTONS_YES_NO				= 5,
										BUTTONS_YES_NO_CANCEL	= 6,
										BUTTON_OK					= 1,
										BUTTON_CANCEL				= 2,
										BUTTON_YES					= 3,
										BUTTON_NO					= 4,
										RESULT_YES					= 5,
										RESULT_NO					= 6,
										RESULT_CANCEL				= 7,
										ICON_ERROR					= 10,
										ICON_QUESTION				= 11;

	/**
	 * Libellés des boutons et message de l'erreur interne.
	 */
	private static final String[]	MESSAGE_KEYS				= {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")) };

	/**
	 * Affiche une message box et retourne le code du bouton choisi par l'utilisateur.
	 * 
	 * @param texte
	 *          le texte du message.
	 * @param titre
	 *          non utilisé.
	 * @param type
	 *          le type de message box (4 bits de poids faible).
	 * @return le code du bouton choisi, ou -1 si le type est inconnu.
	 */
	public static final int afficherMsgBox(String texte, String titre,
			long type) {
		// Only the low four bits choose the dialog: a type of 0x25 gives 5 (BUTTONS_YES_NO), and
		// 0x17 gives 7, which falls to the default case.
		int bouton = (int) (type & 0x0F);
		int result;
		AbstractDialogManager dialogManager = AbstractDialogManager.getInstance();
		switch (bouton) {
			case MODE_INFO: {
				dialogManager.printInfo(texte);
				// The info box only offers acknowledgement, so BUTTON_OK (1) is returned
				// unconditionally.
				result = BUTTON_OK;
				break;
			}
			case MODE_WARNING:
				// Option 0 is preselected; true maps to BUTTON_OK (1) and anything else to
				// BUTTON_CANCEL (2).
				boolean support = dialogManager.confirmAction(texte, 0);
				result = support ? BUTTON_OK : BUTTON_CANCEL;
				break;
			case MODE_QUESTION: {
				// Label i yields resultats[i]; with WDMsgBoxManagerImpl, picking the second label
				// returns 4, and a dismissed dialog returns the code at cancel index 2, here 5.
				String[] boutons = new String[3];
				int[] resultats = new int[3];
				boutons[0] = MESSAGE_KEYS[2];
				resultats[0] = BUTTON_YES;
				boutons[1] = MESSAGE_KEYS[6];
				resultats[1] = BUTTON_NO;
				boutons[2] = MESSAGE_KEYS[7];
				resultats[2] = RESULT_YES;
				// The arguments after the arrays are the preselected index 0, the cancel index 2
				// and style 1, with no edit field and no image path.
				int selectionnee = dialogManager.showSelection(
						texte,
						null,
						boutons,
						resultats,
						0,
						2,
						1,
						"",
						0);
				result = selectionnee;
				break;
			}
			case MODE_ERROR: {
				// Same layout as the question case but with codes 6, 7 and 2, so a dismissed
				// dialog returns 2.
				String[] boutons = new String[3];
				int[] resultats = new int[3];
				boutons[0] = MESSAGE_KEYS[3];
				resultats[0] = RESULT_NO;
				boutons[1] = MESSAGE_KEYS[4];
				resultats[1] = RESULT_CANCEL;
				boutons[2] = MESSAGE_KEYS[8];
				resultats[2] = BUTTON_CANCEL;
				int selectionnee = dialogManager.showSelection(
						texte,
						null,
						boutons,
						resultats,
						0,
						2,
						1,
						"",
						0);

				result = selectionnee;
				break;
			}
			case BUTTONS_OK_CANCEL: {
				// Option 0 is preselected; WDMsgBoxManagerImpl returns 1 for the first option, so
				// that choice gives RESULT_NO (6) and every other outcome gives RESULT_CANCEL (7).
				int selectionnee = dialogManager.promptChoice(
						texte,
						0);
				result = selectionnee == 1 ? RESULT_NO
						: RESULT_CANCEL;
				break;
			}
			case BUTTONS_YES_NO: {
				// With only two options the cancel index is 1: dismissing returns BUTTON_CANCEL
				// (2), and picking the first label returns BUTTON_NO (4).
				String[] boutons = new String[2];
				int[] resultats = new int[2];
				boutons[0] = MESSAGE_KEYS[6];
				resultats[0] = BUTTON_NO;
				boutons[1] = MESSAGE_KEYS[8];
				resultats[1] = BUTTON_CANCEL;

				int selectionnee = dialogManager.showSelection(
						texte,
						null,
						boutons,
						resultats,
						0,
						1,
						1,
						"",
						0);
				result = selectionnee;
				break;
			}
			case BUTTONS_YES_NO_CANCEL: {
				String[] boutons = new String[3];
				int[] resultats = new int[3];
				boutons[0] = MESSAGE_KEYS[8];
				resultats[0] = BUTTON_CANCEL;
				boutons[1] = MESSAGE_KEYS[1];
				resultats[1] = ICON_ERROR;
				boutons[2] = MESSAGE_KEYS[0];
				resultats[2] = ICON_QUESTION;
				// Option 2 is preselected here, and cancel index 0 maps a dismissed dialog to
				// BUTTON_CANCEL (2); the other two labels return 10 and 11.
				int selectionnee = dialogManager.showSelection(
						texte,
						null,
						boutons,
						resultats,
						2,
						0,
						1,
						"",
						0);
				result = selectionnee;
				break;
			}
			default: {
				// Low-nibble values 7 through 15 log MESSAGE_KEYS[5] and return -1.
				DebugLog.log(MESSAGE_KEYS[5]);//$NON-NLS-1$
				result = -1;
			}
		}
		return result;
	}

	/**
	 * Runs before decode; for input shorter than two characters it first XORs element 0 with 11.
	 */
	private static char[] toChars(String _s) {
		char chars[] = _s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 11;
		}
		return chars;
	}

	/**
	 * XORs each character in place with one of five key values chosen by its index modulo 5 (index
	 * 7 uses the third), then returns the interned string.
	 */
	private static String decode(char[] _data) {
		for (int i = 0, len = _data.length; i < len; i++) {
			_data[i] ^= i % 5 == 0 ? 'w' : i % 5 == 1 ? ']' : i % 5 == 2 ? 'Q' : i % 5 == 3 ? 14
					: 11;
		}
		return new String(_data).intern();
	}

}
