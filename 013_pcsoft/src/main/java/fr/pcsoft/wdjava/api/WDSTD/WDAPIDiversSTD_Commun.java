package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.encoding.ClipboardUtils;
import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.encoding.RandomUtils;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIDiversSTD_Commun
{
	private static final String[] decodedStrings = {
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")) };

	public static WDBooleen estImpair(WDObjet wdObjet)
	{
		return new WDBooleen(wdObjet.getInt() % 2 != 0);
	}

	public static WDBooleen estPair(WDObjet wdObjet)
	{
		return new WDBooleen(wdObjet.getInt() % 2 == 0);
	}

	/**
	 * Retourne une chaîne de caractères contenant le texte trouvé dans le presse-papier du téléphone. Le chaîne peut contenir du code HTML.
	 *
	 * @return
	 */
	public static WDChaine pressePapier()
	{
		//“Retourne une chaîne de caractères contenant le texte trouvé dans le presse-papier. Le chaîne peut contenir du code HTML.”
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[1]);
		try
		{
			return new WDChaine(ClipboardUtils.getText());
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/**
	 * Vérifie le type de texte trouvé dans le presse-papier.
	 *
	 * @param nTypePressePapier
	 * @return
	 */
	public static WDBooleen pressePapierFormat(int nTypePressePapier)
	{
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[3]);
		try
		{
			return new WDBooleen(nTypePressePapier == ClipboardUtils.getFormat());
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/**
	 * Place une chaîne de caractères dans le presse-papier.
	 *
	 * @param wdObjet
	 * @return
	 */
	public static WDBooleen versPressePapier(WDObjet wdObjet)
	{
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[4]);
		try
		{
			return new WDBooleen(ClipboardUtils.copy(wdObjet));
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static void initHasard()
	{
		initHasard(-1);
	}

	public static void initHasard(int nGermeAlea)
	{
		RandomUtils.seed(nGermeAlea);
	}

	/**
	 * Retourne un nombre réel compris entre 0 et 1.
	 *
	 * @return
	 */
	public static WDReel hasard()
	{
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[2]);
		try
		{
			return new WDReel(RandomUtils.nextDouble());
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	public static WDEntier hasard(int nMinimum, int nMaximum)
	{
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[2]);
		try
		{
			return new WDEntier(RandomUtils.nextInt(nMinimum, nMaximum));
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/**
	 * Retourne un nombre entier compris entre 1 et la valeur passée en paramètre.
	 *
	 * @param nMaximum
	 * @return
	 */
	public static WDEntier hasard(int nMaximum)
	{
		return hasard(1, nMaximum);
	}

	/**
	 * Encode une chaîne de caractères pour pouvoir être envoyée via le Web.
	 *
	 * @param sUrl
	 * @return
	 */
	public static WDChaine urlEncode(String sUrl)
	{
		//“La fonction urlEncode encode une chaîne de caractères pour pouvoir être envoyée via le Web. Les espaces et caractères spéciaux sont transformés en caractères hexadécimaux.”
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[6]);
		try
		{
			return new WDChaine(PathResolver.encodeUrl(sUrl));
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/**
	 * Décode une URL dont certains caractères ont été transformés via la fonction urlEncode.
	 * <p>
	 *
	 * @param sUrl
	 * @return
	 */
	public static WDChaine urlDecode(String sUrl)
	{
		//“La fonction urlDecode décode une URL dont certains caractères ont été transformés via la fonction urlEncode.”
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[0]);
		try
		{
			return new WDChaine(PathResolver.decodeUrl(sUrl));
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	/*-- Fonctions hexadécimales -- */

	/**
	 * Convertit un nombre entier en une chaîne de caractères hexadécimale.
	 *
	 * @param wdEntier
	 * @param nNbChiffres
	 * @return
	 */
	static final public WDChaine entierVersHexa(WDObjet wdEntier, int nNbChiffres)
	{
		return new WDChaine(ValueConverter.toHex(wdEntier, nNbChiffres));
	}

	/**
	 * Convertit un nombre entier en une chaîne de caractères hexadécimale.
	 *
	 * @param wdEntier
	 * @return
	 */
	static final public WDChaine entierVersHexa(WDObjet wdEntier)
	{
		return entierVersHexa(wdEntier, 0);
	}

	/**
	 * Convertit une chaîne de caractères hexadécimale en un nombre entier.
	 *
	 * @param wdChaineHexa
	 * @return
	 */
	static final public WDObjet hexaVersEntier(String wdChaineHexa)
	{
		WDContexte oContexte = ContextRegistry.callFunction(decodedStrings[5]);
		try
		{
			// WDEntier si la valeur tient sur un int, sinon WDEntier8
			long l = ValueConverter.parseHex(wdChaineHexa);
			return (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) ? new WDEntier(l) : new WDEntier8(l);
		}
		finally
		{
			oContexte.finExecFoncWL();
		}
	}

	private static char[] toXorChars(String s)
	{
		char[] res = s.toCharArray();
		if (res.length == 1)
		{
			res[0] ^= 0x16;
		}
		return res;
	}

	private static String decryptString(char[] input)
	{
		char[] resultat = input;
		char c;
		int marque = 0;
		for (int i = 0, len = resultat.length; i < len; i++)
		{
			c = resultat[i];
			switch (i % 5)
			{
				case 0:
					marque = 0x2a;
					break;
				case 1:
					marque = 0xa;
					break;
				case 2:
					marque = 0x3e;
					break;
				case 3:
					marque = 0x14;
					break;
				default:
					marque = 0x16;
					break;
			}
			c ^= marque;
			resultat[i] = c;
		}

		return new String(resultat).intern();
	}
}
