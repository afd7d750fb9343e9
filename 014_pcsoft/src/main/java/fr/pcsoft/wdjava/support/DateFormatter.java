package fr.pcsoft.wdjava.support;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Les dates d'un fichier au format du WLangage : date AAAAMMJJ, heure HHMMSSCC, date-heure AAAAMMJJHHMMSSCC.
 */
public class DateFormatter
{
	public static String formatDate(Date date)
	{
		// A new SimpleDateFormat is built per call because the class is not thread-safe; the
		// default time zone applies.
		return new SimpleDateFormat("yyyyMMdd").format(date);
	}

	public static String formatTime(Date date)
	{
		// Hundredths come from the milliseconds: 12:30:45.678 gives "12304567".
		return new SimpleDateFormat("HHmmss").format(date) + String.format("%02d", (date.getTime() % 1000) / 10);
	}

	public static String formatDateTime(Date date)
	{
		return formatDate(date) + formatTime(date);
	}
}
