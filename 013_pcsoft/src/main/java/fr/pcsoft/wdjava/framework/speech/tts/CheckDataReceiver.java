/*
 * Receives the broadcast that answers TtsCheckTask's voice-data check, turns it into a Boolean
 * result, then unregisters itself and finishes the task.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

/**
 * Réceptionne les données renvoyé par le service TTS
 */
class CheckDataReceiver extends BroadcastReceiver {
	/**
	 * Key of the int extra read in onReceive, computed once when the class loads.
	 */
	private final static String resultExtraKey = xorDecode(toXorChars(""));

	final TtsCheckTask owner;

	CheckDataReceiver(TtsCheckTask owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// A missing extra defaults to CHECK_VOICE_DATA_FAIL, so only an explicit
			// CHECK_VOICE_DATA_PASS gives TRUE.
			int res = intent.getIntExtra(resultExtraKey, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
			owner.setResult(res == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS ? Boolean.TRUE : Boolean.FALSE);
		}
		finally {
			// Runs even if reading the extra throws, so the owner is not left waiting; after
			// unregistering, no further broadcast reaches this receiver.
			owner.activity.unregisterReceiver(this);
			owner.finish();
		}
	}

	// Décodage des chaînes constantes
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x13;
		}
		return chars;
	}

	private static String xorDecode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 23;
				break;
			case 1:
				key = 60;
				break;
			case 2:
				key = 100;
				break;
			case 3:
				key = 117;
				break;
			default:
				key = 19;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
