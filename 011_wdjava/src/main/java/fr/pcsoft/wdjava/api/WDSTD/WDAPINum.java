/*
 * Computes the minimum or maximum of a WDObjet array and formats numbers as strings. min and max
 * scan the array and keep the best unwrapped value so far: strings are compared with
 * WDAPIChaine.chaineCompare and other values with opInf or opSup. numeriqueVersChaine formats
 * numeric values with NumberFormatter and reports failures through WDAPIJava.signalerErreur, using
 * the message keys held in strings.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPINum
{
	private static String nomNumeriqueVersChaine = toKeyedString(toCharArrayKeyed(""));
	private static String cleErreurFormat = toKeyedString(toCharArrayKeyed(""));
	private static String cleErreurFonction = toKeyedString(toCharArrayKeyed(""));

	private static String[] strings = new String[] { nomNumeriqueVersChaine, cleErreurFormat, cleErreurFonction };

	public static WDObjet min(WDObjet[] tableau)
	{
		WDObjet vresultat = null;

		if (tableau != null && tableau.length != 0)
		{
			// The initial candidate is the first element as given, without getValeur. Null values
			// are skipped, and a null or empty array yields an empty string. For example, [3, 1,
			// 2] keeps 3, switches to 1, then keeps 1.
			vresultat = tableau[0];

			for (int i = 0; i < tableau.length; i++)
			{
				WDObjet vi = tableau[i].getValeur();

				if (vi != null)
				{
					if (vi.isChaine())
					{
						// Only a compare result of exactly -1 replaces the candidate, so equal
						// values keep the earlier one.
						if (WDAPIChaine.chaineCompare(vi, vresultat, 8).getInt() == -1)
						{
							vresultat = vi;
						}
					}
					else
					{
						if (vi.opInf(vresultat))
						{
							vresultat = vi;
						}
					}
				}
			}
		}
		else
		{
			vresultat = new WDChaine("");
		}
		return vresultat;
	}

	public static WDObjet max(WDObjet[] tableau)
	{
		WDObjet vresultat = null;

		if (tableau != null && tableau.length != 0)
		{
			vresultat = tableau[0];

			for (int i = 0; i < tableau.length; i++)
			{
				WDObjet vi = tableau[i].getValeur();

				if (vi != null)
				{
					if (vi.isChaine())
					{
						if (WDAPIChaine.chaineCompare(vi, vresultat, 8).getInt() == 1)
						{
							vresultat = vi;
						}
					}
					else
					{
						if (vi.opSup(vresultat))
						{
							vresultat = vi;
						}
					}
				}
			}
		}
		else
		{
			vresultat = new WDChaine("");
		}
		return vresultat;
	}

	public static WDChaine numeriqueVersChaine(WDObjet vsource, String zpchaine)
	{
		vsource = vsource.getValeur();

		// A non-numeric value is returned as its own string, and the format is ignored.
		if (!vsource.isNumerique())
		{
			return new WDChaine(vsource);
		}
		try
		{
			return new WDChaine(NumberFormatter.formatReal(vsource.getDouble(), zpchaine));
		}
		catch (Exception e)
		{
			// Any exception from formatting is reported with the format text and the function
			// name, and then an empty string is returned.
			WDAPIJava.signalerErreur(WDMSG.getMessage(strings[2], WDMSG.getMessage(strings[0])) + "\n"
					+ WDMSG.getMessage(strings[1], zpchaine, WDMSG.getMessage(strings[0])));
		}
		return new WDChaine("");
	}

	public static WDChaine numeriqueVersChaine(WDObjet vsource)
	{
		return numeriqueVersChaine(vsource, "");
	}

	public static WDChaine numToString(WDObjet vsource, String zpchaine)
	{
		return numeriqueVersChaine(vsource, zpchaine);
	}

	public static WDChaine fumToString(WDObjet vsource)
	{
		return numeriqueVersChaine(vsource);
	}

	private static char[] toCharArrayKeyed(String s)
	{
		char[] c = s.toCharArray();
		if (c.length < 2)
		{
			// For one character this XORs with 0x66 (102), the same value as key position 4 below.
			c[0] ^= 0x66;
		}
		return c;
	}

	// Décodage XOR avec une clé de 5 caractères
	private static String toKeyedString(char[] c)
	{
		int l = c.length;
		for (int j = 0; j < l; j++)
		{
			switch (j % 5)
			{
			case 0:
				c[j] ^= 106;
				break;
			case 1:
				c[j] ^= 99;
				break;
			case 2:
				c[j] ^= 107;
				break;
			case 3:
				c[j] ^= 44;
				break;
			default:
				c[j] ^= 102;
				break;
			}
		}
		return new String(c).intern();
	}
}
