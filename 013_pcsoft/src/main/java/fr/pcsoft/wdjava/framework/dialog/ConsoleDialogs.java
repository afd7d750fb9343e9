/*
 * Implements the dialog service without any user interface. Alerts and warnings go to standard
 * output, while info and errors go to standard error. A blocking message also asks WDProjet to end
 * the application. Other requests log a label through ErrorLog and return a default: 0, false,
 * null, an empty string or -1. showOptionDialog instead returns buttonIds[param6].
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.error.ErrorLog;

import java.io.File;

public class ConsoleDialogs extends DialogService {

	/**
	 * Same scheme as in AndroidDialogs, except that a single character is XORed with 0x5d.
	 */
	private static char[] toXorChars(String input){
		char [] k0=input.toCharArray();
		if(k0.length<2) {
			k0[0]^=0x5d;
		}
		return k0;
	}
	// Decodes a string with a repeating 5-character XOR key
	private static String xorDecode(char[] tab) {
		final int len = tab.length;
		// Decodes in place over the caller's array, with key bytes 0x33, 0x2d, 0x6d, 0x15 and 0x5d
		// by position mod 5.
		char [] cleValeur = tab;

		for (int i = 0; i < len; i++) {
			char c = cleValeur[i];
			switch (i % 5) {
				case 0:
					c ^= 0x33;
					break;
				case 1:
					c ^= 0x2d;
					break;
				case 2:
					c ^= 0x6d;
					break;
				case 3:
					c ^= 0x15;
					break;
				default:
					c ^= 0x5d;
					break;
			}
			cleValeur[i] = c;
		}

		return new String(cleValeur).intern();
	}

	/**
	 * Log messages looked up by index; index 0 is shared by askYesNoCancel, askConfirm, askChoice
	 * and transferFile.
	 */
	private static final String[] labels = new String[]{
			xorDecode(toXorChars("")),
				/* 0*/
			xorDecode(toXorChars("")),
				/* 1*/
			xorDecode(toXorChars("")),
				/* 2*/
			xorDecode(toXorChars("")),
				/* 3*/
			xorDecode(toXorChars("")),
				/* 4*/
			xorDecode(toXorChars("")),
				/* 5*/
			xorDecode(toXorChars("")),
				/* 6*/
			xorDecode(toXorChars("")),
				/* 7*/
			xorDecode(toXorChars("")),
				/* 8*/
			xorDecode(toXorChars(""))
				/* 9*/
	};

	@Override
	public int showOptionDialog(String msg, WDObjet inputObj, String[] choices,int buttonIds[], int param5, int param6, int param7, String iconFile)
	{
		ErrorLog.log(labels[4]);
		
		// With no user, the answer is the button id at index param6; for example, buttonIds {1, 2}
		// with param6 1 returns 2.
		return buttonIds[param6];
	}

	@Override
	protected void showAlert(String s)
	{
		System.out.println(s);
	}


	@Override
	protected int askYesNoCancel(String s, int choices)
	{
		ErrorLog.log(labels[0]);
		return 0;
	}
	
	@Override
	protected void showInfo(String s)
	{
        // Info text goes to standard error, while alerts and warnings go to standard output.
        System.err.println(s);
	}

	@Override
	protected void showBlockingMessage(String displayerName, String message, String param1, String param2)
	{
		System.err.println(message);
		// After printing, the blocking message ends the application instead of waiting for
		// acknowledgement.
		WDProjet.getInstance().terminerApplication();
	}

	@Override
	protected void showWarning(String s)
	{
		System.out.println(s);
	}

	@Override
	protected boolean askConfirm(String s, int choices)
	{	
		ErrorLog.log(labels[0]);
		return false;
	}

	@Override
	protected int askChoice(String s, int choices)
	{	
		ErrorLog.log(labels[0]);
		return 0;
	}

	@Override
	public int transferFile(ExecutionContext windev, File source, File destination)
	{
		ErrorLog.log(labels[0]);
		return 0;
	}

	@Override
	public String runSimpleAction(ExecutionContext windev, String param0, String param1, String param2, String param3)
	{
		ErrorLog.log(labels[7]);
		return "";
	}

	@Override
	public String runCommand(ExecutionContext windev, String actionCode, String actionContenu, String equipementId, String fileName, String returnVarName, int actionType)
	{
		ErrorLog.log(labels[3]);
		return "";
	}

	@Override
	public String runAction(ExecutionContext windev, String actionCode, String actionContenu, String equipementId, String fileName, String returnVarName, int actionType)
	{
		ErrorLog.log(labels[8]);
		return "";
	}

	@Override
	public WDDate pickDate(WDDate date, String origine)
	{
		ErrorLog.log(labels[2]);
		return null;
	}

	@Override
	public WDHeure pickTime(WDHeure mheure, boolean mode24h, String param2)
	{
		ErrorLog.log(labels[1]);
		return null;
	}

	@Override
	public WDObjet callFunction(String param0, WDObjet param1)
	{
		ErrorLog.log(labels[6]);
		return null;
	}

	@Override
	public void notifyEvent(String param0, String param1, String param2)
	{
		ErrorLog.log(labels[5]);
	}

	@Override
	public void printError(String msg, int errNumber) {
		System.err.println(msg);
	}

	@Override
	public int chooseItem(String[] list) {
		ErrorLog.log(labels[9]);
		// -1 is also what the Android version returns when nothing is picked.
		return -1;
	}

}
