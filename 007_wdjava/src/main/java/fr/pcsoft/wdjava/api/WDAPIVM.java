/*
 * Exposes the running project's command-line parameters and two mode queries. Each ligneCommande
 * overload enters a context under contextName, reads from WDProjet.getInstance() and leaves the
 * context in a finally block. The WDObjet overload sends numeric values to the index lookup and
 * any other value to the option-name lookup with an empty default.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class WDAPIVM extends WDAPIVM_Commun
{
	private static final String contextName = decodeString(toXorChars(""));

	public static WDChaine ligneCommande()
	{
		final WDContexte oContexte = ContextManager.enter(contextName);
		try
		{
			return new WDChaine(WDProjet.getInstance().getParametresLigneCommande());
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static WDChaine ligneCommande(final WDObjet pIndice)
	{
		final WDContexte oContexte = ContextManager.enter(contextName);
		try
		{

			// The argument is read through getValeur before its type is tested.
			WDObjet oObjetValeur = pIndice.getValeur();
			if (oObjetValeur.isNumerique())
			{
				int iIndice = oObjetValeur.getInt();
				return new WDChaine(WDProjet.getInstance().getParametreLigneCommande(iIndice));
			}
			// The nested call enters its own context inside the current one.
			return ligneCommande(oObjetValeur.getString(), "");

		}
		finally
		{
			oContexte.leave();
		}
	}

	public static WDChaine ligneCommande(final String pOption, final String pValeurDefaut)
	{
		final WDContexte oContexte = ContextManager.enter(contextName);
		try
		{
			return new WDChaine(WDProjet.getInstance().getParametreLigneCommande(pOption, pValeurDefaut));
		}
		finally
		{
			oContexte.leave();
		}
	}

	public static WDBooleen enModeEmulateurAndroid()
	{
		// Both mode queries return false without checking anything.
		return new WDBooleen(false);
	}

	public static WDBooleen enModeVGA()
	{
		return new WDBooleen(false);
	}

	private static char[]
			toXorChars(String s)
				{
					char[] str = s.toCharArray();
					if (str.length < 2)
						str[0] ^= 65;
					return str;
		}

	/**
	 * XORs each character in place with a value chosen by its position modulo 5, and returns the
	 * interned result.
	 */
	private static String decodeString(char[] t)
	{
		char[] res = t;
		int i = 0;
		int l = res.length;
		while (i < l)
		{
			char c;
			switch (i % 5)
			{
			case 0 :
				c = 93;
				break;
			case 1 :
			case 2 :				
				c = 55;
				break;
			case 3 :
				c = 13;
				break;
			default :				
				c = 65;
			}
			res[i] = (char) (res[i] ^ c);
			i++;
		}
		return new String(res).intern();
	}

}
