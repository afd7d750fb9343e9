/*
 * Receives the broadcast that carries a chooser's result for a ChooserTask, turns the returned
 * content URI into a path string and passes it to the task's onResult. When the 2 bit of the
 * task's type is set, a physical path is tried first, with an image path as fallback. Otherwise a
 * physical path is tried only when the top bit is set, and a content path is the fallback. In
 * every case the receiver then unregisters itself and finishes the task.
 */
package fr.pcsoft.wdjava.framework.chooser;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;

class ChooserResultReceiver extends BroadcastReceiver {
	final ChooserTask task;

	ChooserResultReceiver(ChooserTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// A missing result code counts as cancelled, so only RESULT_OK leads to a path; any
			// other code reports an empty string.
			int resultCode = intent.getIntExtra(strings[0], Activity.RESULT_CANCELED);
			String sPath = "";
			if (resultCode == Activity.RESULT_OK) {
				Uri contentURI = intent.getParcelableExtra(strings[1]);
				try {
					if ((task.nType & 2) != 0) {
						sPath = UriPathResolver.getPhysicalPath(task.activity, contentURI);
						if( StringUtils.isEmpty( sPath ) ) {
							sPath = UriPathResolver.getImagePath( task.activity, contentURI );
						}
					}
					else {
						if( (task.nType & 0x80000000) != 0 )
						{
							sPath = UriPathResolver.getPhysicalPath( task.activity, contentURI );
						}

						if( StringUtils.isEmpty( sPath ) ) {
							sPath = UriPathResolver.getContentPath( task.activity, contentURI );
						}
					}
				} catch (Exception e) {
					// A resolution failure is reported as an error, yet onResult below still runs
					// with whatever path was set, possibly empty.
					ChooserTask.reportError( task, e );
				}
			}
			task.onResult( sPath );
		} finally {
			// Runs even if onResult throws, so one registration serves exactly one delivery.
			task.activity.unregisterReceiver( this );
			task.finish();
		}
	}

	private static final String[] strings = new String[] { decodeString(decodeChars("")),
			decodeString(decodeChars("")) };

	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x6a;
		}
		return chars;
	}

	// Decodes an obfuscated string constant with a repeating XOR key
	private static String decodeString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 56;
					break;
				case 2:
					key = 38;
					break;
				case 3:
					key = 30;
					break;
				default:
					key = 106;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
