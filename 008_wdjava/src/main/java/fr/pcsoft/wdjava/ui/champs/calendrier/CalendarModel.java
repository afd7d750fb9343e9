/*
 * Holds the month and year a calendar shows, with a 6×7 grid of day cells for that month.
 * setMonthYear, nextMonth and previousMonth change the month, refill the grid through fillCells
 * and notify the listener. getCell reads the grid with bounds checks. Months run from 1 to 12, and
 * the navigation methods keep years from 1 to 9999. After clear the grid is null, so fillCells,
 * copyFrom and getCell then fail.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.dateformat.DateUtils;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

class CalendarModel {
	
	/**
	 * -1 marks "not set yet", so the first setMonthYear call with a real month fills the grid.
	 */
	protected int month = -1, year = -1;
	protected CaseCalendrier[][] cells  = new CaseCalendrier[6][7];
	private MonthChangeListener listener = null;

	CalendarModel(MonthChangeListener listener) {
		this.listener = listener;
	}

	public final void clear() {
		if (cells != null) {
			for (int i=0,l=cells.length; i<l; i++) {
				for (int j=0,c=cells[i].length; j<c; j++) {
					cells[i][j] = null;
				}
			}
			cells = null;
		}
	}

	public final void setListener(MonthChangeListener listener) {
		this.listener = listener;
	}

	public final CalendarModel copyFrom(CalendarModel src) {
		year = src.year;
		month = src.month;
		for (int i=0,l=cells.length; i<l; i++) {
			for (int j=0,c=cells[i].length; j<c; j++) {
				cells[i][j] = src.cells[i][j];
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

	final CaseCalendrier getCell(int row, int col) {
		if (row >= 0 && row < cells.length 
				&& col >= 0 && col < cells[row].length) {
			return cells[row][col];
		}
		return null;
	}
	
	final CaseCalendrier createCell(WDDate date) {
		return new CaseCalendrier(this,date);
	}

	final CaseCalendrier createCell(Calendar date) {
		return new CaseCalendrier(this,date);
	}
	
	/**
	 * first is the weekday that opens each displayed row, in the same numbering as
	 * DateUtils.toWeekdayIndex.
	 */
	public final void fillCells(int first) {
		GregorianCalendar gc = CodeFormatter.newCalendar();
		gc.set(year,DateUtils.previousIndex(month),1);

		byte wd  = DateUtils.toWeekdayIndex(gc.get(Calendar.DAY_OF_WEEK));

		// On recule jusqu'au premier jour de la semaine affichée
		if (wd != first) {
			// Backs up to the start of the row. With first = 1 and the 1st on weekday 3, ndays =
			// -2. With wd 5 and first 6, ndays = 1 - 7 = -6.
			int ndays = first - wd;
			if (wd < first) {
				ndays -= 7;
			}
			gc.add(Calendar.DAY_OF_YEAR,ndays);
		} else {
			// A month starting exactly on the first weekday still gets a full earlier week, so the
			// grid always opens with days of the previous month.
			gc.add(Calendar.DAY_OF_YEAR,-7);
		}
		for (int i=0; i<6; i++) {
			for (int j=0; j<7; j++) {
				// Each cell takes the current date before the calendar advances one day, giving 42
				// consecutive days.
				cells[i][j] = new CaseCalendrier(this,gc);
				gc.add(Calendar.DAY_OF_YEAR,1);
			}
		}
	}

	protected void setMonthYear(int nmois, int nyear, int first) {
		// Same month and year means no refill and no notification.
		if (nmois == month && year == nyear) {
			return;
		} else {
			month = nmois;
			year = nyear;
		}
		fillCells(first);
		if (listener != null) {
			listener.onChangementMois();
		}
	}

	protected void nextMonth(int first) {
		int nmois  = month;
		int nannee = year;
		if (nmois == 12) {
			// December 9999 is the upper limit; the month is left unchanged.
			if (nannee >= 9999) {
				return;
			}
			nmois = 1;
			nannee++;
		} else {
			nmois++;
		}
		setMonthYear(nmois,nannee,first);
	}

	protected void previousMonth(int first) {
		int nmois  = month;
		int nannee = year;
		if (nmois == 1) {
			// January of year 1 is the lower limit.
			if (nannee <= 1) {
				return;
			}
			nmois = 12;
			nannee--;
		} else {
			nmois--;
		}
		setMonthYear(nmois,nannee,first);
	}
}
