package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Date;

/**
 * Conversions entre les valeurs du runtime et leurs formes texte (XML Schema : nombres,
 * booléens, dates et heures ISO, binaire en base64).
 */
public class CodeFormatter
{
	/**
	 * The long is narrowed to int, so values outside the int range wrap instead of failing:
	 * 4294967297 gives 1.
	 */
	public static int parseInt(String s)
	{
		return (int) parseLong(s);
	}

	public static long parseLong(String s)
	{
		try
		{
			return Long.parseLong(s.trim());
		}
		catch (NumberFormatException e)
		{
			// Not an integer: it is read as a double and truncated toward zero, so "12.7" gives 12
			// and unreadable text gives 0.
			return (long) parseDouble(s);
		}
	}

	/**
	 * Unreadable text gives 0. A null argument throws NullPointerException at trim.
	 */
	public static double parseDouble(String s)
	{
		try
		{
			return Double.parseDouble(s.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public static boolean parseBoolean(String s)
	{
		s = s.trim();
		// Only "1" and "true" in any case are true. "yes", "0" and "" are false.
		return s.equals("1") || s.equalsIgnoreCase("true");
	}

	public static WDObjet toDate(WDObjet o, boolean b1, boolean b2)
	{
		return new WDDate(o);
	}

	public static WDObjet toTime(WDObjet o, boolean b)
	{
		return new WDHeure(o);
	}

	public static WDObjet toDateTime(WDObjet o, boolean b1, boolean b2)
	{
		return new WDDateHeure(o);
	}

	public static LocalDate fromJavaDate(Date d)
	{
		return d.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}

	public static LocalTime fromJavaTime(Date d)
	{
		return d.toInstant().atZone(ZoneId.systemDefault()).toLocalTime();
	}

	public static LocalDateTime fromJavaDateTime(Date d)
	{
		return d.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
	}

	/** Lit une date xsd:date (yyyy-MM-dd, décalage ignoré) dans la valeur donnée. */
	public static WDObjet parse(String s, WDDate date)
	{
		s = s.trim();
		// Only the first ten characters are read, so "2020-05-17+02:00" ignores the offset.
		// Shorter text leaves the value unchanged.
		if (s.length() >= 10)
			date.setValeur(LocalDate.parse(s.substring(0, 10)).format(WDDate.FORMAT));
		return date;
	}

	/** Lit une heure xsd:time (HH:mm:ss[.SSS], décalage ignoré) dans la valeur donnée. */
	public static WDObjet parse(String s, WDHeure heure)
	{
		s = s.trim();
		// Seconds fractions and offset are dropped: "12:30:45.500+01:00" reads 12:30:45.
		if (s.length() >= 8)
			heure.setValeur(new WDHeure(LocalTime.parse(s.substring(0, 8))));
		return heure;
	}

	/** Lit une date et heure xsd:dateTime dans la valeur donnée ; avec un décalage, elle est rendue en heure locale. */
	public static WDObjet parse(String s, WDDateHeure dateHeure)
	{
		s = s.trim();
		if (s.length() == 0)
			return dateHeure;
		// With "Z" or a trailing ±hh:mm, the instant is moved to the system zone:
		// "2020-01-01T00:00:00Z" at UTC+1 gives 01:00. Other text is read as local time, and a bad
		// form throws DateTimeParseException.
		LocalDateTime t = s.endsWith("Z") || s.matches(".*[+-]\\d\\d:\\d\\d$")
			? OffsetDateTime.parse(s).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() : LocalDateTime.parse(s);
		dateHeure.setValeur(new WDDateHeure(t));
		return dateHeure;
	}

	public static String formatXmlDate(WDDate date)
	{
		return date.getDate() != null ? date.getDate().toString() : "";
	}

	public static String formatXml(WDHeure heure)
	{
		String s = heure.getString();
		// Uses the first six digits of the HHMMSS... form: "12304500" gives "12:30:45".
		return s.length() >= 6 ? s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6) : "";
	}

	public static String formatXml(WDDateHeure dateHeure)
	{
		return dateHeure.getDateHeure() != null ? dateHeure.getDateHeure().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) : "";
	}

	/** Le texte d'un élément, sans les blancs qui l'entourent. */
	public static String fromText(String s)
	{
		return s != null ? s.trim() : "";
	}

	public static String toText(String s)
	{
		return s != null ? s : "";
	}

	/** Décode du base64 en une chaîne binaire (un caractère par octet) ; un texte qui n'en est pas donne "". */
	public static String decodeBinary(String s)
	{
		try
		{
			// The MIME decoder skips line breaks. ISO-8859-1 maps each byte to one char from 0 to
			// 255, so the bytes are kept.
			return new String(Base64.getMimeDecoder().decode(s.trim()), StandardCharsets.ISO_8859_1);
		}
		catch (IllegalArgumentException e)
		{
			return "";
		}
	}

	/** Le texte d'un code d'erreur (ObjectErrorException). */
	public static String formatCode(int code)
	{
		return TextCodec.getCodeText(code);
	}

	/** Le nombre sur au moins n chiffres, complété de zéros à gauche (signe en tête). */
	public static String padNumber(long val, int n)
	{
		// The sign does not count toward n: padNumber(-7, 3) gives "-007".
		String s = String.valueOf(Math.abs(val));
		StringBuilder sb = new StringBuilder(val < 0 ? "-" : "");
		for (int i = s.length(); i < n; i++)
			sb.append('0');
		return sb.append(s).toString();
	}

	/** La date au format AAAAMMJJ. */
	public static String toDateString(Date d)
	{
		return new WDDate(fromJavaDate(d)).getString();
	}

	/** L'heure au format HHMMSSCC. */
	public static String toTimeString(Date d)
	{
		return new WDHeure(fromJavaTime(d)).getString();
	}

	/** La date et l'heure au format AAAAMMJJHHMMSSCCC. */
	public static String toDateTimeString(Date d)
	{
		return new WDDateHeure(fromJavaDateTime(d)).getString();
	}

	public static java.util.GregorianCalendar newCalendar()
	{
		return new java.util.GregorianCalendar();
	}

	/** La date AAAAMMJJ d'un texte saisi selon le masque (AAAA ou AA, MM, JJ ; Y et D aussi). */
	public static String parseDate(String valeur, String masque)
	{
		String m = masque.toUpperCase().replace('Y', 'A').replace('D', 'J');
		int a = m.indexOf("AAAA"), mo = m.indexOf("MM"), j = m.indexOf("JJ");
		// With no four-letter year, a two-letter year is used.
		boolean an2 = a < 0;
		if (an2)
			a = m.indexOf("AA");
		// The value is read at the mask's positions, character for character. A missing part, or
		// text shorter than the mask, returns the text unchanged.
		if (a < 0 || mo < 0 || j < 0 || valeur.length() < m.length())
			return valeur;
		// A two-digit year takes the current century: during the 2000s, "95" gives "2095". With
		// mask "JJ/MM/AAAA", "25/12/2023" gives "20231225".
		String annee = an2 ? (LocalDate.now().getYear() / 100) + valeur.substring(a, a + 2) : valeur.substring(a, a + 4);
		return annee + valeur.substring(mo, mo + 2) + valeur.substring(j, j + 2);
	}
}
