/*
 * Holds the displayed month and year, with months counted 1 to 12, and a 6x7 grid of CalendarDay
 * values built from them. setDate, nextMonth and previousMonth change the month, refill the grid
 * through fillGrid and then notify the MonthChangeListener, so the listener sees the new grid.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.datetime.CalendarDay;
import fr.pcsoft.wdjava.core.datetime.DateTimeUtils;

class CalendarModel {
	/**
	 * year et month : mois affiché <BR>
	 * cells : grille des jours affichés (6 semaines de 7 jours)
	 */
	protected int year = -1;
	protected int month = -1;
	protected CalendarDay cells[][] = new CalendarDay[6][7];
	private MonthChangeListener listener = null;

	CalendarModel(MonthChangeListener _listener) {
		listener = _listener;
	}
	public final void clearCells() {
		if (cells != null) {
			final int nbLignes = cells.length;
			for (int i = 0; i < nbLignes; i++) {
				final int lgnLgn = cells[i].length;
				for (int j = 0; j < lgnLgn; j++) {
					cells[i][j] = null;
				}
			}
			cells = null;
		}
	}

	public final void setListener(MonthChangeListener _listener) {
		listener = _listener;
	}
	/**
	 * Copies year, month and the day references cell by cell, looping over this grid's size, so
	 * the source grid must be at least as large. Returns this for chaining.
	 */
	public final CalendarModel copyFrom(CalendarModel cm) {
		year = cm.year;
		month = cm.month;
		final int nbLignes = cells.length;
		for (int i = 0; i < nbLignes; i++) {
			final int lgnLgn = cells[i].length;
			for (int j = 0; j < lgnLgn; j++) {
				cells[i][j] = cm.cells[i][j];
			}
		}
		return this;
	}

	final int getMonth() {
		return month;
	}

	final int getYear() {
		return year;
	}

	/**
	 * Inclusive test against the first and last grid cells. Returns false while the grid has not
	 * been filled.
	 */
	public boolean isInRange(CalendarDay c) {
		final CalendarDay premiereCellule = cells[0][0];
		final CalendarDay derniereCellule = cells[5][6];
		return premiereCellule != null && !premiereCellule.isAfter(c) && derniereCellule != null && !c.isAfter(derniereCellule);
	}
	final CalendarDay getCell(int i, int j) {
		CalendarDay item = null;
		if (i >= 0 && i < cells.length && j >= 0 && j < cells[i].length) {
			item = cells[i][j];
		}
		return item;
	}

	public final void fillGrid(int firstDayOfWeek) {
		GregorianCalendar c = NumberUtils.createCalendar();
		// The month goes through DateTimeUtils.previousValue before Calendar.set, whose months
		// count from 0.
		c.set(year, DateTimeUtils.previousValue(month), 1);
		byte startDayOfWeek = DateTimeUtils.toIsoWeekday(c.get(Calendar.DAY_OF_WEEK));
		// Moves back to the nearest earlier day whose weekday equals firstDayOfWeek. First 1 and
		// start 3 gives -2; first 7 and start 3 gives 4-7 = -3. On a match a whole week back is
		// taken, so the first row holds 1 to 7 days before the 1st.
		if (startDayOfWeek != firstDayOfWeek) {
			int nbJourADecaler = (firstDayOfWeek - startDayOfWeek);
			if (startDayOfWeek < firstDayOfWeek)
				nbJourADecaler -= 7;
			c.add(Calendar.DAY_OF_YEAR, nbJourADecaler);
		} else
			c.add(Calendar.DAY_OF_YEAR, -7); //on se positionne 7 jours avant le 1er jour du mois
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 7; j++) {
				cells[i][j] = new CalendarDay(c);
				c.add(Calendar.DAY_OF_YEAR, 1);
			}
		}
	}

	protected void setDate(int month, int year, int firstDay) {
		// Same month and year returns early, with no refill and no notification, even if firstDay
		// differs.
		if (month == this.month && year == this.year)
			return;
		this.month = month;
		this.year = year;
		fillGrid(firstDay);
		if (listener != null)
			listener.onChangementMois();
	}

	protected void nextMonth(int firstDay) {
		int mois = month;
		int annee = year;
		if (mois == 12) {
			// Stops at December of year 9999; previousMonth likewise stops at January of year 1.
			if (annee >= 9999)
				return;
			mois = 1;
			annee++;
		} else
			mois++;
		setDate(mois, annee, firstDay);
	}
	protected void previousMonth(int firstDay) {
		int mois = month;
		int annee = year;
		if (mois == 1) {
			if (annee <= 1)
				return;
			mois = 12;
			annee--;
		} else
			mois--;
		setDate(mois, annee, firstDay);
	}

}
