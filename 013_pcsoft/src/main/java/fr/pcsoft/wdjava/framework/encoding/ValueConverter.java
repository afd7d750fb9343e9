package fr.pcsoft.wdjava.framework.encoding;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Les conversions hexadécimales d'EntierVersHexa et HexaVersEntier.
 */
public class ValueConverter
{
	/** L'entier en hexadécimal (majuscules), complété de zéros à gauche jusqu'à nbChiffres. */
	public static String toHex(WDObjet entier, int nbChiffres)
	{
		StringBuilder hexa = new StringBuilder(Long.toHexString(entier.getLong()).toUpperCase());
		while (hexa.length() < nbChiffres)
			hexa.insert(0, '0');
		return hexa.toString();
	}

	/** La valeur d'une chaîne hexadécimale (0 si elle n'en est pas une). */
	public static long parseHex(String hexa)
	{
		try
		{
			return Long.parseUnsignedLong(hexa.trim(), 16);
		}
		catch (NumberFormatException _e)
		{
			return 0;
		}
	}
}
