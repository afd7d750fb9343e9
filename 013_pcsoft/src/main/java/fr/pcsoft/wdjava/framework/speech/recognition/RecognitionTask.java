/*
 * Launches the recognition activity with the prompt text and, as a BlockingOperation, stays open
 * until RecognitionResultReceiver reports a result or an error from a broadcast.
 */
package fr.pcsoft.wdjava.framework.speech.recognition;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.support.BlockingOperation;

final class RecognitionTask extends BlockingOperation {

	private static final String[] strings =		new String[] {
			xorDecode(toXorChars(""))
		, xorDecode(toXorChars(""))
		, xorDecode(toXorChars(""))
		, xorDecode(toXorChars(""))
	};

	final Intent intent;
	final String text;
	/**
	 * Used here to launch the request and by the receiver to unregister itself.
	 */
	final Activity activity;

	RecognitionTask(Intent intent, String text, Activity activity) {
		this.intent = intent;
		this.text = text;
		this.activity = activity;
	}

	@Override
	protected void onExecute() {
		// Both extras are written into the caller's own Intent object, so they remain on it after
		// this call.
		intent.putExtra(strings[1], strings[0]);
		intent.putExtra(strings[2], this.text);
		RecognitionResultReceiver out = new RecognitionResultReceiver(this);
		activity.startActivityForResult(intent, 4102);
		activity.registerReceiver(out, new IntentFilter(strings[3]));
	}

	/**
	 * Lets the receiver end the task with an exception when it gets an error code.
	 */
	void signalError(Exception e) {
		setException(e);
	}

	// Décodage des chaînes constantes
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length > 0 && chars.length < 2) {
			chars[0] ^= 0x65;
		}
		return chars;
	}

	private static String xorDecode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 126;
				break;
			case 1:
				key = 18;
				break;
			case 2:
				key = 78;
				break;
			case 3:
				key = 40;
				break;
			default:
				key = 101;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
