package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * Fonctions de date et d'heure.
 */
public class WDAPIDate
{
	/** DateDuJour : AAAAMMJJ. */
	public static WDDate dateDuJour()
	{
		return new WDDate(LocalDate.now());
	}

	/** DateSys : la date du système, AAAAMMJJ. */
	public static WDDate dateSys()
	{
		return dateDuJour();
	}

	/** DateVersChaine : la date AAAAMMJJ au format JJ/MM/AAAA. */
	public static fr.pcsoft.wdjava.core.types.WDChaine dateVersChaine(fr.pcsoft.wdjava.core.WDObjet date)
	{
		return dateVersChaine(date, "JJ/MM/AAAA");
	}

	/** DateVersChaine : la date AAAAMMJJ dans le format (AAAA, AA, MM, JJ, ou l'anglais YYYY, YY, DD) ; une date vide donne une chaîne vide. */
	public static fr.pcsoft.wdjava.core.types.WDChaine dateVersChaine(fr.pcsoft.wdjava.core.WDObjet date, String format)
	{
		// Anything shorter than eight characters, including an empty date, gives "".
		String d = date.getString();
		if (d.length() < 8)
			return new fr.pcsoft.wdjava.core.types.WDChaine("");
		// AAAA and YYYY are replaced before AA and YY, or a four-letter year would turn into two
		// two-digit ones. Example: 20260111 with "JJ/MM/AAAA" gives "11/01/2026".
		String s = format.replace("AAAA", d.substring(0, 4)).replace("YYYY", d.substring(0, 4)).replace("MM", d.substring(4, 6)).replace("JJ", d.substring(6, 8)).replace("DD", d.substring(6, 8)).replace("AA", d.substring(2, 4)).replace("YY", d.substring(2, 4));
		return new fr.pcsoft.wdjava.core.types.WDChaine(s);
	}

	/** DateValide : la date AAAAMMJJ existe. */
	public static fr.pcsoft.wdjava.core.types.WDBooleen dateValide(fr.pcsoft.wdjava.core.WDObjet date)
	{
		try
		{
			String d = date.getString();
			// A string shorter than 8 characters throws here and gives false; an impossible day
			// such as 20260230 throws too.
			LocalDate.of(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)), Integer.parseInt(d.substring(6, 8)));
			// Longer strings parse their first eight characters; the length test rejects them.
			return new fr.pcsoft.wdjava.core.types.WDBooleen(d.length() == 8);
		}
		catch (RuntimeException e)
		{
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
	}

	/** DateDifférence : le nombre de jours de la première date à la seconde. */
	public static fr.pcsoft.wdjava.core.types.WDEntier dateDifference(fr.pcsoft.wdjava.core.WDObjet date1, fr.pcsoft.wdjava.core.WDObjet date2)
	{
		String d1 = date1.getString(), d2 = date2.getString();
		LocalDate l1 = LocalDate.of(Integer.parseInt(d1.substring(0, 4)), Integer.parseInt(d1.substring(4, 6)), Integer.parseInt(d1.substring(6, 8)));
		LocalDate l2 = LocalDate.of(Integer.parseInt(d2.substring(0, 4)), Integer.parseInt(d2.substring(4, 6)), Integer.parseInt(d2.substring(6, 8)));
		// Negative when the second date is earlier. Example: 20260110 to 20260112 gives 2.
		return new fr.pcsoft.wdjava.core.types.WDEntier((int) java.time.temporal.ChronoUnit.DAYS.between(l1, l2));
	}

	/** DateVersEntier : le nombre de jours depuis le 01/01/0001 de la date AAAAMMJJ. */
	public static fr.pcsoft.wdjava.core.types.WDEntier dateVersEntier(fr.pcsoft.wdjava.core.WDObjet date)
	{
		String d = date.getString();
		LocalDate l = LocalDate.of(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)), Integer.parseInt(d.substring(6, 8)));
		// 0001-01-01 is day 0. Example: 00010102 gives 1.
		return new fr.pcsoft.wdjava.core.types.WDEntier((int) (l.toEpochDay() - LocalDate.of(1, 1, 1).toEpochDay()));
	}

	/** EntierVersJourEnLettre : le nom du jour de la semaine d'une date donnée en jours (DateVersEntier). */
	public static fr.pcsoft.wdjava.core.types.WDChaine entierVersJourEnLettre(int jours)
	{
		LocalDate l = LocalDate.ofEpochDay(LocalDate.of(1, 1, 1).toEpochDay() + jours);
		// The day name follows the JVM default locale.
		return new fr.pcsoft.wdjava.core.types.WDChaine(l.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()));
	}

	/** HeureSys : the time now, HHMMSSCC (as Maintenant). */
	public static WDHeure heureSys()
	{
		return maintenant();
	}

	/** Maintenant : HHMMSSCC. */
	public static WDHeure maintenant()
	{
		return new WDHeure(LocalTime.now());
	}
}
