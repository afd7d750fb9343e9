package fr.pcsoft.wdjava.net;

import android.text.Html;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.exception.AppException;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.utils.UrlUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;

/**
 * Classe utilitaire permettant de manipuler les contenus HTML (enlever les tags etc...)
 */
public class HtmlUtils
{
	/**
	 * Décodage d'une chaîne : premier caractère modifié pour une chaîne de moins de deux caractères.
	 * @hide
	 */
	private static char[] toCharArrayXor(String source) 
	{
		char[] chars = source.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x11;
		}
		return chars;
	}	

	/**
	 * Décodage d'une chaîne par un XOR cyclique sur cinq valeurs.
	 * @hide
	 */
	private static String toStringFromChars(char[] charsSource) 
	{
		for (int i = 0, c = charsSource.length; i < c; ++i) 
		{
			int mask;
			switch (i % 5) {
				case 0:
					mask = 106;
					break;
				case 1:
					mask = 39;
					break;
				case 2:
					mask = 31;
					break;
				case 3:
					mask = 61;
					break;
				default:
					mask = 17;
					break;
			}
			charsSource[i] ^= mask;
		}
		return new String(charsSource).intern();
	}
	
	/**
	 * Chaînes utilisées par la classe
	 */
	private static final String[] STRINGS=new String[]{
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
		toStringFromChars(toCharArrayXor("")),
	};
	
	/**
	 * Ouvre l'url passée en parametre, préfixée si elle n'est pas valide.
	 * @param pUrl l'url à ouvrir.
	 */
	public static final void openUrl(String pUrl)
	{
		if (!URLUtil.isValidUrl(pUrl)) {
			pUrl=STRINGS[16]+pUrl;
		}
		try {
			UrlUtils.open(pUrl);
		}
		catch(AppException e) {
			DebugLog.logError(STRINGS[17],e);
		}
	}
	/**
	 * Permet de Retourne une simple chaine de texte sans les tags html.
	 * 
	 * @param pHtml
	 *           String. Le code HTML.
	 * @return String. Le texte sans les tags HTML.
	 */
	public static final String stripHtml(String pHtml)
	{
		pHtml = Html.fromHtml(pHtml).toString();
		return StringUtils.replace(pHtml, String.valueOf('\uFFFC'), "");
	}

	/**
	 * Permet d'encoder en HTML un texte.<br>
	 * L'encodage concernent les caractères spéciaux accentués ainsi que les espaces consécutifs insécables.
	 * 
	 * @param pTextANSI
	 *           String. Le texte à encoder.
	 * @return String. Le texte encodé.
	 */
	public static final String escapeHtml(String pTextANSI)
	{
		if (StringUtils.isEmpty(pTextANSI)) {
			// Chaine vide = chaine inchangée.
			return pTextANSI;
		}
		// Parcours de chaque caractère du texte. On recherche les caractères
		// accentués sur 8 bits que l'on
		// remplace par l'index Unicode du caractère (de cette façon on le
		// rentre dans l'ASCII 7 bits).
		int longueur = pTextANSI.length();
		StringBuilder sb = new StringBuilder(longueur);
		// --------------------------------------------------------------------------------
		char caractere;
		boolean espace = false;
		int compteur_espace = 0;
		for (int indice = 0; indice < longueur; indice++) {
			caractere = pTextANSI.charAt(indice);
			// Si on tombe sur un espace et que l'espace précedent
			// également on
			// encode cet espace.
			if (caractere == ' ' && (espace || indice + 1 < longueur && pTextANSI.charAt(indice + 1) == ' ')) {
				espace = true;
				compteur_espace++;
				if ((compteur_espace % 2) == 1) {
					// On remplace par un espace insécable
					sb.append(STRINGS[15]);
				}
				else {
					// On remplace par un espace
					sb.append(' ');
				}
			}
			// On test le cas ou l'on pourrait trouvé un saut de ligne
			else if (pTextANSI.charAt(indice) == '\r' && (indice + 1 < longueur && pTextANSI.charAt(indice + 1) == '\n')) {
				// Le saut de ligne sera géré au final.
			}
			else {
				espace = false;
				compteur_espace = 0;
				// On recherche si le caractère est à convertir.
				switch (caractere) {
					case '"':
						sb.append(STRINGS[0]);
						break;
					case '&':
						sb.append(STRINGS[12]);
						break;
					case 127:
						sb.append(STRINGS[1]);
						break;
					case '<':
						sb.append(STRINGS[9]);
						break;
					case '>':
						sb.append(STRINGS[7]);
						break;
					case 8364:
						sb.append(STRINGS[10]);
						break;
					case '\r':
					case '\n':
					// NL
					case '\u000B':
						sb.append(STRINGS[4]);
						break;
					case 'ç':
						sb.append(STRINGS[3]);
						break;
					case 'à':
						sb.append(STRINGS[14]);
						break;
					case 'è':
						sb.append(STRINGS[2]);
						break;
					case 'é':
						sb.append(STRINGS[8]);
						break;
					case 'ê':
						sb.append(STRINGS[5]);
						break;
					case 'ù':
						sb.append(STRINGS[11]);
						break;
					case '°':
						sb.append(STRINGS[13]);
						break;
					default:
						if (caractere > 127) {
							// On utilise alors l'index Unicode de la lettre
							// accentuée
							sb.append(STRINGS[6]).append((int) caractere).append(';');
						}
						else {
							// Ajout de caractère sans modification
							sb.append(caractere);
						}
				}
			}
		}
		// --------------------------------------------------------------------------------
		return sb.toString();
	}
}
