/*
 * Starts a system chooser for picking content and has its result come back through a
 * ChooserResultReceiver. execute builds the pick intent, with a MIME type chosen by the 2 bit of
 * nType, and checks that some activity can handle it. It then registers the receiver and only
 * after that launches the chooser with request code 4104. The receiver reads nType and activity
 * from this task. Errors raised in the receiver reach the inherited onError through reportError.
 */
package fr.pcsoft.wdjava.framework.chooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.List;

final class ChooserTask extends ResultTask {
	final int nType;
	final Activity activity;

	ChooserTask(int nType, Activity activity) {
		super();
		this.nType = nType;
		this.activity = activity;
	}

	@Override
	protected void execute() {
		Intent intent = new Intent(strings[4]);
		boolean photo = (this.nType & 2) != 0;
		intent.setType(photo ? strings[3] : strings[6]);
		PackageManager packageManager = activity.getPackageManager();
		List<ResolveInfo> info = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		// With no handler, the task fails with a MediaException before any receiver is registered,
		// so there is nothing to unregister.
		if (info == null || info.isEmpty()) {
			onError(new MediaException(WDMSG.getErrorMessage(strings[5])));
			return;
		}

		ChooserResultReceiver resultReceiver = new ChooserResultReceiver(this);
		// From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED so other apps
		// cannot send it broadcasts; older versions take no flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			activity.registerReceiver(resultReceiver, new IntentFilter(strings[2]), Context.RECEIVER_NOT_EXPORTED);
		}
		else {
			activity.registerReceiver(resultReceiver, new IntentFilter(strings[2]));
		}

		// A title set on the project takes precedence; otherwise a default message is chosen by
		// the photo flag.
		String title = WDProjet.getInstance().getTitreSuivant();
		if (title == null) {
			title = WDMSG.getMessage(photo ? strings[1] : strings[0]);
		}
		activity.startActivityForResult(Intent.createChooser(intent, title), 4104);
	}

	// Lets the result receiver report an error through the inherited error handler
	static void reportError(ChooserTask task, Exception e) {
		task.onError(e);
	}

	private static final String[] strings = new String[] { decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")) };

	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x5a;
		}
		return chars;
	}

	// Decodes an obfuscated string constant with a repeating XOR key
	private static String decodeString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 39;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 15;
					break;
				case 3:
					key = 101;
					break;
				default:
					key = 90;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
