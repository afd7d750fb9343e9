package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.dateformat.HolidayCalendar;
import fr.pcsoft.wdjava.core.dateformat.PackedDate;

import java.util.Calendar;

/**
 * Date affichée dans une case du calendrier. 
 * Permet de situer la case par rapport au mois courant (mois précédent / suivant).
 */
class CaseCalendrier extends PackedDate
{
	private Boolean			cacheSelection		= null;
	
	final CalendarModel modele;
	
	public CaseCalendrier(CalendarModel model, Calendar cal)
	{
		super(cal);

		modele = model;
	}
	
	public CaseCalendrier(CalendarModel model, WDDate cal)
	{
		super(cal);

		modele = model;
	}
	
	/**
	 * Indique si la case est hors du mois courant (précédent / suivant)
	 * @return boolean
	 */
	public final boolean estAutreMois()
	{
		return getMonth() != modele.month;
	}
	
	/**
	 * Indique si la case est hors de l'année courante (précédente / suivante)
	 * @return boolean
	 */
	public final boolean estAutreAnnee()
	{
		return getYear() != modele.year;
	}
	
	/**
	 * Indique si la case correspond à une date antérieure à la date de début
	 * ou postérieure à la date de fin
	 * @param start Date de début
	 * @param end Date de fin
	 * @return boolean
	 */
	public final boolean estEntre(CaseCalendrier start, CaseCalendrier end)
	{
		return (start != null && start.isAfter(this)) || (end != null && isAfter(end));
	}
	
	/**
	 * Indique si la date vérifie l'une des règles de HolidayCalendar (résultat mémorisé)
	 * @return boolean
	 */
	public final boolean estSelectionnee()
	{
		if (cacheSelection == null)
			cacheSelection = HolidayCalendar.matchesAnyRule(this) ? Boolean.TRUE : Boolean.FALSE;
		return cacheSelection;
	}
	
	/**
	 * Indique si la case est comprise entre la première et la dernière case 
	 * de la grille affichée.
	 * 
	 * @return boolean
	 */
	public boolean estEnDebutOuFinGrille()
	{
		final PackedDate debut = modele.cells[0][0];
		final CaseCalendrier fin = modele.cells[5][6];
		return debut != null && !debut.isAfter(this) && fin != null && !isAfter(fin);
	}

	/**
	 * Indique si la case d'un samedi
	 * @return boolean
	 */
	public boolean estSamedi()
	{
		return getWeekDay() == 6;
	}
	
	/**
	 * Indique si la case d'un dimanche
	 * @return boolean
	 */
	public boolean estDimanche()
	{
		return getWeekDay() == 7;
	}
}
