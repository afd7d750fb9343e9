package fr.pcsoft.wdjava.misc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {

	private static GregorianCalendar calendar = null;

	private static final SimpleDateFormat fullFormat = new SimpleDateFormat(decodeXor(toXorChars("")));
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat(decodeXor(toXorChars("")));
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(decodeXor(toXorChars("")));

	public static int value;

	private static String[] encodedStrings = {
			decodeXor(toXorChars("")), //$NON-NLS-1$
			decodeXor(toXorChars("")), //$NON-NLS-1$
			decodeXor(toXorChars("")), //$NON-NLS-1$
	};

	/**
	 * Convertit une chaîne de caractères en entier.
	 * @param chaine Chaîne de caractères à convertir.
	 * @return Entier après conversion.
	 */
	public static final int parseInt(String chaine) {
		int i = 0, signe = 1, resultat = 0;
		char[] chiffres = chaine.trim().toCharArray();
		if (chiffres.length != 0) {
			// Gestion du signe
			if (chiffres[i] == '+') {
				i++;
				signe = 1;
			}
			else if (chiffres[i] == '-') {
				i++;
				signe = -1;
			}
			else {
				signe = 1;
			}
			// L'entier (on s'arrête au premier caractère non numérique)
			while (i < chiffres.length && Character.isDigit(chiffres[i])) {
				resultat = resultat * 10 + Character.digit(chiffres[i], 10);
				i++;
			}
		}
		return resultat * signe;
	}

	/**
	 * Convertit une chaîne de caractères en entier long.
	 * @param chaine Chaîne de caractères à convertir.
	 * @return Entier long après conversion.
	 */
	public static final long parseLong(String chaine) {
		int i = 0, signe = 1;
		long resultat = 0;
		char[] chiffres = chaine.trim().toCharArray();
		if (chiffres.length != 0) {
			// Gestion du signe
			if (chiffres[i] == '+') {
				i++;
				signe = 1;
			}
			else if (chiffres[i] == '-') {
				i++;
				signe = -1;
			}
			else {
				signe = 1;
			}
			// L'entier (on s'arrête au premier caractère non numérique)
			while (i < chiffres.length && Character.isDigit(chiffres[i])) {
				resultat = resultat * 10 + Character.digit(chiffres[i], 10);
				i++;
			}
		}
		return resultat * signe;
	}

	/**
	 * Convertit une chaîne de caractères en double.
	 * @param chaine Chaîne de caractères à convertir.
	 * @return Réel après conversion.
	 */
	public static final double parseDouble(String chaine) {
		int i = 0, partieExponentielle = 0, positionMantisseReelle = 0, signe = 1, signeExp = 1;
		double resultat = 0;
		char[] chiffres = chaine.trim().toCharArray();
		if (chiffres.length != 0) {
			// Gestion du signe du double
			if (chiffres[i] == '+') {
				i++;
				signe = 1;
			}
			else if (chiffres[i] == '-') {
				i++;
				signe = -1;
			}
			else {
				signe = 1;
			}
			// La mantisse avant la virgule (on s'arrête au premier caractère non numérique)
			while (i < chiffres.length && Character.isDigit(chiffres[i])) {
				resultat = resultat * 10 + Character.digit(chiffres[i], 10);
				i++;
			}
			// La virgule
			if (i < chiffres.length && chiffres[i] == '.') {
				i++;
			}
			// La mantisse après la virgule
			while (i < chiffres.length && Character.isDigit(chiffres[i])) {
				resultat = resultat * 10 + Character.digit(chiffres[i], 10);
				positionMantisseReelle++;
				i++;
			}
			// Exponentielle
			if (i < chiffres.length && (
					chiffres[i] == 'e' || chiffres[i] == 'E' || chiffres[i] == 'd' || chiffres[i] == 'D'
			)) {
				i++;
				// Gestion du signe
				if (i < chiffres.length && chiffres[i] == '+') {
					i++;
					signeExp = 1;
				}
				else if (i < chiffres.length && chiffres[i] == '-') {
					i++;
					signeExp = -1;
				}
				// Partie exponentielle
				while (i < chiffres.length && Character.isDigit(chiffres[i])) {
					partieExponentielle = partieExponentielle * 10 + Character.digit(chiffres[i], 10);
					i++;
				}
				partieExponentielle *= signeExp;
			}
		}
		return resultat * signe * Math.pow(10, (partieExponentielle - positionMantisseReelle));
	}

	/**
	 * Méthode utilisée pour formater une date avec le format complet.<br>
	 * @param dateInstance Date à formater
	 * @return Date correspondant du format demandé.
	 */
	public final static String formatFull(Date dateInstance) {
		if (dateInstance == null) {
			return encodedStrings[2];
		}
		return fullFormat.format(dateInstance);
	}

	/**
	 * Méthode utilisée pour formater une date (14 premiers caractères du format horaire).<br>
	 * @param dateInstance Date à formater
	 * @return Date correspondant du format demandé.
	 */
	public final static String formatTimestamp(Date dateInstance) {
		if (dateInstance == null) {
			return encodedStrings[0];
		}
		return timeFormat.format(dateInstance).substring(0, 14);
	}

	/**
	 * Méthode utilisée pour formater une date avec le format horaire.<br>
	 * @param dateInstance Date à formater
	 * @return Date correspondant du format demandé.
	 */
	public final static String formatTime(Date dateInstance) {
		if (dateInstance == null) {
			return encodedStrings[0];
		}
		return timeFormat.format(dateInstance);
	}

	/**
	 * Méthode utilisée pour formater une date (6 premiers caractères du format date).<br>
	 * @param dateInstance Date à formater
	 * @return Date correspondant du format demandé.
	 */
	public final static String formatShortDate(Date dateInstance) {
		if (dateInstance == null) {
			return encodedStrings[1];
		}
		return dateFormat.format(dateInstance).substring(0, 6);
	}

	/**
	 * Méthode utilisée pour formater une date (8 premiers caractères du format date).<br>
	 * @param dateInstance Date à formater
	 * @return Date correspondant du format demandé.
	 */
	public final static String formatDay(Date dateInstance) {
		if (dateInstance == null) {
			return encodedStrings[2];
		}
		return dateFormat.format(dateInstance).substring(0, 8);
	}

	/**
	 * Méthode utilisée pour formater une date avec le format date.<br>
	 * @param dateInstance Date à formater
	 * @return Date correspondant du format demandé.
	 */
	public final static String formatDate(Date dateInstance) {
		if (dateInstance == null) {
			return encodedStrings[2];
		}
		return dateFormat.format(dateInstance);
	}

	/**
	 * Retourne l'instance de Calendar utilisé par le framework.
	 * @return Instance de Calendar utilisé par le framework.
	 */
	public static final GregorianCalendar getCalendar() {
		if (calendar == null) {
			calendar = new GregorianCalendar(Locale.FRANCE);
		}
		return calendar;
	}

	private static char[] toXorChars(String s) {
		char[] tmp = s.toCharArray();
		if (tmp.length < 2 && tmp.length > 0) {
			tmp[0] ^= 0x31;
		}
		return tmp;
	}

	private static String decodeXor(char[] tmp) {
		for (int i = 0; i < tmp.length; ++i) {
			tmp[i] ^= ((byte) "\u00146\f\u00181".charAt(i%5));
		}
		return new String(tmp).intern();
	}
}
