/*
 * Checks whether TTS voice data is present. It starts an activity for result and listens for a
 * reply broadcast, which CheckDataReceiver turns into a Boolean result.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;

/**
 * Tache de vérification de la présence du service TTS
 */
final class TtsCheckTask extends ResultTask {
	final Activity activity;

	private final static String[] strings =		new String[] {
			xorDecode(toXorChars(""))
		, xorDecode(toXorChars(""))
	};


	TtsCheckTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected void execute() {
		Intent checkIntent = new Intent(strings[0]);
		CheckDataReceiver receiver = new CheckDataReceiver(this);
		// The receiver is registered before the activity is launched, so it is already listening
		// when the reply broadcast arrives.
		activity.registerReceiver(receiver, new IntentFilter(strings[1]));
		activity.startActivityForResult(checkIntent, 4103);
	}

	// Décodage des chaînes constantes
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0xf;
		}
		return chars;
	}

	/**
	 * Each char is XORed with a key chosen by its index modulo 5, and the interned String is
	 * returned.
	 */
	private static String xorDecode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 15;
				break;
			case 1:
				key = 56;
				break;
			case 2:
				key = 62;
				break;
			case 3:
				key = 85;
				break;
			default:
				key = 15;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
