package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.numeric.NumericUtils;

/**
 * Librairie NUM
 * <br>
 * Fonctions numériques
 */
public class WDAPINum
{
	/**
	 * Minimum
	 * <br>
	 * Retourne le minimum d'une liste de paramètres
	 */
	public static WDObjet min(WDObjet... vtNombres)
	{
		return NumericUtils.min(vtNombres);
	}

	/**
	 * Maximum
	 * <br>
	 * Retourne le maximum d'une liste de paramètres
	 */
	public static WDObjet max(WDObjet... vtNombres)
	{
		return NumericUtils.max(vtNombres);
	}

	/**
	 * Est numérique
	 * <br>
	 * Vérifie si une valeur est numérique
	 */
	public static WDBooleen estNumerique(WDObjet vsNombre)
	{
		boolean bRes = false;

		if (vsNombre != null)
		{
			WDObjet bTmpRes = vsNombre.getValeur();
			if (bTmpRes.isChaine())
				bRes = TextCodec.isNumeric(bTmpRes.getString());
			else
				bRes = bTmpRes.isNumerique();
		}
		return new WDBooleen(bRes);
	}

	/**
	 * Numérique vers chaîne
	 * <br>
	 * Convertit un numérique en chaîne alphanumérique
	 */
	public static WDChaine numeriqueVersChaine(WDObjet vnNombre, String vsMasque)
	{
		WDChaine sRes = null;

		WDContexte brContexte = GestionnaireContexte.getContexte(encryptedStrings[1]);
		try
		{
			WDObjet bTemp = vnNombre.getValeur();
			if (!bTemp.isNumerique())
				sRes = new WDChaine(bTemp);
			else
				sRes = new WDChaine(NumericUtils.format(bTemp.getDouble(), vsMasque));
		}
		catch (NumberFormatException ex)
		{
			WDErreurManager
					.raiseError(ErrorMessages.formatMessage(encryptedStrings[0], vsMasque,
							ErrorMessages.getMessage(encryptedStrings[1])));
			sRes = new WDChaine("");
		}
		finally
		{
			brContexte.release();
		}
		return sRes;
	}

	/**
	 * Numérique vers chaîne
	 * <br>
	 * Convertit un numérique en chaîne alphanumérique (sans masque)
	 */
	public static WDChaine numeriqueVersChaine(WDObjet vnNombre)
	{
		return numeriqueVersChaine(vnNombre, "");
	}

	private static final java.lang.String[] encryptedStrings = new java.lang.String[] { // Chaines cryptées
	decodeString(encodeToChars("")),
	decodeString(encodeToChars(""))
	};

	private static char[] encodeToChars(String message)
	{
		// Les chaines d'un seul caractère sont d'abord masquées avec 0x21
		char[] tc = message.toCharArray();
		if (tc.length == 1)
			tc[0] ^= 0x21;
		return tc;
	}

	private static String decodeString(char[] theChars)
	{
		for (int i = 0, nCached = theChars.length; i < nCached; ++i)
			theChars[i] ^= ((i % 5) == 0 ? 'o' : (i % 5) == 1 ? 'J'
					: (i % 5) == 2 ? '\'' : (i % 5) == 3 ? '\n' : '!');
		return new String(theChars).intern();
	}
}
