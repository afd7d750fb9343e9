package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.debug.DebugLog;

@SuppressWarnings("unused")
public class WDMsgBoxJNI {
	private static final int TEXT_0 = 0;
	private static final int TEXT_1 = 1;
	private static final int TEXT_2 = 2;
	private static final int TEXT_3 = 3;
	private static final int TEXT_4 = 4;
	private static final int TEXT_5 = 5;
	private static final int TEXT_6 = 6;
	private static final int CODE_1 = 1;
	private static final int CODE_2 = 2;
	private static final int CODE_3 = 3;
	private static final int CODE_4 = 4;
	private static final int CODE_5 = 5;
	private static final int CODE_6 = 6;
	private static final int CODE_7 = 7;
	private static final int CODE_10 = 10;
	private static final int CODE_11 = 11;
	private static final String[] messages = { decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
			decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
			decodeString(encodeChars("")), decodeString(encodeChars("")) };

	/**
	 * Affichage de la boîte de messages.
	 * 
	 * @param pMessage
	 *            - la question à poser.
	 * @param pTitle
	 *            - le texte à afficher comme titre par défaut du message.
	 * @param pStyle
	 *            - la description du message de la boîte de message.
	 * @return l'identifiant de la réponse donnée par l'utilisateur.
	 */
	public static final int afficherMsgBox(final String pMessage, final String pTitle, final long pStyle) {
		// Applique le style adéquat.
		switch((int)(pStyle & 0xF)) {
			case 0:
				AbstractMsgBoxManager.getInstance().printLine(pMessage);
				return CODE_1;
			case 1:
				return (AbstractMsgBoxManager.getInstance().askConfirm(pMessage,0)) ? CODE_1 : CODE_2;
			case 2:
				return AbstractMsgBoxManager.getInstance().showListDialog(pMessage,null,new String[]{ messages[2], messages[3], messages[4] }, new int[]{ CODE_3,  CODE_4,  CODE_5 }, 0, 2, 1, "", 0, 0);
			case 3:
				return AbstractMsgBoxManager.getInstance().showListDialog(pMessage,null,new String[]{ messages[6], messages[5], messages[7] }, new int[]{ CODE_6,  CODE_7,  CODE_2 }, 0, 2, 1, "", 0, 0);
			case 4:
				return AbstractMsgBoxManager.getInstance().askChoice(pMessage,0)==1 ? CODE_6 : CODE_7;
			case 5:
				return AbstractMsgBoxManager.getInstance().showListDialog(pMessage,null,new String[]{ messages[3], messages[7] }, new int[]{ CODE_4,  CODE_2 }, 0, 1, 1, "", 0, 0);
			case 6:
				return AbstractMsgBoxManager.getInstance().showListDialog(pMessage,null,new String[]{ messages[7], messages[8], messages[1] }, new int[]{ CODE_2, CODE_10, CODE_11  }, 2, 0, 1, "", 0, 0);
			default:
				DebugLog.logError(messages[0], null);
				return -1;
		}
	}

	/**
	 * Encode une chaine de caractères.
	 * 
	 * @param s
	 *            - la chaine à encoder
	 * @return la chaine encodée.
	 */
	private static char[] encodeChars(final String s)
	{
		char[] tabChar = s.toCharArray();
		if(tabChar.length == 1)
		{
			tabChar[0] ^= 89;
		}
		return tabChar;
	}

	/**
	 * Décode une chaine de caractères.
	 * 
	 * @param chars
	 *            - la chaine à décoder.
	 * @return la chaine décodée.
	 */
	private static String decodeString(char[] chars)
	{
		for(int i = 0,j = chars.length;i < j;i++)
		{
			chars[i] ^= 
					switch(i % 5)
					{
					case 0:
						yield 100;
					case 1:
						yield 81;
					case 2:
						yield 125;
					case 3:
						yield 56;
					default:
						yield 89;
					};
		}

		return new String(chars).intern();
	}
}
