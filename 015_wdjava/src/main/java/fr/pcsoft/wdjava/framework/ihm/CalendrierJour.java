/*
 * One day cell of a WDCalendrier: a PackedDate that answers state questions by reading the owning
 * calendar's selection, displayed month and year, today's date, inactive days, upper bound and
 * cell grid. getStyleCellule combines these tests in a fixed priority to pick the style for the
 * cell. The holiday test is computed once per instance and then cached.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.automation.HolidayCalendar;
import fr.pcsoft.wdjava.framework.automation.PackedDate;
import fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes;

import java.util.Calendar;

class CalendrierJour extends PackedDate {
	public CalendrierJour( WDCalendrier p_calendrier,Calendar p_dateCalendar ) {
		super( p_dateCalendar );
		calendrier = p_calendrier;
	}
	public CalendrierJour( WDCalendrier p_calendrier,WDDate p_dateWDDate ) {
		super( p_dateWDDate );
		calendrier = p_calendrier;
	}
	public final boolean estSelectionne() {
		return calendrier.selection.contient( this );
	}
	public final boolean estAujourdhui() {
		return sameDate( calendrier.getDateDuJour() );
	}
	public final boolean estHorsMois() {
		return getMonth()!=calendrier.moisAffiche;
	}
	public final boolean estHorsAnnee() {
		return getYear()!=calendrier.anneeAffichee;
	}
	public final boolean estMarque() {
		// A day is marked when it is listed among the inactive days or falls strictly after the
		// upper bound; each test is skipped when its calendar field is null.
		return ( calendrier.joursInactifs!=null && calendrier.joursInactifs.inclut(this) )
				|| ( calendrier.borneMaxJour!=null && isAfter(calendrier.borneMaxJour) );
	}
	/**
	 * Null until the first estFerie call; the holiday rules are then matched once and the cached
	 * answer is never recomputed for this instance.
	 */
	private Boolean cacheFerie = null;
	public final boolean estFerie() {
		if( cacheFerie==null ) {
			cacheFerie = HolidayCalendar.matchesAnyRule(this)?Boolean.TRUE:Boolean.FALSE;
		}
		return cacheFerie;
	}
	/**
	 * True when this date lies between the grid's first cell [0][0] and last cell [5][6]
	 * inclusive, so the grid must have at least six rows of seven cells; false if either corner
	 * cell is null.
	 */
	public boolean estDebutPeriode() {
		PackedDate oDebutPeriode = calendrier.cellules[0][0];
		CalendrierJour oFinPeriode = calendrier.cellules[5][6];
		return oDebutPeriode != null && !oDebutPeriode.isAfter( this ) && oFinPeriode != null && !isAfter( oFinPeriode );
	}
	/**
	 * Weekday numbers 6 and 7 are taken as Saturday and Sunday.
	 */
	public boolean estSamedi() {
		return getWeekDay()==6;
	}
	public boolean estDimanche() {
		return getWeekDay()==7;
	}
	/**
	 * Returns the first matching style in this order: selected, per-date style (only when
	 * p_bStylesDates is set, the map exists and it has an entry), today, outside the displayed
	 * month, marked, holiday, Saturday, Sunday; otherwise it alternates by cell index, e.g. index
	 * 4 gets styleLignePaire and 5 styleLigneImpaire. A selected day that is also today thus shows
	 * the selected style.
	 */
	public Attributes getStyleCellule( int indiceCellule, boolean p_bStylesDates ) {
		if( estSelectionne() ) {
			return calendrier.styleJourSelectionne;
		}
		if( p_bStylesDates && calendrier.stylesParDate!=null ) {
			Attributes oStyle = (Attributes)calendrier.stylesParDate.get( this );
			if( oStyle!=null ) {
				return oStyle;
			}
		}
		if( estAujourdhui() ) {
			return calendrier.styleAujourdhui;
		}
		if( estHorsMois() ) {
			return calendrier.styleJourHorsMois;
		}
		if( estMarque() ) {
			return calendrier.styleJourHorsBorne;
		}
		if( estFerie() ) {
			return calendrier.styleJourFerie;
		}
		if( estSamedi() ) {
			return calendrier.styleSamedi;
		}
		if( estDimanche() ) {
			return calendrier.styleDimanche;
		}
		return (indiceCellule%2==0)?calendrier.styleLignePaire:calendrier.styleLigneImpaire;
	}
	
	final WDCalendrier calendrier;
}
