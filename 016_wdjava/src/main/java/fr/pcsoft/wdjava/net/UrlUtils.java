package fr.pcsoft.wdjava.net;

import android.net.Uri;

/**
 * URLExtraitChemin : le chemin d'une adresse.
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
}
