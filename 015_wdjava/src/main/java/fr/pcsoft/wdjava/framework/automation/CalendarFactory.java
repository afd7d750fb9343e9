package fr.pcsoft.wdjava.framework.automation;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Conversions des valeurs échangées avec les services web : dates, heures et dates-heures entre
 * le format des schémas XML (xsd:date, xsd:time, xsd:dateTime) et celui du runtime (AAAAMMJJ,
 * HHMMSSCC), nombres et booléens lus dans un texte, octets d'un texte en base 64 ou d'une clé,
 * calendrier par défaut.
 */
public class CalendarFactory
{
	/**
	 * Conversion is left entirely to the WDDate constructor.
	 */
	public static WDDate toWDDate(WDObjet valeur, boolean accepteChaine, boolean signaleErreur)
	{
		return new WDDate(valeur);
	}

	public static WDHeure toWDHeure(WDObjet valeur, boolean accepteChaine)
	{
		return new WDHeure(valeur);
	}

	public static WDDateHeure toWDDateHeure(WDObjet valeur, boolean accepteChaine, boolean signaleErreur)
	{
		return new WDDateHeure(valeur);
	}

	public static String convertDate(Date date)
	{
		// A new SimpleDateFormat per call avoids sharing one, since SimpleDateFormat is not
		// thread-safe; the default time zone applies.
		return new SimpleDateFormat("yyyyMMdd").format(date);
	}

	public static String convertTime(Date date)
	{
		return new SimpleDateFormat("HHmmss").format(date) + centiemes(date);
	}

	public static String convertDateTime(Date date)
	{
		return new SimpleDateFormat("yyyyMMddHHmmss").format(date) + centiemes(date);
	}

	private static String centiemes(Date date)
	{
		// Hundredths from the milliseconds; the + 1000 keeps times before 1970 positive: -250 ms
		// gives (-250 + 1000) % 1000 / 10 = 75, and 1234 ms gives 23.
		return String.format("%02d", (date.getTime() % 1000 + 1000) % 1000 / 10);
	}

	// xsd:date : AAAA-MM-JJ, suivi éventuellement d'un fuseau
	public static WDDate parseDate(String texte, WDDate resultat)
	{
		String chiffres = chiffres(texte, 8);
		// Only a full AAAAMMJJ is taken; a shorter text leaves resultat unchanged.
		if (chiffres.length() == 8)
		{
			resultat.setValeur(new WDDate(chiffres));
		}
		return resultat;
	}

	// xsd:time : HH:MM:SS[.fff], suivi éventuellement d'un fuseau
	public static WDHeure parseTime(String texte, WDHeure resultat)
	{
		String chiffres = chiffres(texte, 8);
		if (chiffres.length() >= 6)
		{
			// Missing hundredths default to 00: 12:30:45 gives 12304500, and 12:30:45.678 gives
			// 12304567.
			resultat.setValeur((chiffres + "00").substring(0, 8));
		}
		return resultat;
	}

	// xsd:dateTime : AAAA-MM-JJTHH:MM:SS[.fff], suivi éventuellement d'un fuseau
	public static WDDateHeure parseDateTime(String texte, WDDateHeure resultat)
	{
		String chiffres = chiffres(texte, 16);
		if (chiffres.length() >= 14)
		{
			// Fourteen digits get 00 hundredths appended; fractions longer than two digits are cut
			// at sixteen.
			resultat.setValeur((chiffres + "00").substring(0, 16));
		}
		return resultat;
	}

	// les chiffres du texte jusqu'au fuseau horaire (Z, + ou - après la partie date), au plus max
	private static String chiffres(String texte, int max)
	{
		StringBuilder sb = new StringBuilder();
		String t = texte.trim();
		for (int i = 0; i < t.length() && sb.length() < max; i++)
		{
			char c = t.charAt(i);
			if (Character.isDigit(c))
				sb.append(c);
			else if (c == 'Z' || c == '+' || (c == '-' && (i > 9 || t.lastIndexOf(':', i) >= 0)))
				break;
		}
		return sb.toString();
	}

	// le code d'une erreur, dans son message
	public static String formatCode(int code)
	{
		return String.valueOf(code);
	}

	public static String formatDate(WDDate date)
	{
		String s = date.getString();
		// Below eight digits the result is an empty text rather than a cut one.
		return s.length() < 8 ? "" : s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
	}

	public static String formatTime(WDHeure heure)
	{
		String s = heure.getString();
		return s.length() < 6 ? "" : s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6);
	}

	public static String formatDateTime(WDDateHeure dateHeure)
	{
		String s = dateHeure.getString();
		return s.length() < 14 ? "" : formatDate(new WDDate(s.substring(0, 8))) + "T" + s.substring(8, 10) + ":" + s.substring(10, 12) + ":" + s.substring(12, 14);
	}

	public static double parseDouble(String texte)
	{
		try
		{
			return Double.parseDouble(texte.trim());
		}
		catch (NumberFormatException e)
		{
			// Any unreadable number gives 0, never an exception.
			return 0.0D;
		}
	}

	public static boolean parseBoolean(String texte)
	{
		String t = texte.trim();
		return t.equalsIgnoreCase("true") || t.equals("1");
	}

	public static int parseInt(String texte)
	{
		// The cast keeps the low 32 bits: 4294967297 gives 1.
		return (int) toLong(texte);
	}

	public static long toLong(String texte)
	{
		try
		{
			return Long.parseLong(texte.trim());
		}
		catch (NumberFormatException e)
		{
			// Decimal texts fall back to double and are truncated toward zero: 12.9 gives 12.
			return (long) parseDouble(texte);
		}
	}

	// le texte en base 64, sans les blancs qui le coupent en lignes
	public static byte[] normalizeString(String texte)
	{
		return stringToBytes(texte.replaceAll("\\s", ""));
	}

	public static byte[] stringToBytes(String texte)
	{
		// ISO-8859-1 maps each char from 0 to 255 to one byte and back, so bytesToString reverses
		// it; chars above 255 become '?'.
		return texte.getBytes(StandardCharsets.ISO_8859_1);
	}

	public static String bytesToString(byte[] octets)
	{
		return new String(octets, StandardCharsets.ISO_8859_1);
	}

	public static GregorianCalendar createCalendar()
	{
		return new GregorianCalendar();
	}

	// les octets d'une clé de chiffrement donnée en texte
	public static byte[] toKeyBytes(String cle)
	{
		// UTF-8 here, unlike stringToBytes, so a key char above 127 gives several bytes.
		return cle.getBytes(StandardCharsets.UTF_8);
	}

	// 015 : EntierVersHexa et HexaVersEntier (WDAPIDiversSTD_Commun)
	/** L'hexadécimal (majuscules) de la valeur, sur 8 chiffres pour un entier de 4 octets négatif, complété de 0 à gauche jusqu'à la longueur donnée. */
	public static String toHexString(WDObjet valeur, int longueur)
	{
		long v = valeur.getLong();
		// A value that fits an int is printed on 32 bits: -1 gives FFFFFFFF, not sixteen F.
		StringBuilder hexa = new StringBuilder((v == (int) v ? Integer.toHexString((int) v) : Long.toHexString(v)).toUpperCase());
		// Padding only adds zeros; a longer result is never cut.
		while (hexa.length() < longueur)
			hexa.insert(0, '0');
		return hexa.toString();
	}

	/** La valeur d'un texte hexadécimal (0 s'il n'en est pas un). */
	public static long parseHex(String hexa)
	{
		try
		{
			// Read as unsigned, so FFFFFFFFFFFFFFFF gives -1; a 0x prefix, a minus sign or more
			// than sixteen digits gives 0.
			return Long.parseUnsignedLong(hexa.trim(), 16);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
