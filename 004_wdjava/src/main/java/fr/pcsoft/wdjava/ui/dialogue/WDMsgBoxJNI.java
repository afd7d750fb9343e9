/*
 * Shows a message box whose button layout comes from the low four bits of pButton, and returns a
 * numeric answer code to the caller. On the GUI thread it uses the shared DialogueManager; on any
 * other thread it falls back to a ConsoleDialogue. Choice layouts pass labels from the static
 * encodedStrings table with a parallel array of return codes, so the code at the chosen position
 * is what gets returned. Unhandled layouts raise a debug assertion and return -1.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.thread.ThreadUtils;

public class WDMsgBoxJNI
{
	private static final int BUTTON_OK=0;
	private static final int BUTTON_OK_CANCEL=1;
	private static final int BUTTON_YES_NO_CANCEL=2;
	private static final int BUTTON_YES_NO=3;
	private static final int BUTTON_RETRY_CANCEL=4;
	private static final int BUTTON_ABORT_RETRY_IGNORE=5;
	private static final int BUTTON_CANCEL_CONTINUE=6;

	private static final int ICON_ERROR=1;
	private static final int ICON_QUESTION=2;
	private static final int ICON_WARNING=3;
	private static final int ICON_INFORMATION=4;

	private static final int DEFAULT_BUTTON_2=5;
	private static final int DEFAULT_BUTTON_3=6;

	private static final int MODAL_FLAG=7;

	private static final int RESULT_TIMEOUT=10;
	private static final int RESULT_CLOSED=11;

	private final static String[] encodedStrings=new String[]{WDMsgBoxJNI.decode(WDMsgBoxJNI.encode("")),
		WDMsgBoxJNI.decode(WDMsgBoxJNI.encode("")),
		WDMsgBoxJNI.decode(WDMsgBoxJNI.encode("")),
		WDMsgBoxJNI.decode(WDMsgBoxJNI.encode("")),
		WDMsgBoxJNI.decode(WDMsgBoxJNI.encode("")),
		WDMsgBoxJNI.decode(WDMsgBoxJNI.encode("")),
		WDMsgBoxJNI.decode(WDMsgBoxJNI.encode("")),
		WDMsgBoxJNI.decode(WDMsgBoxJNI.encode("")),
		WDMsgBoxJNI.decode(WDMsgBoxJNI.encode(""))};

	/**
	 * Simple affichage d'une boite de message
	 * @param pTitle String
	 * @param pMessage String
	 * @param pButton int
	 * @return int
	 */
	public static final int afficherMsgBox(String pTitle, String pMessage, long pButton)
	{
		// The dialogue object is picked by thread, so every branch below works the same whether
		// the box appears in the GUI or on the console.
		DialogueManager dialog=null;
		if(ThreadUtils.isGuiThread())
		{
			// Récupération de la dialogue manager
			dialog=DialogueManager.getInstance();
		}
		else
		{
			dialog=new ConsoleDialogue();
		}
		// Only the low four bits select the layout, so higher flag bits are ignored here; for
		// example pButton 0x23 masks to 3.
		switch((int)(pButton) & 0xF)
		{
			/*
			 * Ok -> simple attente de la retour utilisateur
			 */
			case 0:

				// Affichage de la boite de message
				dialog.showMessage(pTitle, null, true);
				// Plain message boxes always report 1, whatever the user did.
				return 1;// Constante de retour utilisateur

			case 1:

				// Confirmation : 1 si validée, 2 sinon
				return dialog.showConfirmation(pTitle, 0, null, true) ? 1 : 2;

			case 2:

				// The labels and return codes are parallel arrays, so the first label yields 3,
				// the second 4 and the third 5.
				return (dialog.showListInternal(pTitle, null,new String[]{encodedStrings[5],encodedStrings[1],encodedStrings[8]},new int[]{3, 4, 5}, 0, 2, 1, "", 0, 0));

			case 3:

			  // Same parallel mapping: the three labels yield 6, 7 and 2.
			  return (dialog.showListInternal(pTitle, null, new String[]{ encodedStrings[7], encodedStrings[3], encodedStrings[2] }, new int[]{ 6, 7, 2 }, 0, 2, 1, "", 0, 0));

			case 4:

				// Question : 6 si la réponse est 1, 7 sinon
				return dialog.showQuestion(pTitle, 0, null, true)==1 ? 6 : 7;// Constante de retour utilisateur

			case 5:

			  // IdRetry=4; IdCancel=2;
			  return (dialog.showListInternal(pTitle, null, new String[]{ encodedStrings[1], encodedStrings[2] }, new int[]{ 4, 2 }, 0, 1, 1, "", 0, 0));

			case 6:

			  // IdCancel =2; IdTryAgain =10; IdContinue =11;
			  return (dialog.showListInternal(pTitle, null, new String[]{ encodedStrings[2], encodedStrings[4], encodedStrings[0] }, new int[]{ 2, 10, 11 }, 2, 0, 1, "", 0, 0));

			// Masked values 7 through 15 land here and end up returning -1.
			default:
				DebugAssert.fail2(encodedStrings[6]);
				break;
		}
		return -1;
	}

	/**
	 * 
	 * @param string
	 * @return
	 */
	private static char[] encode(String string)
	{
		char c[]=string.toCharArray();
		if(c.length<2)
		{
			c[0]^=0x10;
		}
		return c;
	}

	/**
	 * 
	 * @param c
	 * @return
	 */
	private static String decode(char[] c)
	{
		// Each char is XORed in place with a key that repeats every five positions, and the result
		// is returned as an interned string.
		char k;
		int i,n=c.length;
		for(i=0;i<n;i++)
		{
			// The key is chosen by position modulo 5; for example i=7 uses case 2.
			switch(i%5)
			{
				case 0 :
				  k=0x51;
					break;

				case 1 :
  			  k=0x4B;
					break;

				case 2 :
  			  k=0x77;
					break;

				case 3 :
  			  k=0x6F;
					break;

				default :
  			  k=0x10;
					break;
			}
			c[i]^=k;
		}
		return new String(c).intern();
	}
}
