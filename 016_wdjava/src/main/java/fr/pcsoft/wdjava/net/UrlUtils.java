package fr.pcsoft.wdjava.net;

import android.net.Uri;

import java.util.Map;

/**
 * URLExtraitChemin : le chemin d'une adresse ; les paramètres d'une chaîne de requête.
 */
public class UrlUtils
{
	/** Le chemin de l'adresse, suivi de ses paramètres si pAvecParametres n'est pas nul. */
	public static String extractPath(String pUrl, int pAvecParametres) {
		Uri adresse = Uri.parse(pUrl);
		String chemin = adresse.getEncodedPath() != null ? adresse.getEncodedPath() : "";
		if (pAvecParametres != 0 && adresse.getEncodedQuery() != null) {
			return chemin + "?" + adresse.getEncodedQuery();
		}
		return chemin;
	}

	/**
	 * Ajoute aux paramètres ceux de la chaîne de requête (nom=valeur séparés par des &, décodés).
	 */
	public static void parseQuery(final String pRequete, final Map<String, String> pParametres) {
		if (pRequete == null || pRequete.isEmpty())
			return;
		for (String paire : pRequete.split("&")) {
			int egal = paire.indexOf('=');
			if (egal >= 0)
				pParametres.put(Uri.decode(paire.substring(0, egal)), Uri.decode(paire.substring(egal + 1)));
			else
				pParametres.put(Uri.decode(paire), "");
		}
	}
}
