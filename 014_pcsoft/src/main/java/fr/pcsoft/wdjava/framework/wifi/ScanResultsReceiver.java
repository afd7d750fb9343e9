/*
 * Builds a text summary of the latest Wi-Fi scan for the owning WifiScanSession. Each network
 * yields five tab-separated fields: the networkId of a matching saved configuration, then SSID,
 * BSSID, security type and signal level. Records are joined by separator. The session is told the
 * scan ended before it receives the buffer, even when reading the results throws.
 */
package fr.pcsoft.wdjava.framework.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import java.util.Iterator;
import java.util.List;

class ScanResultsReceiver extends BroadcastReceiver {

	/**
	 * La session.
	 */
	final WifiScanSession owner;

	private static String separator = decodeToString(decodeToChars(""));

	ScanResultsReceiver(WifiScanSession owner) {
		this.owner = owner;
	}

	public void onReceive(Context context, Intent intent) {
		// Une ligne par réseau trouvé, champs séparés par des tabulations
		StringBuffer eventTicket = new StringBuffer();
		try {
			List<ScanResult> scanResults = owner.wifiManager.getScanResults();
			Iterator<ScanResult> iterator = scanResults.iterator();
			while (iterator.hasNext()) {
				ScanResult network = iterator.next();
				// The separator goes only between records; for example, two networks give record1,
				// separator, record2, with nothing before the first.
				if (eventTicket.length() != 0) {
					eventTicket.append(separator);
				}
				// The saved configuration is looked up by both SSID and BSSID, with null as the
				// last argument.
				WifiConfiguration configuration = WifiController.findConfigurationAccess(owner.wifiManager,
																										 network.SSID,
																										 network.BSSID,
																										 null);
				// With no matching configuration the first field is empty, so each record still
				// has five fields.
				eventTicket.append(configuration != null ? new Integer(configuration.networkId)
																								: "");
				eventTicket.append("\t")
						.append(network.SSID);
				eventTicket.append("\t")
						.append(network.BSSID);
				eventTicket.append("\t")
						.append(WifiController.getScanSecurity(network));
				eventTicket.append("\t")
						.append(network.level);

				// When WifiController.abort is set the loop stops early, and the records built so
				// far are still delivered.
				if (WifiController.abort) {
					break;
				}
			}
		} finally {
			// Fin du scan : le résultat est toujours transmis à la session
			WifiScanSession.endScan(owner);
			owner.onScanFinished(eventTicket);
		}
	}

	private static char[] decodeToChars(String r) {
		char[] result = r.toCharArray();
		if (result.length < 2) {
			result[0] ^= 0x5A;
		}
		return result;
	}

	// Déchiffrement par XOR avec une clé tournante de 5 valeurs
	private static String decodeToString(char[] r_) {
		char[] r = r_;
		for (int i = 0, key = 0, max = r.length; i < max; ++i) {
			switch (i % 5) {
				case 0:
					key = 0x51;
					break;
				case 1:
					key = 0x57;
					break;
				case 2:
					key = 0x6C;
					break;
				case 3:
					key = 0x60;
					break;
				default:
					key = 0x5A;
					break;
			}
			r[i] ^= key;
		}
		return new String(r).intern();
	}

}
