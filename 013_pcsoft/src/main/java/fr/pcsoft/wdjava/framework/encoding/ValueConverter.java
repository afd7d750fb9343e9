package fr.pcsoft.wdjava.framework.encoding;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;

/**
 * Les conversions hexadécimales d'EntierVersHexa et HexaVersEntier, et le niveau d'Android que DeviceUtils lit.
 */
public class ValueConverter
{
	/** L'entier en hexadécimal, comme le runtime de bureau (CalendarFactory). */
	public static String toHex(WDObjet entier, int nbChiffres)
	{
		// Both hexadecimal conversions only forward to CalendarFactory.
		return CalendarFactory.toHexString(entier, nbChiffres);
	}

	/** La valeur d'une chaîne hexadécimale (0 si elle n'en est pas une). */
	public static long parseHex(String hexa)
	{
		return CalendarFactory.parseHex(hexa);
	}

	/** L'entier qu'écrit une chaîne (0 si elle n'en écrit pas un). */
	public static int toInt(String chaine)
	{
		try
		{
			// Surrounding blanks are ignored. A value such as "0x10", or one out of int range such
			// as "3000000000", gives 0. A null chaine throws.
			return Integer.parseInt(chaine.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
