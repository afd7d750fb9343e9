/*
 * Watches network-state broadcasts for WifiMonitorService and stops that service when Wi-Fi leaves
 * certain states. It acts only on intents whose action equals strings[1], reads the NetworkInfo
 * from extra strings[0], and maps its detailed state through DetailedStateIndex. Results 1 to 3
 * are ignored. Any other result disables networks through WifiController and stops the service.
 * The service's stop flag keeps this from happening again when more broadcasts arrive before the
 * service is destroyed.
 */
package fr.pcsoft.wdjava.framework.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import fr.pcsoft.wdjava.framework.exception.WDExceptionSix;

class NetworkStateReceiver extends BroadcastReceiver {

	final WifiMonitorService service;

	private static String strings[];

	static {
		strings = new String[] {
				decodeToString(decodeToChars("")),
				decodeToString(decodeToChars(""))
		};
	}

	NetworkStateReceiver(WifiMonitorService service) {
		this.service = service;
	}

	public void onReceive(Context context, Intent intent) {
		// Récupérer le paramètre et voir si on doit arrêter le service.
		if (strings[1].equals(intent.getAction())) {
			NetworkInfo networkInfo = intent.getParcelableExtra(strings[0]);
			NetworkInfo.DetailedState state = networkInfo.getDetailedState();
			// The switch uses the enum ordinal as an index into stateIndex, not the state itself.
			switch (DetailedStateIndex.stateIndex[state.ordinal()]) {
				case 1:
				case 2:
				case 3:
					break;
				default:
					// The flag is set before any cleanup, so a later broadcast skips this block.
					if (!WifiMonitorService.isStopRequested(service)) {
						WifiMonitorService.setStopRequested(service, true);
						WifiManager manager = null;
						try {
							// If getManager throws WDExceptionSix, manager stays null and is still
							// passed to disableNetworks.
							manager = WifiController.getManager();
						} catch (WDExceptionSix notavailablex) {
						}
						WifiController.disableNetworks(manager);
						service.stopSelf();
					}
			}
		}
	}

	private static char[] decodeToChars(String r) {
		char[] result = r.toCharArray();
		if (result.length < 2) {
			result[0] ^= 0x43;
		}
		return result;
	}

	// Déchiffrement par XOR avec une clé tournante de 5 valeurs
	private static String decodeToString(char[] r_) {
		char[] r = r_;
		for (int i = 0, key = 0, max = r.length; i < max; ++i) {
			switch (i % 5) {
				case 0:
					key = 0x5F;
					break;
				case 1:
					key = 0x2F;
					break;
				case 2:
					key = 0x02;
					break;
				case 3:
					key = 0x57;
					break;
				default:
					key = 0x43;
					break;
			}
			r[i] ^= key;
		}
		return new String(r).intern();
	}

}
