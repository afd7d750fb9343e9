/*
 * Provides a DialogueManager for running without a graphical interface. Alerts and messages are
 * printed to standard output. Info text, durations and hasButton text go to standard error. Error
 * reports are printed and then the application is deactivated. Interactive operations such as
 * choices, lists, file transfers, message building, formatting and field reads are not supported:
 * they raise a DebugAssert.fail3 assertion with a message from the messages table and return a
 * neutral value.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.erreur.report.DefaultErrorInfoMap;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.champs.fenetre.ParentWindow;

import java.io.File;
import java.io.PrintStream;

public class ConsoleDialogue extends DialogueManager {
	/**
	 * Assertion texts, chosen by index in each unsupported method. Index 9 serves both list
	 * methods, and index 2 is shared by the choice, confirm, question, transfer and native
	 * methods.
	 */
	private static final String[] messages = {
	ConsoleDialogue.xorDecode(toXorChars("")),
	ConsoleDialogue.xorDecode(toXorChars("")),
	ConsoleDialogue.xorDecode(toXorChars("")),
	ConsoleDialogue.xorDecode(toXorChars("")),
	ConsoleDialogue.xorDecode(toXorChars("")),
	ConsoleDialogue.xorDecode(toXorChars("")),
	ConsoleDialogue.xorDecode(toXorChars("")),
	ConsoleDialogue.xorDecode(toXorChars("")),
	ConsoleDialogue.xorDecode(toXorChars("")),
	ConsoleDialogue.xorDecode(toXorChars("")) };

	@Override
	public int showListInternal(String title, WDObjet info, String[] items, int[] values, int style, int index, int defaultIndex, String text, int delay, int flags) {
		DebugAssert.fail3(messages[9]);
		return values[index];
	}

	@Override
	public void showListAsync(String title, WDObjet info, String[] items, int[] values, int style, int index, int defaultIndex, String text, int delay, int flags, WDCallback callback) {
		DebugAssert.fail3(messages[9]);
	}

	@Override
	protected void showAlert(String text, WDCallback callback, boolean modal) {
		PrintStream out = System.out;
		out.println(text);
	}

	@Override
	protected int showChoice(String text, int buttons, WDCallback callback, boolean modal) {
		DebugAssert.fail3(messages[2]);
		return 0;
	}

	@Override
	protected void showInfo(String text, WDCallback callback, boolean modal) {
		PrintStream out = System.err;
		out.println(text);
	}

	@Override
	public void setErrorHandler(DefaultErrorInfoMap errorMap) {
		// Prints the report, then switches the application inactive through
		// Application.getInstance().
		PrintStream out = System.err;
		out.println(errorMap.toString());
		Application.getInstance().setActive(false);
	}

	@Override
	public void showMessage(String text, WDCallback callback, boolean modal) {
		PrintStream out = System.out;
		out.println(text);
	}

	@Override
	public boolean showConfirm(String text, int buttons, WDCallback callback, boolean modal) {
		DebugAssert.fail3(messages[2]);
		return false;
	}

	@Override
	public int showQuestion(String text, int buttons, WDCallback callback, boolean modal) {
		DebugAssert.fail3(messages[2]);
		return 0;
	}

	@Override
	public int transferFile(DialogFactory factory, File source, File target) {
		DebugAssert.fail3(messages[2]);
		return 0;
	}

	@Override
	public String buildSimpleMessage(DialogFactory factory, String title, String text, String icon, String extra) {
		DebugAssert.fail3(messages[7]);
		return "";
	}

	@Override
	public String buildMessage(DialogFactory factory, String text, String title, String icon, String type, String buttons, int defaultIndex) {
		DebugAssert.fail3(messages[8]);
		return "";
	}

	@Override
	public String buildMessageAlt(DialogFactory factory, String text, String title, String icon, String type, String buttons, int defaultIndex) {
		DebugAssert.fail3(messages[0]);
		return "";
	}

	@Override
	public WDDate formatDate(WDDate date, String pattern) {
		DebugAssert.fail3(messages[6]);
		return null;
	}

	@Override
	public WDHeure formatTime(WDHeure time, boolean option, String pattern) {
		DebugAssert.fail3(messages[5]);
		return null;
	}

	@Override
	public WDObjet getFieldValue(String name, WDObjet defaultValue) {
		DebugAssert.fail3(messages[3]);
		return null;
	}

	@Override
	public void setCaption(String caption, String text, String icon) {
		DebugAssert.fail3(messages[1]);
	}

	@Override
	public void setDuration(String text, int duration) {
		PrintStream out = System.err;
		out.println(text);
	}

	@Override
	public int getButtonCount(String[] labels) {
		DebugAssert.fail3(messages[4]);
		return -1;
	}

	@Override
	public boolean hasButton(int code, String text) {
		PrintStream out = System.err;
		out.println(text);
		return false;
	}

	@Override
	protected int showNative(int type, String text, int buttons, ParentWindow host, WDCallback callback, boolean modal) {
		DebugAssert.fail3(messages[2]);
		return 0x10000;
	}

	/**
	 * Only a one-character text is changed, by XORing it with a fixed key.
	 */
	private static char[] toXorChars(String text) {
		char[] chars = text.toCharArray();
		if(chars.length < 2) {
			chars[0] = (((char)(chars[0] ^ 0x35)));
		}

		return chars;
	}

	// Decodes an obfuscated string constant in place.
	private static String xorDecode(char[] chars) {
		int length = chars.length;
		// Keys repeat every five characters, selected by i % 5, and the decoded string is
		// interned.
		for(int i = 0; i < length; ++i) {
			switch(i % 5) {
			case 0: {
				chars[i] = (((char)(chars[i] ^ 90)));
				break;
			}
			case 1: {
				chars[i] = (((char)(chars[i] ^ 13)));
				break;
			}
			case 2: {
				chars[i] = (((char)(chars[i] ^ 110)));
				break;
			}
			case 3: {
				chars[i] = (((char)(chars[i] ^ 116)));
				break;
			}
			default: {
				chars[i] = (((char)(chars[i] ^ 53)));
				break;
			}
			}
		}

		return new String(chars).intern();
	}
}
