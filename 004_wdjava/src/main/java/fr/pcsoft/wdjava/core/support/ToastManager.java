/*
 * Holds one lazily created Popup used as a toast and runs show and hide on the UI thread. A call
 * from another thread posts a MessageTask or a HideToastTask through ThreadUtils.runOnUiThread and
 * returns without waiting. HideToastTask calls hide2 again, which then runs on the UI thread.
 * Every method synchronizes on the class.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.thread.ThreadUtils;
import fr.pcsoft.wdjava.ui.utils.Popup;

public class ToastManager
{
	/**
	 * Null until the first getInstance, and replaced once it reports isDestroyed.
	 */
	private static Popup instance = null;
	private static final String[] encodedStrings = new String[] {
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
	};

	// Creates the popup by reflection when missing or destroyed.
	public static synchronized Popup getInstance() {

		if (instance == null || instance.isDestroyed()) {
			try {
				instance = (Popup) Class.forName(encodedStrings[1]).newInstance();
			}
			catch (Exception e) {
				// On failure the error is logged and the old value is returned, which may be null
				// or a destroyed popup.
				DebugAssert.logError(encodedStrings[0], e);

			}
		}

		return instance;
	}

	/**
	 * Does not create the popup; returns false when none exists yet.
	 */
	public final static synchronized boolean isShown() {
		boolean isShown = false;
		if (instance != null) {
			isShown = instance.isShown();
		}
		return isShown;
	}

	public final static synchronized void show2(String message)
	{
		if (!ThreadUtils.isUiThread()) {
			ThreadUtils.runOnUiThread(new MessageTask(message));

		}
		else {
			getInstance().show(message, 1);
		}
	}

	public final static synchronized void hide2()
	{
		if (!ThreadUtils.isUiThread()) {
			ThreadUtils.runOnUiThread(new HideToastTask());

		}
		else {
			getInstance().hide();
		}
	}

	/**
	 * A one-character input is first XORed with 51 here, before xorDecode applies its own key.
	 */
	private static char[] toXorChars(String encodedString) {
		char[] chars = encodedString.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 51;
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key chosen by position modulo 5 (97, 50, 70, 10, 51).
	 */
	private static String xorDecode(char[] chars) {
		for (int i = 0, limit = chars.length; i < limit; i++) {
			int xor;
			switch(i%5) {
				case 0:
					xor=97;
					
					break;
				case 1:
					xor=50;
					
					break;
				case 2:
					xor=70;
					
					break;
				case 3:
					xor=10;
					
					break;
				default:
					xor=51;
					
					break;
			}
			chars[i] ^= xor;
		}
		return new String(chars).intern();
	}
}
