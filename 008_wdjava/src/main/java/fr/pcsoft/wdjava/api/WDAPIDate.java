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

	/** Maintenant : HHMMSSCC. */
	public static WDHeure maintenant()
	{
		return new WDHeure(LocalTime.now());
	}
}
