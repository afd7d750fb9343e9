package fr.pcsoft.wdjava.numeric;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.util.Locale;

/**
 * Outils numériques des fonctions Min, Max et NumériqueVersChaîne.
 */
public class NumericUtils
{
	public static WDObjet min(WDObjet... nombres)
	{
		WDObjet r = null;
		for (WDObjet n : nombres)
			if (r == null || n.compareTo(r) < 0)
				r = n.getValeur();
		return r != null ? r : new WDChaine("");
	}

	public static WDObjet max(WDObjet... nombres)
	{
		WDObjet r = null;
		for (WDObjet n : nombres)
			if (r == null || n.compareTo(r) > 0)
				r = n.getValeur();
		return r != null ? r : new WDChaine("");
	}

	/**
	 * Le nombre écrit selon le masque : "" l'écrit sans zéros inutiles ; sinon un format à la
	 * façon de printf sans son % ("05d", ".2f", "x"...). Un masque invalide lève NumberFormatException.
	 */
	public static String format(double d, String masque)
	{
		if (masque == null || masque.length() == 0)
			return WDObjet.formatReel(d);
		char conversion = masque.charAt(masque.length() - 1);
		try
		{
			if ("dxXo".indexOf(conversion) >= 0)
				return String.format(Locale.ROOT, "%" + masque, (long) d);
			if ("feEgG".indexOf(conversion) >= 0)
				return String.format(Locale.ROOT, "%" + masque, d);
		}
		catch (java.util.IllegalFormatException e)
		{
			// rendu ci-dessous comme tout masque invalide
		}
		// Other final letters and masks that String.format rejects end here.
		throw new NumberFormatException(masque);
	}
}
