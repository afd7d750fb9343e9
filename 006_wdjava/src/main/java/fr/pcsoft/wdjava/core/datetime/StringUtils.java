package fr.pcsoft.wdjava.core.datetime;

import java.util.Base64;

/**
 * Outils sur les chaînes du runtime (remplacement, paramètres %1..%n, encodage des données chiffrées).
 */
public class StringUtils
{
	/**
	 * Vrai si la chaîne est nulle ou vide.
	 */
	public static boolean isEmpty(final String chaine)
	{
		return chaine == null || chaine.length() == 0;
	}

	/**
	 * La chaîne où chaque occurrence de recherche est remplacée ; inchangée si recherche est vide.
	 */
	public static String replace(final String chaine, final String recherche, final String remplacement)
	{
		if (chaine == null || isEmpty(recherche))
			return chaine;
		// A null replacement deletes each occurrence.
		return chaine.replace(recherche, remplacement == null ? "" : remplacement);
	}

	/**
	 * Le modèle où %1, %2... sont remplacés par les paramètres, dans l'ordre.
	 */
	public static String format(final String modele, final String[] parametres)
	{
		String resultat = modele;
		// Highest first, so "%1" never eats the start of "%10"; the other order would turn "%10"
		// into the first parameter followed by "0".
		for (int i = parametres.length; i >= 1; i--)
			resultat = replace(resultat, "%" + i, parametres[i - 1]);
		return resultat;
	}

	/**
	 * Les octets encodés en texte (Base64), sous forme d'octets.
	 */
	public static byte[] encode(final byte[] donnees)
	{
		return Base64.getEncoder().encode(donnees);
	}

	/**
	 * Les octets d'un texte encodé par encode.
	 */
	public static byte[] decode(final byte[] donnees)
	{
		// The MIME decoder skips line breaks and other characters outside the Base64 alphabet.
		return Base64.getMimeDecoder().decode(donnees);
	}
}
