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

	/** DateVersChaine : la date AAAAMMJJ dans le format (AAAA, AA, MM, JJ) ; une date vide donne une chaîne vide. */
	public static fr.pcsoft.wdjava.core.types.WDChaine dateVersChaine(fr.pcsoft.wdjava.core.WDObjet date, String format)
	{
		String d = date.getString();
		if (d.length() < 8)
			return new fr.pcsoft.wdjava.core.types.WDChaine("");
		String s = format.replace("AAAA", d.substring(0, 4)).replace("MM", d.substring(4, 6)).replace("JJ", d.substring(6, 8)).replace("AA", d.substring(2, 4));
		return new fr.pcsoft.wdjava.core.types.WDChaine(s);
	}

	/** DateValide : la date AAAAMMJJ existe. */
	public static fr.pcsoft.wdjava.core.types.WDBooleen dateValide(fr.pcsoft.wdjava.core.WDObjet date)
	{
		try
		{
			String d = date.getString();
			LocalDate.of(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)), Integer.parseInt(d.substring(6, 8)));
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
		return new fr.pcsoft.wdjava.core.types.WDEntier((int) java.time.temporal.ChronoUnit.DAYS.between(l1, l2));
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
