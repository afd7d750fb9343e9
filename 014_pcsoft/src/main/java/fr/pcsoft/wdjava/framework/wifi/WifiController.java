/*
 * Drives the device's WiFi through Android's WifiManager, using static methods that share one
 * manager lookup. Each method gets the manager from the current activity's application context and
 * maps WiFi states to 0-3 or -1. Results come back as text: tab-separated fields, with CRLF
 * between rows. When a manager call fails, WDExceptionSix is thrown carrying the offending
 * argument. The two static fields hold the state-change callback set by setCallbackProcedure and
 * the broadcast receiver registered for WIFI_STATE_CHANGED_ACTION.
 */
package fr.pcsoft.wdjava.framework.wifi;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Collections;
import java.util.List;

import fr.pcsoft.wdjava.framework.exception.WDExceptionSix;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

/**
 * Pilotage du WiFi du terminal (écrit d'après ses appelants : WDAPIWiFi, CallbackReceiver).
 * Les états rendus : 0 désactivé, 1 activé, 2 en activation, 3 en désactivation, -1 inconnu.
 */
public class WifiController
{
	/**
	 * Procedure resolved by setCallbackProcedure, or null when none is set; the package reads it
	 * through getCallback.
	 */
	private static WDCallback callback = null;
	/**
	 * Receiver currently registered on the application context, kept so it can be unregistered
	 * before a new one replaces it.
	 */
	private static CallbackReceiver callbackReceiver = null;

	public static WifiManager getManager() throws WDExceptionSix
	{
		WifiManager manager = (WifiManager) ActiviteContext.getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// A missing WiFi service becomes WDExceptionSix naming the service.
		if (manager == null)
		{
			throw new WDExceptionSix(Context.WIFI_SERVICE);
		}
		return manager;
	}

	static int toWifiState(int etat)
	{
		switch (etat)
		{
			case WifiManager.WIFI_STATE_DISABLED:
				return 0;
			case WifiManager.WIFI_STATE_ENABLED:
				return 1;
			case WifiManager.WIFI_STATE_ENABLING:
				return 2;
			case WifiManager.WIFI_STATE_DISABLING:
				return 3;
			// Any other constant, such as WIFI_STATE_UNKNOWN, maps to -1.
			default:
				return -1;
		}
	}

	public static int getState() throws WDExceptionSix
	{
		return toWifiState(getManager().getWifiState());
	}

	public static int setEnabled(boolean actif) throws WDExceptionSix
	{
		WifiManager manager = getManager();
		if (!manager.setWifiEnabled(actif))
		{
			throw new WDExceptionSix(String.valueOf(actif));
		}
		// The state is read right after the request, so it can still be 2 or 3 rather than the
		// final 1 or 0.
		return toWifiState(manager.getWifiState());
	}

	static WDCallback getCallback()
	{
		return callback;
	}

	// La procédure appelée à chaque changement d'état ; un nom vide arrête l'appel.
	public static void setCallbackProcedure(String procedure) throws WDExceptionSix
	{
		Context contexte = ActiviteContext.getActivity().getApplicationContext();
		// Unregistering first keeps at most one receiver registered across repeated calls.
		if (callbackReceiver != null)
		{
			contexte.unregisterReceiver(callbackReceiver);
			callbackReceiver = null;
		}
		// An empty name clears the callback and returns with no receiver; a non-empty name that
		// cannot be resolved throws.
		callback = procedure.equals("") ? null : WDCallback.chercherProcedure(procedure, -1);
		if (callback == null)
		{
			if (!procedure.equals(""))
				throw new WDExceptionSix(procedure);
			return;
		}
		callbackReceiver = new CallbackReceiver();
		contexte.registerReceiver(callbackReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
	}

	// Un bit par information : 1 SSID, 2 BSSID, 4 adresse IP, 8 adresse MAC, 16 débit, 32 niveau du signal.
	public static String getConnectionInfo(int flags) throws WDExceptionSix
	{
		WifiInfo info = getManager().getConnectionInfo();
		Object[] valeurs = { info.getSSID(), info.getBSSID(), android.text.format.Formatter.formatIpAddress(info.getIpAddress()),
			info.getMacAddress(), info.getLinkSpeed(), info.getRssi() };
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < valeurs.length; i++)
		{
			// Bit i selects valeurs[i]; for example, flags 5 (1|4) gives the SSID, a tab, then the
			// IP address, and flags 0 gives "".
			if ((flags & (1 << i)) != 0)
				sb.append(sb.length() > 0 ? "\t" : "").append(valeurs[i]);
		}
		return sb.toString();
	}

	// Une ligne par réseau configuré : identifiant et SSID.
	public static String listNetworks() throws WDExceptionSix
	{
		StringBuilder sb = new StringBuilder();
		List<WifiConfiguration> configurations = getManager().getConfiguredNetworks();
		// A null list from the manager yields an empty string.
		if (configurations == null)
			return sb.toString();
		for (WifiConfiguration configuration : configurations)
		{
			sb.append(sb.length() > 0 ? "\r\n" : "").append(configuration.networkId).append('\t').append(configuration.SSID);
		}
		return sb.toString();
	}

	private static WifiConfiguration findConfiguration(WifiManager manager, String ssid) throws WDExceptionSix
	{
		List<WifiConfiguration> configurations = manager.getConfiguredNetworks();
		for (WifiConfiguration configuration : configurations != null ? configurations : Collections.<WifiConfiguration>emptyList())
		{
			// Accepts the SSID as given or wrapped in double quotes, the form addNetwork stores;
			// if nothing matches, WDExceptionSix is thrown with the name.
			if (configuration.SSID.equals(ssid) || configuration.SSID.equals("\"" + ssid + "\""))
				return configuration;
		}
		throw new WDExceptionSix(ssid);
	}

	public static String addNetwork(String ssid, String motDePasse, String nom, String ssidCache, boolean motDePasseHash) throws WDExceptionSix
	{
		WifiConfiguration configuration = new WifiConfiguration();
		// Quoted because WifiConfiguration expects ASCII SSIDs in double quotes.
		configuration.SSID = "\"" + ssid + "\"";
		// Only "1" or "true" (any case) marks the network hidden.
		configuration.hiddenSSID = ssidCache.equals("1") || ssidCache.equalsIgnoreCase("true");
		// An empty password leaves preSharedKey unset; a hashed key is stored as is, while a
		// passphrase is quoted.
		if (!motDePasse.equals(""))
			configuration.preSharedKey = motDePasseHash ? motDePasse : "\"" + motDePasse + "\"";
		int id = getManager().addNetwork(configuration);
		// addNetwork returns a negative id on failure.
		if (id < 0)
			throw new WDExceptionSix(ssid);
		return String.valueOf(id);
	}

	public static void removeNetwork(String ssid) throws WDExceptionSix
	{
		WifiManager manager = getManager();
		if (!manager.removeNetwork(findConfiguration(manager, ssid).networkId))
			throw new WDExceptionSix(ssid);
	}

	public static void connectNetwork(String nom, String cleWEP) throws WDExceptionSix
	{
		WifiManager manager = getManager();
		// An empty name only reconnects to the current network.
		if (nom.equals(""))
		{
			manager.reconnect();
			return;
		}
		WifiConfiguration configuration = findConfiguration(manager, nom);
		if (!cleWEP.equals(""))
		{
			// The WEP key goes into slot 0 and is saved before enabling, so the connection uses
			// it.
			configuration.wepKeys[0] = cleWEP;
			manager.updateNetwork(configuration);
		}
		if (!manager.enableNetwork(configuration.networkId, true))
			throw new WDExceptionSix(nom);
	}

	// Les points d'accès du dernier balayage : SSID, BSSID, sécurité et niveau, une ligne chacun.
	public static String scanNetworks(int duree) throws WDExceptionSix
	{
		WifiManager manager = getManager();
		// Nothing waits for the scan to finish, so the list holds whatever results the manager has
		// when this line runs.
		manager.startScan();
		StringBuilder sb = new StringBuilder();
		for (ScanResult reseau : manager.getScanResults())
		{
			sb.append(sb.length() > 0 ? "\r\n" : "").append(reseau.SSID).append('\t').append(reseau.BSSID).append('\t')
				.append(reseau.capabilities).append('\t').append(reseau.level);
		}
		return sb.toString();
	}
}
