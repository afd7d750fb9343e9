package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.execution.ExecutionContext;
import fr.pcsoft.wdjava.framework.numeric.NumberUtils;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPINum
{
	private static final String[] decodedStrings = {
		decryptString(toXorChars("")), decryptString(toXorChars("")) };

	/**
	 * Recherchez le minimum d'une liste de nombres.
	 *
	 * @param adwParams
	 * @return
	 */
	public static WDObjet min(WDObjet[] adwParams)
	{
		return NumberUtils.min(adwParams);
	}

	/**
	 * Recherchez le maximum d'une liste de nombres.
	 *
	 * @param adwParams
	 * @return
	 */
	public static WDObjet max(WDObjet[] adwParams)
	{
		return NumberUtils.max(adwParams);
	}

	/**
	 * Vérifie si les données fournies représentent des nombres (y compris les
	 * dates et les heures).
	 *
	 * @param wdObjet
	 * @return
	 */
	public static WDBooleen estNumerique(WDObjet wdObjet)
	{
		boolean bIsNumeric = false;
		if(wdObjet != null)
		{
			// Si la variable est null (<ANY> non renseigné), alors pas de bol
			wdObjet = wdObjet.getValeur();
			if(wdObjet.isChaine())
			{
				bIsNumeric = ValueConverter.isNumeric(wdObjet.getString());
			}
			else
			{
				bIsNumeric = wdObjet.isNumerique();
			}
		}
		return new WDBooleen(bIsNumeric);
	}

	/**
	 * Convertit un type numérique en une chaîne de caractères. On peut
	 * préciser le format d'affichage du numérique.
	 *
	 * @param wdObjet
	 * @param sMask
	 * @return
	 */
	public static WDChaine numeriqueVersChaine(WDObjet wdObjet, String sMask)
	{
		WDContexte oContexte = ExecutionContext.enter(decodedStrings[0]);
		try
		{
			wdObjet = wdObjet.getValeur();
			if(!wdObjet.isNumerique())
			{
				return new WDChaine(wdObjet);
			}
			return new WDChaine(NumberUtils.format(wdObjet.getDouble(), sMask));
		}
		catch(NumberFormatException e)
		{
			WDErreurManager.raiseErrorMessage(WDMSG.formatMessage(decodedStrings[1], sMask, WDMSG.getMessage(decodedStrings[0])));
			return new WDChaine("");
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDChaine numeriqueVersChaine(WDObjet wdObjet)
	{
		return numeriqueVersChaine(wdObjet, "");
	}

	private static char[] toXorChars(String s)
	{
		char[] res = s.toCharArray();
		if(res.length<2) { res[0] ^= 0x6d; }
		return res ;
	}

	private static String decryptString(char[] input)
	{
		char[] resultat = input;
		char c;
		int marque = 0;
		for(int i = 0, len = resultat.length; i < len; i++) {
			c = resultat[i];
			switch (i%5)
			{
				case 0 : marque = 0x25; break;
				case 1 : marque = 0x5d; break;
				case 2 : marque = 0x26; break;
				case 3 : marque = 0x53; break;
				default : marque = 0x6d; break;
			}
			c ^= marque;
			resultat[i] = c;
		}

		return new String(resultat).intern();
	}
}
