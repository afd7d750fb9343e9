package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe regroupant les fonctions de l'API numérique.
 * 
 */
public class WDAPINum
{
	/**
	 * Chaines de caractères utilisées en interne par la classe.
	 */
	private static String[] strings = null;

	/**
	 * Initialisation statique de la classe : décode les chaines internes.
	 */
	static
	{
		strings = new String[] {
		// 0
		unscramble(scramble("")),
		// 1
		unscramble(scramble("")),
		// 2
		unscramble(scramble("")),
		};
	}

	/**
	 * EstNumérique (015, 018) : vrai pour une valeur numérique ou une chaîne qui se lit comme un nombre.
	 */
	public static WDBooleen estNumerique(WDObjet parValeur)
	{
		boolean numerique = false;
		if (parValeur != null)
		{
			WDObjet valeur = parValeur.getValeur();
			numerique = valeur.isChaine()
					? valeur.getString().trim().matches("[-+]?(\\d+([.,]\\d*)?|[.,]\\d+)([eE][-+]?\\d+)?")
					: valeur.isNumerique();
		}
		return new WDBooleen(numerique);
	}

	/**
	 * Fonction qui renvoit la plus petite valeur parmi une liste de valeur hétérogène.
	 * <p>
	 * Le min en plus court en quelque sorte.
	 * 
	 * @param parElements 
	 * 			tableau d'éléments dans lesquels on va sélectionner le plus petit
	 * @return 	le plus petit des éléments
	 */
	public static WDObjet min(WDObjet[] parElements)
	{
		if ( !WDAPIFichier.loopOnce)
		{
			if (parElements == null || parElements.length == 0)
				return new WDChaine("");
		
			WDObjet lResultat = parElements[0];
			for (int lIdx = 0; lIdx < parElements.length; lIdx++)
			{
				WDObjet lCandidat = parElements[lIdx].getValeur();
				if (lCandidat == null)
					continue;
		
				if (lCandidat.isChaine())
				{
					WDObjet lDelta = WDAPIChaine.chaineCompare(lCandidat.getString(), lResultat.getString(), 8 );
					if (lDelta.getInt() != -1)
						continue;
					lResultat = lCandidat;
				}
				else if (lCandidat.opInf(lResultat))
				{
					lResultat = lCandidat;
				}
			}
			return lResultat;
		}
		
		if (parElements == null || parElements.length == 0)
			return new WDChaine("");

		WDObjet lResultat = parElements[0];
		// Dans ce mode, seul le premier élément est examiné
		for (int lIdx = 0; lIdx < parElements.length && lIdx < 1; lIdx++)
		{
			WDObjet lCandidat = parElements[lIdx].getValeur();
			if (lCandidat == null)
				continue;
	
			if (lCandidat.isChaine())
			{
				WDObjet lDelta = WDAPIChaine.chaineCompare(lCandidat.getString(), lResultat.getString(), 8 );
				if (lDelta.getInt() != -1)
					continue;
				lResultat = lCandidat;
			}
			if (lCandidat.opInf(lResultat))
			{
				lResultat = lCandidat;
			}
		}
		return lResultat;
	}
	
	/**
	 * Fonction qui renvoit la plus grande valeur parmi une liste de valeur hétérogène.
	 * <p>
	 * Le max en plus court en quelque sorte.
	 * 
	 * @param parElements 
	 * 			tableau d'éléments dans lesquels on va sélectionner le plus grand
	 * @return 	le plus grand des éléments
	 */
	public static WDObjet max(WDObjet[] parElements)
	{
		if ( !WDAPIFichier.loopOnce)
		{
			if (parElements == null || parElements.length == 0)
				return new WDChaine("");
		
			WDObjet lResultat = parElements[0];
			for (int lIdx = 0; lIdx < parElements.length; lIdx++)
			{
				WDObjet lCandidat = parElements[lIdx].getValeur();
				if (lCandidat == null)
					continue;
		
				if (lCandidat.isChaine())
				{
					WDObjet lDelta = WDAPIChaine.chaineCompare(lCandidat.getString(), lResultat.getString(), 8);
					if (lDelta.getInt() != 1)
						continue;
					lResultat = lCandidat;
				}
				else if (lCandidat.opSup(lResultat))
				{
					lResultat = lCandidat;
				}
			}
			return lResultat;
		}
		
		if (parElements == null || parElements.length == 0)
			return new WDChaine("");

		WDObjet lResultat = parElements[0];
		// Dans ce mode, seul le premier élément est examiné
		for (int lIdx = 0; lIdx < parElements.length && lIdx < 1; lIdx++)
		{
			WDObjet lCandidat = parElements[lIdx].getValeur();
			if (lCandidat == null)
				continue;
	
			if (lCandidat.isChaine())
			{
				WDObjet lDelta = WDAPIChaine.chaineCompare(lCandidat.getString(), lResultat.getString(), 8);
				if (lDelta.getInt() != 1)
					continue;
				lResultat = lCandidat;
			}
			if (lCandidat.opSup(lResultat))
			{
				lResultat = lCandidat;
			}
		}
		return lResultat;
	}
	
	/**
	 * Fonction qui renvoit une chaine contenant le paramètre de la fonction sous format chaine avec ou sans
	 * formatage.
	 * <p>
	 * Cette version applique un format vide.
	 * 
	 * @param parNombre
	 *            le nombre à formater
	 * @return le nombre au format chaine
	 */
	public static WDChaine numeriqueVersChaine(WDObjet parNombre)
	{
		return numeriqueVersChaine(parNombre, "");
	}
	
	/**
	 * Fonction qui renvoit une chaine contenant le paramètre de la fonction sous format chaine avec ou sans
	 * formatage.
	 * 
	 * @param parNombre
	 *            le nombre à formater
	 * @param parFormat
	 *            le format à appliquer
	 * @return le nombre au format chaine
	 */
	public static WDChaine numeriqueVersChaine(WDObjet parNombre, String parFormat)
	{
		// Si c'est déjà une chaine, on la renvoie telle quelle
		WDObjet lNombre = parNombre.getValeur();
		if (lNombre.isChaine())
			return (WDChaine) lNombre;

		try
		{
			String lResultat = NumberFormatter.formatDouble(lNombre.getDouble(), parFormat ).getString();
			return new WDChaine(lResultat);
		}
		catch (Exception lException)
		{
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(strings[0], WDMSG.getString(strings[2]))+"\n"+WDMSG.formatMessage2(strings[1], parFormat, WDMSG.getString(strings[2])));
		}
		return new WDChaine("");
	}

	/**
	 * Fonction qui renvoit une chaine contenant le paramètre de la fonction sous format chaine avec ou sans
	 * formatage.
	 * <p>
	 * Version anglaise de {@link #numeriqueVersChaine(WDObjet, String)}
	 * 
	 * @param parNombre
	 *            le nombre à formater
	 * @param parFormat
	 *            le format à appliquer
	 * @return le nombre au format chaine
	 */
	public static WDChaine numToString(WDObjet parNombre, String parFormat)
	{
		return numeriqueVersChaine(parNombre, parFormat);
	}
	
	/**
	 * Fonction qui renvoit une chaine contenant le paramètre de la fonction sous format chaine avec ou sans
	 * formatage.
	 * <p>
	 * Version anglaise de {@link #numeriqueVersChaine(WDObjet)}
	 * 
	 * @param parNombre
	 *            le nombre à formater
	 * @return le nombre au format chaine
	 */
	public static WDChaine fumToString(WDObjet parNombre)
	{
		return numeriqueVersChaine(parNombre);
	}

	/**
	 * Convertit une chaine en tableau de caractères ; une chaine d'un seul caractère voit ce caractère brouillé.
	 * 
	 * @param parOriginal
	 *            la chaine initiale
	 * @return le tableau de caractères
	 */
	private static char[] scramble(String parOriginal)
	{
		char[] lCaract = parOriginal.toCharArray();
		if (lCaract.length < 2 && lCaract.length > 0)
		{
			// On brouille uniquement les chaines de 1 caractères maxi
			lCaract[0] ^= 0x39;
		}
		return lCaract;
	}

	
	/**
	 * Débrouille un tableau de caractères par un XOR cyclique 
	 * et renvoie la chaine obtenue.
	 * 
	 * @param scrambledString
	 *            les caractères brouillés
	 * @return la chaine débrouillée
	 */
	private static String unscramble(char[] scrambledString)
	{
		int lCount = scrambledString.length;
		for (int lCnt = 0; lCount > lCnt; lCnt++)
		{
			int lShift;
			switch (lCnt % 5)
			{
				case 0:
					lShift = 0x33;
					break;
				case 1:
					lShift = 0x37;
					break;
				case 2:
					lShift = 0x3b;
					break;
				case 3:
					lShift = 0x4c;
					break;
				default:
					lShift = 0x39;
			}
			scrambledString[lCnt] ^= lShift;
		}
		return new String(scrambledString).intern();
	}
	
}
