/*
 * Static helpers that convert between strings, numbers and the framework's date, time, date-time
 * and duration objects, plus identifier, key-code and error-message helpers. Lenient parsers
 * (parseInt, parseLong, parseDouble, parseRadix) read only a leading numeric prefix and ignore the
 * rest, and the normalize, parse and duration methods build on them. Day numbers count 1 January
 * 1800 as day 1; dateFromDayNumber and dayNumberOf convert in opposite directions and apply
 * matching century offsets for early dates. The calendar, formatters and patterns are single
 * static instances built on first use and shared by every caller, and each method here that uses
 * the calendar clears it first. Every format pattern, regex, default value and message key comes
 * from the strings table, which is filled at class initialization.
 */
package fr.pcsoft.wdjava.codec;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValueConverter {

	/**
	 * Single calendar handed out by getCalendar and reused by dateFromDayNumber,
	 * dateFromMilliseconds and dayNumberOf; created on first request.
	 */
	private static GregorianCalendar calendar = null;

	private static SimpleDateFormat dateFormat = null;

	/**
	 * Compiled on first use from the table; these three patterns serve normalizeDate,
	 * normalizeTime and normalizeDateTime in that order.
	 */
	private static Pattern datePattern = null;

	private static Pattern timePattern = null;

	private static Pattern dateTimePattern = null;

	private static SimpleDateFormat dateTimeFormat = null;

	private static SimpleDateFormat compactDateFormat = null;

	/**
	 * Builds the formatter from strings[23] on the first call and returns the same instance
	 * afterwards; the other lazy getters below follow the same scheme with their own table
	 * entries.
	 */
	private static SimpleDateFormat getDateFormat() {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat(strings[23]);
		}
		return dateFormat;
	}

	private static Pattern getDatePattern() {
		if (datePattern == null) {
			datePattern = Pattern.compile(strings[73]);
		}
		return datePattern;
	}

	private static Pattern getTimePattern() {
		if (timePattern == null) {
			timePattern = Pattern.compile(strings[9]);
		}
		return timePattern;
	}

	private static Pattern getDateTimePattern() {
		if (dateTimePattern == null) {
			dateTimePattern = Pattern.compile(strings[21]);
		}
		return dateTimePattern;
	}

	/**
	 * Shared by formatDateTime, which returns its full output, and formatDateTimeSeconds, which
	 * keeps only the first 14 characters.
	 */
	private static SimpleDateFormat getDateTimeFormat() {
		if (dateTimeFormat == null) {
			dateTimeFormat = new SimpleDateFormat(strings[72]);
		}
		return dateTimeFormat;
	}

	/**
	 * One formatter backs three outputs: formatCompactDateTime keeps the full text,
	 * formatCompactDate the first 8 characters and formatYearMonth the first 6.
	 */
	private static SimpleDateFormat getCompactDateFormat() {
		if (compactDateFormat == null) {
			compactDateFormat = new SimpleDateFormat(strings[74]);
		}
		return compactDateFormat;
	}

	/**
	 * Lenient integer read: trims, accepts one optional sign, then accumulates digits until the
	 * first non-digit and ignores the rest. Empty or digitless input yields 0, so "  -12ab" gives
	 * -12 and "x5" gives 0. Accumulation is plain int arithmetic, so values past Integer.MAX_VALUE
	 * wrap rather than raise an error.
	 */
	public static final int parseInt(String p_chaine) {
		int signe = 1, valeur = 0;
		int i = 0;

		char[] tab = p_chaine.trim().toCharArray();
		if (tab.length != 0) {
			if (tab[i] == '+') {
				signe = 1;
				i++;
			} else if (tab[i] == '-') {
				signe = -1;
				i++;
			}
			// Character.isDigit also accepts non-ASCII Unicode digits, and Character.digit gives
			// their decimal value, so those are summed as well.
			for (; i < tab.length; i++) {
				if (Character.isDigit(tab[i]) == false) {
					break;
				}
				valeur = valeur * 10 + Character.digit(tab[i], 10);

			}
		}

		return signe * valeur;
	}

	/**
	 * True when the leading integer prefix is non-zero, so "2x" is true while "abc", "0" and ""
	 * are false.
	 */
	public static final boolean parseBoolean(String p_chaine) {
		int n = parseInt(p_chaine);
		return (n != 0);
	}

	public static final BigDecimal parseBigDecimal(String s) {
		BigDecimal ret = null;
		try {
			// Double.parseDouble serves only as a syntax check; if it or the BigDecimal
			// constructor rejects the text, the NumberFormatException sends the value through
			// WDChaine.atof, whose double result becomes the BigDecimal.
			Double.parseDouble(s);

			ret = new BigDecimal(s);
		} catch (NumberFormatException e) {
			ret = new BigDecimal(new WDChaine(s).atof());
		}
		return ret;
	}

	/**
	 * Converts a day number to a Date with 1 January 1800 as day 1, so 2 gives 2 January 1800 and
	 * 0 gives 31 December 1799. It works in the opposite direction to dayNumberOf and clears the
	 * shared calendar before setting the base date.
	 */
	public static Date dateFromDayNumber(int p_jour) {
		GregorianCalendar cal = getCalendar();

		cal.clear();

		cal.set(GregorianCalendar.YEAR, 1800);
		cal.set(GregorianCalendar.MONTH, 0);
		cal.set(GregorianCalendar.DAY_OF_MONTH, 1);

		// Numbers below 1 move backwards from the base date; Calendar.add rolls months and years
		// as needed.
		cal.add(GregorianCalendar.DAY_OF_MONTH, p_jour - 1);

		// Century-based day offset for dates up to 1582
		int ajustement = 0;
		if (cal.get(GregorianCalendar.YEAR) < 1582
				|| (cal.get(GregorianCalendar.YEAR) == 1582 && cal
						.get(GregorianCalendar.MONTH) <= 10 && cal
						.get(GregorianCalendar.DAY_OF_MONTH) <= 04)) {
			// The offset depends on the century distance from 1500: year 1550 gives siecles 0 and
			// an offset of 10, while year 1400 gives siecles -1 (integer division truncates toward
			// zero, so -1/4 is 0) and an offset of 11.
			int siecles = (cal.get(GregorianCalendar.YEAR) - 1500) / 100;
			ajustement = 10 - (siecles - siecles / 4);
		}

		// Subtracts the offset here, whereas dayNumberOf adds an offset computed the same way.
		cal.add(GregorianCalendar.DAY_OF_MONTH, -ajustement);

		// getTime returns a new Date, so later reuse of the shared calendar does not alter the
		// returned value.
		return cal.getTime();
	}

	/**
	 * Formats the day's date with formatDate and returns that text when p_format is null or empty;
	 * otherwise rebuilds a WDDate from it and only the first format character picks the part: A or
	 * Y the year, M the month, J or D the day, anything else the whole date. A format starting
	 * with "M" therefore yields only the month string.
	 */
	public static String formatDayNumber(int p_jour, String p_format) {
		String chaineDate = formatDate(dateFromDayNumber(p_jour));

		if (p_format == null || p_format.equals("")) {
			return chaineDate;
		}

		WDDate jour = new WDDate(chaineDate);

		char charFormat = p_format.charAt(0);

		switch (charFormat) {
		case 'A':
		case 'a':
		case 'Y':
		case 'y':
			return jour.getChaineAnnee();
		case 'M':
		case 'm':
			return jour.getChaineMois();
		case 'J':
		case 'j':
		case 'D':
		case 'd':
			return jour.getChaineJour();
		default:
			return jour.getString();
		}

	}

	/**
	 * Turns a count into a Date measured from the cleared calendar's base instant, the epoch in
	 * the default time zone. Calendar.add takes an int, so the long is fed in chunks of at most
	 * Integer.MAX_VALUE until used up. When p_reduit is false each chunk is multiplied by 10, so
	 * the count is read in units of ten milliseconds.
	 */
	public static Date dateFromMilliseconds(long p_heure, boolean p_reduit) {

		GregorianCalendar cal = getCalendar();

		cal.clear();

		int a_ajouter = 0;
		// A zero or negative count runs the loop once, adds itself and leaves p_heure at zero,
		// which ends the loop.
		do {
			a_ajouter = (p_heure > Integer.MAX_VALUE) ? Integer.MAX_VALUE
					: (int) p_heure;

			p_heure -= a_ajouter;

			if (!p_reduit) {
				a_ajouter *= 10;
			}

			cal.add(GregorianCalendar.MILLISECOND, a_ajouter);

		} while (p_heure > 0);

		return cal.getTime();
	}

	/**
	 * Same lenient reading as parseInt but accumulating in a long, so longer digit runs fit; past
	 * Long.MAX_VALUE the value wraps.
	 */
	public static final long parseLong(String p_chaine) {
		int signe = 1;
		long valeur = 0;
		int i = 0;

		char[] tab = p_chaine.trim().toCharArray();
		if (tab.length != 0) {

			if (tab[i] == '+') {
				signe = 1;
				i++;
			} else if (tab[i] == '-') {
				signe = -1;
				i++;
			}
			for (; i < tab.length; i++) {
				if (Character.isDigit(tab[i]) == false) {
					break;
				}
				valeur = valeur * 10 + Character.digit(tab[i], 10);
			}
		}

		return signe * valeur;
	}

	/**
	 * Decimal parse without Double.parseDouble: all integer and fraction digits are packed into
	 * one mantissa, fraction digits are counted, and an optional exponent introduced by e, E, d or
	 * D is read. The result is sign times mantissa times 10^(exponent - fraction digits); for
	 * "-12.5e2" the mantissa is 125 with one fraction digit and exponent 2, giving -125 * 10^1 =
	 * -1250. Trailing text is ignored and empty input gives 0.
	 */
	public static final double parseDouble(String p_chaine) {
		int signe = 1;
		double valeurEntiere = 0;
		int puissanceDecimale = 0;
		int puissanceExposant = 0;
		int valeurExposant = 1;
		char[] tab = p_chaine.trim().toCharArray();

		if (tab.length != 0) {
			int i = 0;
			if (tab[i] == '+') {
				signe = 1;
				i++;
			} else if (tab[i] == '-') {
				signe = -1;
				i++;
			}

			while (i < tab.length && Character.isDigit(tab[i]) == true) {
				valeurEntiere = valeurEntiere * 10 + Character.digit(tab[i], 10);
				i++;
			}

			// Only a dot is accepted as decimal separator; a comma ends the parse, so "3,5" reads
			// as 3.
			if (i < tab.length && tab[i] == '.') {
				i++;
			}

			while (i < tab.length && Character.isDigit(tab[i]) == true) {
				valeurEntiere = valeurEntiere * 10 + Character.digit(tab[i], 10);
				puissanceDecimale++;
				i++;
			}

			// An exponent marker with no digits after it leaves the exponent at 0, so "4e" is 4.
			if (i < tab.length && (tab[i] == 'e' || tab[i] == 'E' || tab[i] == 'd' || tab[i] == 'D')) {
				i++;
				if (i < tab.length && tab[i] == '+') {
					valeurExposant = 1;
					i++;
				} else {
					if (i < tab.length && tab[i] == '-') {
						valeurExposant = -1;
						i++;
					}
				}
				while (i < tab.length && (Character.isDigit(tab[i]) == true)) {
					puissanceExposant = puissanceExposant * 10
							+ Character.digit(tab[i], 10);
					i++;
				}
				puissanceExposant *= valeurExposant;
			}
		}

		return signe * valeurEntiere
				* Math.pow(10d, (puissanceExposant - puissanceDecimale));
	}

	/**
	 * Bases outside 2..36 are clamped to the nearest bound, and base 10 delegates to parseDouble,
	 * so fractions and exponents are understood only in that base.
	 */
	public static final double parseRadix(String p_chaine, int p_base) {

		if (p_base < 2) {
			p_base = 2;
		} else if (p_base > 36) {
			p_base = 36;
		}

		if (p_base == 10) {
			return parseDouble(p_chaine);
		}

		String lst = p_chaine.toLowerCase();
		String digits = strings[25];

		StringBuffer s = new StringBuffer("");
		StringCharacterIterator it = new StringCharacterIterator(lst);
		char c = it.first();
		int chiffre = -1;
		int i = it.getBeginIndex();
		while (i < it.getEndIndex()) {
			// A character counts as a digit when strings[25] holds it at an index below the base;
			// the first character that fails ends the scan, so only the leading run is kept.
			if ((chiffre = digits.indexOf(c)) != -1 && chiffre < p_base) {
				s.append(c);
				c = it.next();
			} else {
				break;
			}
			i++;
		}

		// Integer.parseInt then reads that run in the chosen base; no valid leading digit gives 0,
		// and a run outside int range makes Integer.parseInt throw NumberFormatException.
		return s.toString().equals("") ? 0 : Integer.parseInt(s.toString(),
				p_base);
	}

	public static byte[] intToBytes(int i) {
		byte[] result = new byte[0];
		return result;
	}

	public static byte[] longToBytes(long l) {
		byte[] result = new byte[0];
		return result;
	}

	public static byte[] booleanToBytes(boolean b) {
		byte[] result = new byte[1];
		result[0] = b ? (byte) 1 : (byte) 0;
		return result;
	}

	public static byte[] doubleToBytes(double d) {
		return longToBytes(Double.doubleToLongBits(d));
	}

	/**
	 * Looks only at the start of the text: a digit, a sign then a digit, a sign then a dot then a
	 * digit, or a dot then a digit. So "1abc" and "-.5" count as numeric while "+", "." and "" do
	 * not; characters after these are never examined.
	 */
	public static boolean isNumeric(String p_chaine) {
		boolean bRet = false;

		if (p_chaine != null && !p_chaine.equals("")) {

			char c = p_chaine.charAt(0);

			bRet = Character.isDigit(c);

			if (bRet == false) {

				switch (c) {
				case '+':
				case '-':
					if (p_chaine.length() > 1) {

						c = p_chaine.charAt(1);

						bRet = Character.isDigit(c);

						if (bRet == false && c == '.') {
							bRet = p_chaine.length() > 2
									&& Character.isDigit(p_chaine.charAt(2));
						}
					}
					break;
				case '.':
					bRet = p_chaine.length() > 1
							&& Character.isDigit(p_chaine.charAt(1));
				}
			}
		}

		return bRet;
	}

	/**
	 * A null date yields the table default strings[24]; otherwise the shared formatter from
	 * getDateFormat is used.
	 */
	public static final String formatDate(Date p_date) {
		if (p_date == null) {
			return strings[24];
		}

		return getDateFormat().format(p_date);
	}

	/**
	 * A null date yields strings[0]; otherwise the first 14 characters of the date-time formatter
	 * output are kept, so its pattern has to produce at least 14 characters or substring throws.
	 */
	public static final String formatDateTimeSeconds(Date p_date) {
		if (p_date == null) {
			return strings[0];
		}

		return getDateTimeFormat().format(p_date).substring(0, 14);
	}

	public static final String formatDateTime(Date p_date) {
		if (p_date == null) {
			return strings[0];
		}

		return getDateTimeFormat().format(p_date);
	}

	/**
	 * A null date yields strings[30]; otherwise the first 6 characters of the compact formatter
	 * output.
	 */
	public static final String formatYearMonth(Date p_date) {
		if (p_date == null) {
			return strings[30];
		}

		return getCompactDateFormat().format(p_date).substring(0, 6);
	}

	/**
	 * A null date yields strings[24], as in formatDate; otherwise the first 8 characters of the
	 * compact output.
	 */
	public static final String formatCompactDate(Date p_date) {
		if (p_date == null) {
			return strings[24];
		}

		return getCompactDateFormat().format(p_date).substring(0, 8);
	}

	/**
	 * A null date yields strings[22], the same default normalizeTime returns for null.
	 */
	public static final String formatCompactDateTime(Date p_date) {
		if (p_date == null) {
			return strings[22];
		}

		return getCompactDateFormat().format(p_date);
	}

	/**
	 * Reads day, month and year from p_wxxdatcodeSource as laid out by p_format, compared in upper
	 * case, and returns year padded to 4 followed by month and day padded to 2, or an empty string
	 * when a part is missing or zero, the text length disagrees with the layout, or a read runs
	 * off the end. Each field is read at its format position plus position_in_date, which counts
	 * extra characters taken by single-letter fields that held two digits.
	 */
	public static final String normalizeDateCode(String p_wxxdatcodeSource,
			String p_format) {

		String format = p_format.toUpperCase();

		int jour = 0;
		int mois = 0;
		int annee = 0;

		int position_in_format = 0;

		int position_in_date = 0;

		int taille_format = format.length();

		try {

			while (position_in_format < taille_format) {
				char caractereFormat = format.charAt(position_in_format);

				switch (caractereFormat) {
				case 'A':
				case 'Y':

					char[] tabRecherche = new char[4];
					Arrays.fill(tabRecherche, caractereFormat);
					// A four-letter year run is recognised only where its first occurrence in the
					// whole format begins here; four digits are read, and the skip of 3 plus the
					// loop's increment passes all four letters.
					if (format.indexOf(new String(tabRecherche, 0, 4)) == position_in_format) {
						annee = parseInt(p_wxxdatcodeSource
								.substring(position_in_date
										+ position_in_format,
										position_in_date
												+ position_in_format + 4));

						position_in_format += 3;
						break;
					}

					// Without a doubled letter here, a lone year letter reads nothing, the year
					// stays 0 and the result is later emptied.
					if (format.indexOf(new String(tabRecherche, 0, 2),
							position_in_format) != position_in_format) {
						break;
					}

					String val = p_wxxdatcodeSource.substring(position_in_date
							+ position_in_format, position_in_date
							+ position_in_format + 2);

					int anneeTemp = parseInt(val);

					// Two-digit years take a prefix from the table, strings[1] for 50 or below and
					// strings[3] above, and the joined text is parsed again as the year.
					if (anneeTemp <= 50) {
						val = strings[1] + val;
					} else {
						val = strings[3] + val;
					}

					annee = parseInt(val);

					position_in_format += 1;

					break;

				case 'M':

					// strings[2] at this position selects a fixed two-digit month read; the skip
					// of 1 plus the loop's increment moves past both format letters.
					if (format.indexOf(strings[2], position_in_format) == position_in_format) {
						mois = parseInt(p_wxxdatcodeSource.substring(
								position_in_date + position_in_format,
								position_in_date + position_in_format + 2));

						position_in_format += 1;
						break;
					}

					if (format.indexOf("", position_in_format) != position_in_format) {
						break;
					}

					// A single month letter holds one or two digits: when the two-character read
					// differs from the one-character read, the second character was a digit and is
					// taken, and position_in_date shifts later fields one place right. With source
					// "12" the reads give 1 and 12, so the month is 12; with "5/" both give 5 and
					// no shift happens.
					int position_debut = position_in_date + position_in_format;

					int unChiffre = parseInt(p_wxxdatcodeSource.substring(
							position_debut, position_debut + 1));

					int deuxChiffres = parseInt(p_wxxdatcodeSource.substring(
							position_debut, position_debut + 2));

					if (unChiffre != deuxChiffres) {

						mois = deuxChiffres;
						position_in_date++;
					} else {
						mois = unChiffre;
					}

					break;

				case 'D':
				case 'J':

					tabRecherche = new char[2];
					Arrays.fill(tabRecherche, caractereFormat);

					// Days follow the month rules: a doubled DD or JJ reads two digits, and a
					// single letter reads one or two digits by the same comparison.
					if (format.indexOf(new String(tabRecherche, 0, 2),
							position_in_format) == position_in_format) {
						jour = parseInt(p_wxxdatcodeSource.substring(
								position_in_date + position_in_format,
								position_in_date + position_in_format + 2));

						position_in_format += 1;

						break;
					}

					if (format.indexOf(caractereFormat, position_in_format) != position_in_format) {
						break;
					}

					position_debut = position_in_date + position_in_format;

					unChiffre = parseInt(p_wxxdatcodeSource.substring(
							position_debut, position_debut + 1));

					deuxChiffres = parseInt(p_wxxdatcodeSource.substring(
							position_debut, position_debut + 2));

					if (unChiffre != deuxChiffres) {

						jour = deuxChiffres;

						position_in_date++;
					} else {

						jour = unChiffre;
					}

					break;
				}

				position_in_format++;
			}

			// Zero in any field, including one whose letter never appears in the format, rejects
			// the input.
			if (annee == 0 || mois == 0 || jour == 0) {
				return "";
			}

			// The source length must equal the format length plus the extra digits absorbed, so
			// trailing or missing characters reject the value.
			if (p_wxxdatcodeSource.length() != taille_format
					+ position_in_date) {
				return "";
			}

			StringBuffer buff = new StringBuffer(8);
			buff.append(padNumber(annee, 4)).append(padNumber(mois, 2)).append(
					padNumber(jour, 2));

			return buff.toString();

		} catch (IndexOutOfBoundsException e) {
			return "";
		}

	}

	/**
	 * Day-first concatenation of the WDDate's own string parts; each part's padding is whatever
	 * the WDDate getters return, and toYearMonthDay below does the same year-first.
	 */
	public static final String toDayMonthYear(WDDate p_date) {
		return new StringBuffer().append(p_date.getChaineJour()).append("")
				.append(p_date.getChaineMois()).append("").append(
						p_date.getChaineAnnee()).toString();
	}

	public static final String toYearMonthDay(WDDate p_date) {
		return new StringBuffer().append(p_date.getChaineAnnee()).append("")
				.append(p_date.getChaineMois()).append("").append(
						p_date.getChaineJour()).toString();
	}

	/**
	 * Splits the code and stores up to three pieces as year, month and day through the SansVerif
	 * setters, each read with the lenient parseInt; missing pieces leave those fields untouched,
	 * and the caller's p_date is modified and returned.
	 */
	public static final WDDate parseDate(String p_dateCode, WDDate p_date) {
		String[] decoupage = p_dateCode.split("");

		if (decoupage.length > 0) {
			p_date.setAnneeSansVerif(parseInt(decoupage[0]));
		}

		if (decoupage.length > 1) {
			p_date.setMoisSansVerif(parseInt(decoupage[1]));
		}

		if (decoupage.length > 2) {
			p_date.setJourSansVerif(parseInt(decoupage[2]));
		}

		return p_date;
	}

	public static final String formatTime(WDHeure p_heure) {


		// Keeps at most the first two characters of the millisecond string, so "123" contributes
		// "12"; the Math.min guard avoids a substring failure when that string is shorter.
		int tailleADecouper = Math.min(p_heure.getChaineMilliseconde().length(),
				2);

		StringBuffer buff = new StringBuffer(11);
		buff.append(p_heure.getChaineHeure()).append("").append(
				p_heure.getChaineMinute()).append("").append(
				p_heure.getChaineSeconde()).append("").append(
				p_heure.getChaineMilliseconde().substring(0, tailleADecouper));

		return buff.toString();
	}

	/**
	 * Same layout as formatTime but with the full millisecond string.
	 */
	public static final String formatTimeMilliseconds(WDHeure p_heure) {
		StringBuffer buff = new StringBuffer(12);
		buff
				.append(p_heure.getChaineHeure())
				.append("")
				.append(p_heure.getChaineMinute())
				.append("")
				.append(p_heure.getChaineSeconde())
				.append("")
				.append(p_heure.getChaineMilliseconde());

		return buff.toString();
	}

	/**
	 * Stores hour and minute from the first two pieces, then splits the third piece again into
	 * seconds and a two-digit fraction that is multiplied by 10 into milliseconds, so a fraction
	 * of 45 becomes 450 ms. The passed WDHeure is modified and returned.
	 */
	public static final WDHeure parseTime(String p_heureCode, WDHeure p_heure) {
		String[] decoupage = p_heureCode.split("");

		if (decoupage.length > 0) {
			p_heure.setHeureSansVerif(parseInt(decoupage[0]));
		}

		if (decoupage.length > 1) {
			p_heure.setMinuteSansVerif(parseInt(decoupage[1]));
		}

		if (decoupage.length > 2) {


			String[] millisecondes = decoupage[2].split("");

			if (millisecondes.length > 0) {
				p_heure.setSecondeSansVerif(parseInt(millisecondes[0]));

			}

			if (millisecondes.length > 1) {
				p_heure.setMillisecondeSansVerif(10 * parseInt(millisecondes[1]));
			}

		}

		return p_heure;
	}

	/**
	 * With p_anneeCalee the WDDate's nbJourAnneeCourante result is returned, otherwise its getInt
	 * value.
	 */
	public static int toDayNumber(WDDate p_date, boolean p_anneeCalee) {
		if (p_anneeCalee) {
			return p_date.nbJourAnneeCourante();
		}

		return p_date.getInt();
	}

	/**
	 * Year, month and day are appended back to back, followed by the hour, minute, second and
	 * millisecond strings of the same WDDateHeure.
	 */
	public static final String formatDateTimeCode(WDDateHeure p_timestamp) {

		StringBuffer buff = new StringBuffer(23);

		buff
				.append(p_timestamp.getChaineAnnee())
				.append(p_timestamp.getChaineMois())
				.append(p_timestamp.getChaineJour())
				.append("")
				.append(p_timestamp.getChaineHeure())
				.append("")
				.append(p_timestamp.getChaineMinute())
				.append("")
				.append(p_timestamp.getChaineSeconde())
				.append("")
				.append(p_timestamp.getChaineMilliseconde());

		return buff.toString();
	}

	/**
	 * Splits the code into pieces; a non-empty first piece sets year, month and day from pieces 0
	 * to 2 through the SansVerif setters, and p_timestamp is modified in place and returned.
	 */
	public static final WDDateHeure parseDateTime(String p_dateCode,
			WDDateHeure p_timestamp) {

		String[] decoupage = p_dateCode.split("");

		String date = "";
		String heure = "";

		if (decoupage.length > 0) {
			date = decoupage[0];
		}

		if (decoupage.length > 1) {
			heure = decoupage[1];
		}


		if (!date.equals("")) {

			if (decoupage.length > 0) {
				p_timestamp.setAnneeSansVerif(parseInt(decoupage[0]));
			}

			if (decoupage.length > 1) {
				p_timestamp.setMoisSansVerif(parseInt(decoupage[1]));
			}

			if (decoupage.length > 2) {
				p_timestamp.setJourSansVerif(parseInt(decoupage[2]));
			}

		}


		if (!heure.equals("")) {
			if (decoupage.length > 0) {
				p_timestamp.setHeureSansVerif(parseInt(decoupage[0]));
			}

			if (decoupage.length > 1) {
				p_timestamp.setMinuteSansVerif(parseInt(decoupage[1]));
			}

			if (decoupage.length > 2) {

				String[] millisecondes = heure.split("");

				if (millisecondes.length > 0) {
					p_timestamp.setSecondeSansVerif(parseInt(millisecondes[0]));
				}

				if (millisecondes.length > 1) {

					p_timestamp.setMillisecondeSansVerif(10 * parseInt(millisecondes[0]));
				}
			}

		}
		return p_timestamp;
	}

	/**
	 * Works in the opposite direction to dateFromDayNumber: whole years since 1800 split into leap
	 * and common years, plus the day of the year, so 1 January 1800 is day 1.
	 */
	public static final int dayNumberOf(int p_annee, int p_mois, int p_jour) {
		GregorianCalendar cal = getCalendar();

		// Counts leap years in 1800..p_annee-1 by the Gregorian rule: leap years up to p_annee-1
		// minus the 436 up to 1799 (449 - 17 + 4). For p_annee 1801 that is 450 - 18 + 4 - 436 =
		// 0, because 1800 is not a leap year, so 1 January 1801 is 365 + 1 = 366.
		int nbAnneeBissextiles = (((p_annee - 1) / 4) - ((p_annee - 1) / 100) + ((p_annee - 1) / 400) - 436);

		int nbAnneesNonBissextiles = p_annee - 1800 - nbAnneeBissextiles;

		cal.clear();

		// The calendar is lenient by default, so an out-of-range day or month rolls into the next
		// period instead of failing.
		cal.set(p_annee, p_mois - 1, p_jour);

		int dayOfYear = cal.get(GregorianCalendar.DAY_OF_YEAR);

		// Century-based day offset for dates up to 1582
		int ajustement = 0;
		// Adds the century offset that dateFromDayNumber subtracts, but tests the input fields
		// directly: year at most 1582, month at most 11 and day at most 4.
		if ((p_annee <= 1582) && (p_mois <= 11) && (p_jour <= 04)) {

			int siecles = (p_annee - 1500) / 100;
			ajustement = 10 - (siecles - siecles / 4);

		}

		return nbAnneeBissextiles * 366 + nbAnneesNonBissextiles * 365
				+ dayOfYear + ajustement;

	}

	/**
	 * One lazily created calendar with French locale settings is shared by every caller, so each
	 * caller has to clear it before setting fields and cannot rely on its state after another
	 * call.
	 */
	public static final GregorianCalendar getCalendar() {

		if (calendar == null) {
			calendar = new GregorianCalendar(Locale.FRANCE);
		}
		return calendar;
	}

	/**
	 * Left-pads the decimal text with zeros to p_mesure characters; text already that long comes
	 * back unchanged, so (7, 2) gives "07" and (2024, 2) gives "2024".
	 */
	public static String padNumber(int p_nombre, int p_mesure) {
		String valeur = String.valueOf(p_nombre);

		if (valeur.length() >= p_mesure) {
			return valeur;
		}

		StringBuffer buff = new StringBuffer(p_mesure);

		int nbAAjouter = p_mesure - valeur.length();

		for (int i = 0; i < nbAAjouter; i++) {
			buff.append('0');
		}
		return buff.append(valeur).toString();
	}

	/**
	 * Builds a WDDuree by matching p_format against p_dureeCode field by field, aligned at their
	 * ends so extra leading text in the code is ignored. An empty format returns a default
	 * WDDuree, and the walk stops once the code runs out, leaving unread fields at 0.
	 */
	public static WDDuree parseDuration(String p_dureeCode, String p_format) {

		int longueurFormat = p_format.length();

		int longueurStr = p_dureeCode.length();

		if (longueurFormat == 0) {
			return new WDDuree();
		}

		int signe = 1;

		int valJour = 0;
		int valHeure = 0;
		int valMinute = 0;
		int valMillisecondes = 0;
		int valSeconde = 0;

		// Format and value are both read from right to left
		int idx_in_format = longueurFormat - 1;
		int idx_in_str = longueurStr - 1;

		while (idx_in_format >= 0) {

			char format = p_format.charAt(idx_in_format);

			if (idx_in_str < 0) {
				break;
			}

			switch (format) {

			case 'M':

				// When strings[2] starts one place earlier in the format, the two characters
				// ending at idx_in_str are read as minutes and both indexes step back two; a lone
				// letter only skips one character. Math.max keeps the start at 0 so a one-digit
				// remainder is still read.
				if (idx_in_format >= 1
						&& p_format.indexOf(strings[2], idx_in_format - 1) == idx_in_format - 1) {

					int deb_in_string = Math.max(0, idx_in_str - 1);
					int fin_in_string = Math.min(longueurStr, idx_in_str + 1);

					String chaine_decode = p_dureeCode.substring(deb_in_string,
							fin_in_string);

					valMinute = parseInt(chaine_decode);

					idx_in_str -= 2;
					idx_in_format -= 2;

				} else {

					idx_in_str--;
					idx_in_format--;
				}

				break;

			case 'S':

				// Seconds follow the minute rule, with strings[29] as the two-letter marker.
				if (idx_in_format >= 1
						&& p_format.indexOf(strings[29], idx_in_format - 1) == idx_in_format - 1) {

					int deb_in_string = Math.max(0, idx_in_str - 1);
					int fin_in_string = Math.min(longueurStr, idx_in_str + 1);

					String chaine_decode = p_dureeCode.substring(deb_in_string,
							fin_in_string);

					valSeconde = parseInt(chaine_decode);

					idx_in_str -= 2;
					idx_in_format -= 2;

				} else {

					idx_in_str--;
					idx_in_format--;
				}

				break;

			case 'L':

				// Milliseconds allow three widths: strings[28] ending here reads three characters
				// as they are, strings[27] reads two and multiplies by 10, and a lone letter reads
				// one and multiplies by 100. A lone letter over "5" gives 500 ms and the
				// two-letter form over "12" gives 120 ms.
				if (idx_in_format >= 2
						&& p_format.indexOf(strings[28], idx_in_format - 2) == idx_in_format - 2) {

					int deb_in_string = Math.max(0, idx_in_str - 2);
					int fin_in_string = Math.min(longueurStr, idx_in_str + 1);

					String chaine_decode = p_dureeCode.substring(deb_in_string,
							fin_in_string);

					valMillisecondes = parseInt(chaine_decode);

					idx_in_str -= 3;
					idx_in_format -= 3;

				} else if (idx_in_format >= 1
						&& p_format.indexOf(strings[27], idx_in_format - 1) == idx_in_format - 1) {

					int deb_in_string = Math.max(0, idx_in_str - 1);
					int fin_in_string = Math.min(longueurStr, idx_in_str + 1);

					String chaine_decode = p_dureeCode.substring(deb_in_string,
							fin_in_string);

					valMillisecondes = 10 * parseInt(chaine_decode);

					idx_in_str -= 2;
					idx_in_format -= 2;

				} else {
					int deb_in_string = Math.max(0, idx_in_str);
					int fin_in_string = Math.min(longueurStr, idx_in_str + 1);

					String chaine_decode = p_dureeCode.substring(deb_in_string,
							fin_in_string);

					valMillisecondes = 100 * parseInt(chaine_decode);

					idx_in_str -= 1;
					idx_in_format -= 1;
				}

				break;

			case 'J':

				// Days have no fixed width: every consecutive digit leftwards is collected and
				// reversed back into reading order, so "123" gives 123 days; no digits gives 0
				// through parseInt.
				StringBuffer buff = new StringBuffer();

				while (idx_in_str >= 0
						&& Character.isDigit(p_dureeCode.charAt(idx_in_str)) == true) {
					buff.append(p_dureeCode.charAt(idx_in_str));
					idx_in_str--;
				}

				valJour = parseInt(buff.reverse().toString());

				idx_in_format--;

				break;

			case 'H':

				// Hours follow the minute rule, with strings[26] as the two-letter marker.
				if (idx_in_format >= 1
						&& p_format.indexOf(strings[26], idx_in_format - 1) == idx_in_format - 1) {

					int deb_in_string = Math.max(0, idx_in_str - 1);
					int fin_in_string = Math.min(longueurStr, idx_in_str + 1);

					String chaine_decode = p_dureeCode.substring(deb_in_string,
							fin_in_string);

					valHeure = parseInt(chaine_decode);

					idx_in_str -= 2;
					idx_in_format -= 2;

				} else {

					idx_in_str--;
					idx_in_format--;
				}

				break;

			// A '+' in the format marks the sign position: a '-' at the matching place in the code
			// makes the duration negative, any other character keeps it positive.
			case '+':

				if (idx_in_str >= 0) {
					if (p_dureeCode.indexOf('-', idx_in_str) == idx_in_str) {
						signe = -1;
					}
				}
				idx_in_str--;
				idx_in_format--;
				break;

			// Separators and any other format characters consume one character from each side
			// without checking that they match.
			default:
				idx_in_str--;
				idx_in_format--;
				break;
			}

		}

		return new WDDuree(valJour, valHeure, valMinute, valSeconde,
				valMillisecondes, signe);
	}

	/**
	 * Reuses the underlying value when it already is a WDDate instead of copying it, else builds a
	 * new WDDate from the parameter; verification runs only when p_verif is set, passing p_signale
	 * through.
	 */
	public static final WDDate toWDDate(WDObjet p_parametre, boolean p_verif,
			boolean p_signale) {

		WDDate ret = null;

		if (p_parametre.getValeur().isDate()) {
			ret = (WDDate) p_parametre.getValeur();
		} else {
			ret = new WDDate(p_parametre);
		}

		if (p_verif) {
			ret.verifDate(p_signale);
		}

		return ret;
	}

	/**
	 * Same reuse-or-construct rule for WDHeure; verifHeure takes no signalling flag.
	 */
	public static WDHeure toWDHeure(WDObjet p_parametre, boolean p_verif) {
		WDHeure ret = null;

		if (p_parametre.getValeur().isHeure()) {
			ret = (WDHeure) p_parametre.getValeur();
		} else {
			ret = new WDHeure(p_parametre);
		}

		if (p_verif) {
			ret.verifHeure();
		}

		return ret;
	}

	/**
	 * Same rule for WDDateHeure, with p_signale forwarded to verifDateHeure.
	 */
	public static final WDDateHeure toWDDateHeure(WDObjet p_parametre,
			boolean p_verif, boolean p_signale) {

		WDDateHeure ret = null;

		if (p_parametre.getValeur().isDateHeure()) {
			ret = (WDDateHeure) p_parametre.getValeur();
		} else {
			ret = new WDDateHeure(p_parametre);
		}

		if (p_verif) {
			ret.verifDateHeure(p_signale);
		}

		return ret;
	}

	/**
	 * Same rule for WDDuree, with no verification step.
	 */
	public static WDDuree toWDDuree(WDObjet p_parametre) {
		WDDuree ret = null;

		if (p_parametre.getValeur().isDuree()) {
			ret = (WDDuree) p_parametre.getValeur();
		} else {
			ret = new WDDuree(p_parametre);
		}

		return ret;
	}

	/**
	 * Maps each parameter to its getString text, keeping order and length; an empty input gives an
	 * empty array.
	 */
	public static String[] toStringArray(WDObjet[] p_params) {

		int longueur = p_params.length;

		String[] ret = new String[longueur];

		for (int i = 0; i < longueur; i++) {
			ret[i] = p_params[i].getString();
		}

		return ret;

	}

	public static String formatNumber(double p_nombre, int p_masque) {

		// Infinite values return the table entry strings[10] before any formatting.
		if (Double.isInfinite(p_nombre)) {
			return strings[10];
		}

		String prefixe = "";

		if (p_nombre < 0) {
			prefixe = "";
			p_nombre = Math.abs(p_nombre);
		}

		// The English locale fixes the dot as decimal separator, grouping is off and up to 15
		// fraction digits are kept, so 1234.5 formats as "1234.5" and 2.0 as "2".
		NumberFormat f = NumberFormat.getInstance(Locale.ENGLISH);

		f.setMaximumFractionDigits(15);

		f.setMinimumFractionDigits(0);

		f.setGroupingUsed(false);

		String resultat = f.format(p_nombre);

		String resultatSansVirgule = resultat;

		int posVirgule = resultat.indexOf("");

		if (posVirgule != -1) {
			resultatSansVirgule = resultat.substring(0, posVirgule);
		}

		if (resultatSansVirgule.length() > p_masque) {
			String astext = resultatSansVirgule.substring(0, p_masque) + ""
					+ resultatSansVirgule.substring(p_masque,
							resultatSansVirgule.length());

			long result = Math.round(Double.parseDouble(astext));

			return prefixe
					+ StringUtil.insertSeparator(Long.toString(result),
							astext.length() - 1, "");
		}

		if (posVirgule == -1) {


			return prefixe + resultatSansVirgule;
		}

		f.setMaximumFractionDigits(p_masque - resultatSansVirgule.length());

		String astext = f.format(p_nombre);

		return prefixe + astext;
	}

	/**
	 * Maps an error number to a message by formatting a table entry through
	 * WDMSG.getFormattedMessageC. Several numbers share an entry (4 and 8, 5 and 9, 17 with 19 and
	 * 21 to 23, 1002 and 1005, 1003 and 1016, 1004 and 1006, 1011 and 1019), and any unlisted
	 * number falls back to strings[60].
	 */
	public static String getErrorMessage(int p_numErreur) {
		String message = null;

		switch (p_numErreur) {

		case 1:
			message = WDMSG.getFormattedMessageC(strings[54]);
			break;

		case 4:
		case 8:
			message = WDMSG.getFormattedMessageC(strings[39]);
			break;

		case 5:
		case 9:
			message = WDMSG.getFormattedMessageC(strings[67]);
			break;

		case 10:
			message = WDMSG.getFormattedMessageC(strings[69]);
			break;

		case 12:
			message = WDMSG.getFormattedMessageC(strings[65]);
			break;

		case 14:
			message = WDMSG.getFormattedMessageC(strings[71]);
			break;

		case 17:
		case 19:
		case 21:
		case 22:
		case 23:
			message = WDMSG.getFormattedMessageC(strings[44]);
			break;

		case 20:
			message = WDMSG.getFormattedMessageC(strings[52]);
			break;

		case 24:
			message = WDMSG.getFormattedMessageC(strings[41]);
			break;

		case 25:
			message = WDMSG.getFormattedMessageC(strings[64]);
			break;
		case 26:
			message = WDMSG.getFormattedMessageC(strings[45]);
			break;

		case 27:
			message = WDMSG.getFormattedMessageC(strings[53]);
			break;

		case 28:
			message = WDMSG.getFormattedMessageC(strings[47]);
			break;

		case 30:
			message = WDMSG.getFormattedMessageC(strings[40]);
			break;
		case 34:
			message = WDMSG.getFormattedMessageC(strings[36]);
			break;
		case 36:
			message = WDMSG.getFormattedMessageC(strings[62]);
			break;

		case 37:
			message = WDMSG.getFormattedMessageC(strings[38]);
			break;

		case 62:
			message = WDMSG.getFormattedMessageC(strings[51]);
			break;

		case 70:
			message = WDMSG.getFormattedMessageC(strings[35]);
			break;

		case 111:
			message = WDMSG.getFormattedMessageC(strings[56]);
			break;

		case 1001:
			message = WDMSG.getFormattedMessageC(strings[59]);
			break;

		case 1002:
			message = WDMSG.getFormattedMessageC(strings[50]);
			break;

		case 1003:
			message = WDMSG.getFormattedMessageC(strings[37]);
			break;

		case 1004:
			message = WDMSG.getFormattedMessageC(strings[31]);
			break;

		case 1005:
			message = WDMSG.getFormattedMessageC(strings[50]);
			break;

		case 1006:
			message = WDMSG.getFormattedMessageC(strings[31]);
			break;

		case 1007:
			message = WDMSG.getFormattedMessageC(strings[46]);
			break;

		case 1008:
			message = WDMSG.getFormattedMessageC(strings[68]);
			break;

		case 1009:
			message = WDMSG.getFormattedMessageC(strings[58]);
			break;

		case 1010:
			message = WDMSG.getFormattedMessageC(strings[43]);
			break;

		case 1011:
			message = WDMSG.getFormattedMessageC(strings[33]);
			break;

		case 1012:
			message = WDMSG.getFormattedMessageC(strings[57]);
			break;

		case 1013:
			message = WDMSG.getFormattedMessageC(strings[70]);
			break;

		case 1014:
			message = WDMSG.getFormattedMessageC(strings[55]);
			break;

		case 1015:
			message = WDMSG.getFormattedMessageC(strings[42]);
			break;

		case 1016:
			message = WDMSG.getFormattedMessageC(strings[37]);
			break;

		case 1017:
			message = WDMSG.getFormattedMessageC(strings[49]);
			break;

		case 1018:
			message = WDMSG.getFormattedMessageC(strings[34]);
			break;

		case 1019:
			message = WDMSG.getFormattedMessageC(strings[33]);
			break;

		case 1020:
			message = WDMSG.getFormattedMessageC(strings[48]);
			break;

		case 1021:
			message = WDMSG.getFormattedMessageC(strings[61]);
			break;

		case 1022:
			message = WDMSG.getFormattedMessageC(strings[63]);
			break;

		case 1023:
			message = WDMSG.getFormattedMessageC(strings[32]);
			break;

		case 1024:
			message = WDMSG.getFormattedMessageC(strings[66]);
			break;
		default:
			message = WDMSG.getFormattedMessageC(strings[60]);
			break;
		}

		return message;
	}

	/**
	 * Turns text, after StringUtil.normalize, into an identifier: '@' becomes 'A', '$' becomes
	 * 'S', space, '!' and '_' become '_', letters and digits stay, and any other character becomes
	 * '_' unless it is first or follows a '_' in the normalized text.
	 */
	public static String toJavaIdentifier(String p_string, boolean p_majInitiale) {
		String chaine = StringUtil.normalize(p_string);

		int position_in_chaine = 0;
		int taille_chaine = chaine.length();

		StringBuffer buff = new StringBuffer();

		while (position_in_chaine < taille_chaine) {

			char c = chaine.charAt(position_in_chaine);

			switch (c) {
			case '@':
				buff.append('A');
				break;
			case '$':
				buff.append('S');
				break;
			case '_':
			case ' ':
			case '!':
				buff.append('_');
				break;
			default:
				if (Character.isLetterOrDigit(c)) {
					buff.append(c);
				} else {
					// The check looks at the previous normalized character, not the buffer, so
					// "a..b" gives "a__b" while "a_.b" gives "a_b".
					if (position_in_chaine > 0
							&& chaine.charAt(position_in_chaine - 1) != '_') {
						buff.append('_');
					}
				}
				break;
			}

			position_in_chaine++;
		}

		// Nothing usable left gives an empty result.
		if (buff.length() == 0) {
			return "";
		}

		char firstChar = buff.charAt(0);

		// A leading digit is overwritten by '_', not prefixed, so "9ab" in the buffer becomes
		// "_ab", and the case flag is then not applied.
		if (Character.isDigit(firstChar) == true) {
			buff.setCharAt(0, '_');
			return buff.toString();
		}

		// When p_majInitiale is true the first character is lower-cased; otherwise it keeps its
		// case.
		if (p_majInitiale == true) {
			buff.setCharAt(0, Character.toLowerCase(firstChar));
		}

		return buff.toString();
	}

	/**
	 * Same mapping as toJavaIdentifier on lower-cased normalized text, except that dots are kept
	 * so package segments survive; '@' and '$' still become upper-case 'A' and 'S'.
	 */
	public static String toPackageName(String p_string) {
		String chaine = StringUtil.normalize(p_string).toLowerCase();

		int position_in_chaine = 0;
		int taille_chaine = chaine.length();

		StringBuffer buff = new StringBuffer();

		while (position_in_chaine < taille_chaine) {

			char c = chaine.charAt(position_in_chaine);

			switch (c) {
			case '@':
				buff.append('A');
				break;
			case '$':
				buff.append('S');
				break;
			case '_':
			case ' ':
			case '!':
				buff.append('_');
				break;
			case '.':
				buff.append('.');
				break;
			default:
				if (Character.isLetterOrDigit(c)) {
					buff.append(c);
				} else {
					if (position_in_chaine > 0
							&& chaine.charAt(position_in_chaine - 1) != '_') {
						buff.append('_');
					}
				}
				break;
			}

			position_in_chaine++;
		}

		String result = buff.toString();

		if (result.equals("")) {
			result = "";
		}

		// A leading digit is dropped from the result rather than replaced.
		if (Character.isDigit(result.charAt(0))) {
			result = "" + result.substring(1, result.length());
		}

		return result;
	}

	/**
	 * Letters map to the upper-case character code, so 'b' and 'B' both give 66, digits to their
	 * own code, each listed punctuation mark to its fixed code, and every other character to 0.
	 */
	public static final int charToCode(char p_caractere) {
		if (p_caractere >= 'a' && p_caractere <= 'z') {
			return (p_caractere + 'A' - 'a');
		}

		if (p_caractere >= 'A' && p_caractere <= 'Z') {
			return (p_caractere);
		}

		if (p_caractere >= '0' && p_caractere <= '9') {
			return (p_caractere);
		}

		switch (p_caractere) {
		case '!':
			return 517;
		case '"':
			return 152;
		case '#':
			return 520;
		case '$':
			return 515;
		case '@':
			return 512;
		case '&':
			return 150;

		case '(':
			return 519;
		case ')':
			return 522;
		case '*':
			return 151;
		case '+':
			return 521;
		case ',':
			return 44;
		case '-':
			return 45;
		case '.':
			return 46;
		case '/':
			return 47;

		case ':':
			return 513;
		case ';':
			return 59;
		case '<':
			return 153;
		case '=':
			return 61;
		case '>':
			return 160;
		case '^':
			return 514;
		case '_':
			return 523;

		case '`':
			return 192;
		case '\'':
			return 222;
		case '\\':
			return 92;

		case '[':
			return 91;
		case ']':
			return 93;
		case '{':
			return 161;
		case '}':
			return 162;
		}


		return 0;
	}

	/**
	 * Compares the name exactly and case-sensitively against table entries and returns the
	 * matching type code; unknown names return 19, the same code as strings[17].
	 */
	public static int typeNameToCode(String p_nomType) {
		if (p_nomType.equals(strings[11])) {
			return 1;
		} else if (p_nomType.equals(strings[17])) {
			return 19;
		} else if (p_nomType.equals(strings[18])) {
			return 24;
		} else if (p_nomType.equals(strings[19])) {
			return 26;
		} else if (p_nomType.equals(strings[12])) {
			return 27;
		} else if (p_nomType.equals(strings[14])) {
			return 8;
		} else if (p_nomType.equals(strings[15])) {
			return 9;
		} else if (p_nomType.equals(strings[16])) {
			return 25;
		} else if (p_nomType.equals(strings[20])) {
			return 10;
		} else if (p_nomType.equals(strings[13])) {
			return 12;
		}

		return 19;
	}

	/**
	 * Takes the first match of pattern strings[73] and concatenates groups 1 to 3. A null input
	 * returns strings[24], an empty one returns an empty string, and no match also returns
	 * strings[24]. Missing or empty groups, or groups the pattern does not define, get defaults:
	 * strings[4] for the first and strings[7] for the others.
	 */
	public static final String normalizeDate(String p_date) {

		if (p_date == null) {
			return strings[24];
		}
		if (p_date.equals("")) {
			return "";
		}

		StringBuffer buff = new StringBuffer(8);

		Matcher m = getDatePattern().matcher(p_date);

		if (m.find()) {

			String a = null;
			int nbGroups = m.groupCount();


			for (int i = 1; i <= 3; i++) {
				a = null;

				if (i <= nbGroups) {
					a = m.group(i);
				}

				if (a != null && !a.equals("")) {
					buff.append(a);
				} else {
					switch (i) {
					case 1:
						buff.append(strings[4]);
						break;
					case 2:
					case 3:
						buff.append(strings[7]);
						break;
					}
				}
			}

			return buff.toString();
		}

		return strings[24];
	}

	/**
	 * Joins year, month and day with hyphens.
	 */
	public static final String formatIsoDate(WDDate p_date) {
		StringBuffer buff = new StringBuffer(10);
		buff.append(p_date.getChaineAnnee()).append('-').append(
				p_date.getChaineMois()).append('-').append(
				p_date.getChaineJour());

		return buff.toString();
	}

	/**
	 * Time counterpart of normalizeDate using pattern strings[9] and four groups: missing groups 1
	 * to 3 take strings[6] and a missing group 4 takes strings[8]; null input and no match both
	 * return strings[22].
	 */
	public static final String normalizeTime(String p_heure) {

		if (p_heure == null) {
			return strings[22];
		}
		if (p_heure.equals("")) {
			return "";
		}

		StringBuffer buff = new StringBuffer(9);

		Matcher m = getTimePattern().matcher(p_heure);

		if (m.find()) {
			String a = null;
			int nbGroups = m.groupCount();


			for (int i = 1; i <= 4; i++) {
				a = null;

				if (i <= nbGroups) {
					a = m.group(i);
				}

				if (a != null && !a.equals("")) {
					buff.append(a);
				} else {
					switch (i) {
					case 1:
					case 2:
					case 3:
						buff.append(strings[6]);
						break;
					case 4:
						buff.append(strings[8]);
						break;
					}
				}
			}

			return buff.toString();
		}

		return strings[22];
	}

	/**
	 * Hour, minute and second joined by colons, then a dot and the millisecond string.
	 */
	public static final String formatIsoTime(WDHeure p_heure) {

		StringBuffer buff = new StringBuffer(12);

		buff.append(p_heure.getChaineHeure()).append(':').append(
				p_heure.getChaineMinute()).append(':').append(
				p_heure.getChaineSeconde()).append('.').append(
				p_heure.getChaineMilliseconde());

		return buff.toString();
	}

	/**
	 * Date-time version with pattern strings[21] and seven groups, reusing the date defaults for
	 * groups 1 to 3 and the time defaults for groups 4 to 7; null input and no match return
	 * strings[5].
	 */
	public static final String normalizeDateTime(String p_dateHeure) {

		if (p_dateHeure == null) {
			return strings[5];
		}
		if (p_dateHeure.equals("")) {
			return "";
		}

		StringBuffer buff = new StringBuffer(17);

		Matcher m = getDateTimePattern().matcher(p_dateHeure);

		if (m.find()) {

			String a = null;
			int nbGroups = m.groupCount();


			for (int i = 1; i <= 7; i++) {
				a = null;

				if (i <= nbGroups) {
					a = m.group(i);
				}

				if (a != null && !a.equals("")) {
					buff.append(a);
				} else {
					switch (i) {
					case 1:
						buff.append(strings[4]);
						break;
					case 2:
					case 3:
						buff.append(strings[7]);
						break;
					case 4:
					case 5:
					case 6:
						buff.append(strings[6]);
						break;
					case 7:
						buff.append(strings[8]);
						break;

					}
				}
			}

			return buff.toString();
		}

		return strings[5];
	}

	/**
	 * Date and time parts joined with 'T' between them, laid out as in formatIsoDate and
	 * formatIsoTime.
	 */
	public static final String formatIsoDateTime(WDDateHeure p_dateHeure) {

		StringBuffer buff = new StringBuffer(23);

		buff.append(p_dateHeure.getChaineAnnee()).append('-').append(
				p_dateHeure.getChaineMois()).append('-').append(
				p_dateHeure.getChaineJour()).append('T').append(
				p_dateHeure.getChaineHeure()).append(':').append(
				p_dateHeure.getChaineMinute()).append(':').append(
				p_dateHeure.getChaineSeconde()).append('.').append(
				p_dateHeure.getChaineMilliseconde());

		return buff.toString();

	}

	/**
	 * Lookup table for every format pattern, regex, default value and message key used above,
	 * built during class initialization; the lazy getters read it only when first called, after it
	 * is filled.
	 */
	private static String[] strings = {

	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),

	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),

	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),

	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),

	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),

	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),

	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),

	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), decodeString(decodeChars("")),
	decodeString(decodeChars("")), };

	/**
	 * Before the main pass, single-character entries also get their only character XOR-ed with
	 * 0x15; longer entries pass through unchanged.
	 */
	private static char[] decodeChars(String p_chaine) {

		char[] chaine = p_chaine.toCharArray();

		if (chaine.length < 2) {
			chaine[0] ^= 0x15;
		}

		return chaine;
	}

	// Undoes the XOR masking of the string table entries
	private static String decodeString(char[] p_chaine) {

		char[] chaine = p_chaine;
		int taille = chaine.length;

		for (int i = 0; i < taille; i++) {

			// The key repeats every five characters, chosen by each character's index modulo 5.
			switch (i % 5) {
			case 0:
				chaine[i] ^= 0x2E;
				break;
			case 1:
				chaine[i] ^= 0x35;
				break;
			case 2:
				chaine[i] ^= 0x74;
				break;
			case 3:
				chaine[i] ^= 0x01;
				break;
			default:
				chaine[i] ^= 0x15;
				break;
			}
		}

		// Works in place on the array it receives and interns the result, so equal entries share
		// one String instance.
		return new String(chaine).intern();
	}

}
