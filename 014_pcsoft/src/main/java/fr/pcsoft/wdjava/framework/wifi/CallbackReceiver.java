/*
 * Forwards Wi-Fi state broadcasts to the callback procedure held by WifiController. It reads the
 * new state from extra strings[1] and the previous state from strings[0], converts each with
 * toWifiState, and passes only as many values as the callback declares parameters. Errors from the
 * callback are reported through WDAPIJava, not thrown back to Android.
 */
package fr.pcsoft.wdjava.framework.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

final class CallbackReceiver extends BroadcastReceiver {
	private static String strings[];

	static {
		strings = new String[] {
				decodeToString(decodeToChars(""))
				,
				decodeToString(decodeToChars("")) };
	}

	public void onReceive(Context context, Intent intent) {
		// Nothing is done if no callback is registered.
		if (WifiController.getCallback() != null) {
			int currentState = intent.getIntExtra(strings[1],
																					 WifiManager.WIFI_STATE_UNKNOWN);
			int retval = WifiController.toWifiState(currentState);
			// The array length follows the callback's parameter count: zero parameters pass
			// nothing, one passes only the new state, and a third or later slot stays null.
			WDObjet[] params = new WDObjet[WifiController.getCallback().getNbParametre()];
			if (params.length >= 1) {
				params[0] = new WDEntier(retval);
			}
			if (params.length >= 2) {
				int lastState = intent.getIntExtra(strings[0], WifiManager.WIFI_STATE_UNKNOWN);
				retval = WifiController.toWifiState(lastState);
				params[1] = new WDEntier(retval);
			}
			try {
				WifiController.getCallback().executerProcedureCallback(params, true);
			} catch (Exception e1) {
				// Only the exception message is reported, and the broadcast is still treated as
				// handled.
				WDAPIJava.reportError(e1.getMessage());
			}
		}
	}

	private static char[] decodeToChars(String r) {
		char[] result = r.toCharArray();
		if (result.length < 2 && result.length > 0) {
			result[0] ^= 19;
		}
		return result;
	}

	// Déchiffrement par XOR avec une clé tournante de 5 valeurs
	private static String decodeToString(char[] r_) {
		char[] r = r_;
		for (int i = 0, key = 0, max = r.length; i < max; ++i) {
			switch (i % 5) {
				case 0:
					key = 0x0B;
					break;
				case 1:
					key = 0x6E;
					break;
				case 2:
					key = 0x12;
					break;
				case 3:
					key = 0x5E;
					break;
				default:
					key = 19;
					break;
			}
			r[i] ^= key;
		}
		return new String(r).intern();
	}

}
