/*
 * An Android service that, while it runs, listens for broadcasts matching action through a
 * NetworkStateReceiver. The receiver is registered in onCreate and unregistered in onDestroy. The
 * private stopRequested flag is read and written only through the two static accessors, which let
 * the receiver stop the service a single time.
 */
package fr.pcsoft.wdjava.framework.wifi;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class WifiMonitorService extends Service {

	private boolean stopRequested = false;

	/**
	 * The receiver holds this service, and the same instance must be passed to both
	 * registerReceiver and unregisterReceiver.
	 */
	private BroadcastReceiver wifiReceiver = new NetworkStateReceiver(this);

	private static String action = decodeToString(decodeToChars(""));

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(wifiReceiver, new IntentFilter(action));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wifiReceiver);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Aucun impact pour nous...
		return null;
	}

	static boolean isStopRequested(WifiMonitorService r) {
		return r.stopRequested;
	}

	/**
	 * Returns the value it was given, not the previous one.
	 */
	static boolean setStopRequested(WifiMonitorService r, boolean sv) {
		r.stopRequested = sv;
		return sv;
	}

	private static char[] decodeToChars(String r) {
		char[] result = r.toCharArray();
		if (result.length < 2) {
			result[0] ^= 73;
		}
		return result;
	}

	// Déchiffrement par XOR avec une clé tournante de 5 valeurs
	private static String decodeToString(char[] r_) {
		char[] r = r_;
		for (int i = 0, key = 0, max = r.length; i < max; ++i) {
			switch (i % 5) {
				case 0:
					key = 0x45;
					break;
				case 1:
					key = 0x2B;
					break;
				case 2:
					key = 0x4E;
					break;
				case 3:
					key = 0x72;
					break;
				default:
					key = 73;
					break;
			}
			r[i] ^= key;
		}
		return new String(r).intern();
	}

}
