/*
 * Represents one day in the calendar grid and adds checks against the model's current month and
 * year, against a selection range, and against the first and last grid cells. The holiday lookup
 * runs at most once per cell and its result is cached.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.encoding.JourCalendrier;
import fr.pcsoft.wdjava.core.encoding.JoursFeries;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;

class Cellule extends JourCalendrier
{
	/**
	 * Null until isHoliday first runs, then holds its answer so later calls skip JoursFeries.
	 */
	private Boolean holidayCache = null;
	final ModeleDonneesCalendrier modele;

	public Cellule(final ModeleDonneesCalendrier prmModele, final Calendar prmDateCalendar)
	{
		super(prmDateCalendar);
		modele = prmModele;
	}

	public Cellule(final ModeleDonneesCalendrier prmModele, final WDDate prmDate)
	{
		super(prmDate);
		modele = prmModele;
	}

	public final boolean isOutsideMonth()
	{
		return getMois() != modele.currentMonth;
	}

	public final boolean isOutsideYear()
	{
		return getAnnee() != modele.currentYear;
	}

	public final boolean isNeighbourOf(final Cellule prmPremier, final Cellule prmFin)
	{
		// True when prmPremier.estApres(this) or this.estApres(prmFin) holds; a null bound drops
		// its test, so two null bounds give false.
		return ((prmPremier != null && prmPremier.estApres(this)) ||
						(prmFin != null && estApres(prmFin)));
	}

	public final boolean isHoliday()
	{
		if (holidayCache == null)
			holidayCache = JoursFeries.estFerie(this) ? Boolean.TRUE : Boolean.FALSE;
		return (boolean)holidayCache;
	}

	public boolean isCalendarBoundary()
	{
		// The grid corners are [0][0] and [5][6], matching the 6 by 7 day grid; false when either
		// corner is null.
		final JourCalendrier premiereCellule = modele.cells[0][0];
		final Cellule derniereCellule = modele.cells[5][6];
		return premiereCellule != null && !premiereCellule.estApres(this) && derniereCellule != null
																								&& !estApres(derniereCellule);

	}

	public boolean isSaturday()
	{
		return getJourSemaine() == 6;
	}

	public boolean isSunday()
	{
		return getJourSemaine() == 7;
	}
}
