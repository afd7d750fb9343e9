/*
 * Turns the broadcast that ends a recognition request into the outcome of its RecognitionTask. A
 * success joins the returned strings, stores them in RecognitionResults and sets the joined text
 * as the result; a cancellation gives an empty result; codes 1 to 5 become MediaException errors.
 * In every case it then unregisters itself from the task's activity and releases the task, so only
 * the first broadcast is handled.
 */
package fr.pcsoft.wdjava.framework.speech.recognition;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;

class RecognitionResultReceiver extends BroadcastReceiver {
	private final static String[] strings =		new String[] {
			xorDecode(toXorChars(""))
		, xorDecode(toXorChars(""))
		, xorDecode(toXorChars(""))
		, xorDecode(toXorChars(""))
		, xorDecode(toXorChars(""))
	};

	final RecognitionTask owner;

	RecognitionResultReceiver(RecognitionTask owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// A missing code extra counts as a cancellation and yields an empty result.
			int resultCode = intent.getIntExtra(strings[3], Activity.RESULT_CANCELED);
			String result = "";
			switch (resultCode) {
			case Activity.RESULT_OK:
				String[] results = null;
				ArrayList<String> list = intent.getStringArrayListExtra(strings[2]);
				// A null or empty list leaves results null, and that null is still stored and
				// joined.
				if (list != null && ! list.isEmpty()) {
					results = new String[list.size()];
					list.toArray(results);
				}
				RecognitionResults.store(results);
				result = StringUtils.join(results, strings[0]);
				owner.setResult(result);
				break;
			case Activity.RESULT_CANCELED:
				owner.setResult("");
				break;
			case 1:
				owner.signalError(new MediaException(WDMSG.getMessage(strings[1])));
				break;
			// Codes d'erreur de la reconnaissance
			case 2:
			case 3:
			case 4:
			case 5:
				// Unlike code 1, these errors carry the numeric code in the exception as well as
				// in the formatted message.
				owner.signalError(new MediaException(WDMSG.formatMessage(strings[4], String.valueOf(resultCode)), resultCode));
				break;
			// Any other code sets neither a result nor an error; only the finally block releases
			// the task.
			default:
			}
		}
		finally {
			owner.activity.unregisterReceiver(this);
			owner.notifyFinished();
		}
	}

	// Décodage des chaînes constantes
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length > 0 && chars.length < 2) {
			chars[0] ^= 0x77;
		}
		return chars;
	}

	private static String xorDecode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 89;
				break;
			case 1:
				key = 63;
				break;
			case 2:
				key = 63;
				break;
			case 3:
				key = 58;
				break;
			default:
				key = 119;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
