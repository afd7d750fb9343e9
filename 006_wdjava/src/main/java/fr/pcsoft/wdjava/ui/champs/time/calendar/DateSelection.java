/*
 * Keeps the selected CalendarDay values in insertion order and applies the selection mode when
 * dates are added. selectRange replaces the selection with every day between two dates.
 * removeInvalidDates asks the owning CalendarBase to check each date.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashSet;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.datetime.CalendarDay;
import fr.pcsoft.wdjava.core.datetime.DateTimeUtils;

class DateSelection {
	// Modes de sélection :
	// * Remplacement de la selection courante par la nouvelle date
	// * Ajout de la date à la sélection
	// * Sélection d'une plage de dates
	public static final int MODE_REPLACE = 0;

	public static final int MODE_EXTEND = 1;

	public static final int MODE_RANGE = 2;

	/**
	 * LinkedHashSet drops duplicate dates and keeps their insertion order, which getFirstSelected
	 * and unsorted getSelectedDate return.
	 */
	private LinkedHashSet selectedDates = null;

	private int selectionMode = 1;

	final CalendarBase calendar;

	DateSelection(CalendarBase calendrier) {
		calendar = calendrier;
		selectedDates = new LinkedHashSet();
		selectionMode = MODE_EXTEND;
	}
	public void dispose() {
		if (selectedDates != null) {
			selectedDates.clear();
			selectedDates = null;
		}
	}
	public int getSelectionMode() {
		return selectionMode;
	}
	public void setSelectionMode(int selectionMode) {
		this.selectionMode = selectionMode;
	}
	public int getSelectionCount() {
		return selectedDates.size();
	}
	public boolean isSelected(CalendarDay c) {
		return selectedDates.contains(c);
	}
	public CalendarDay getFirstSelected() {
		return selectedDates.size() > 0 ? (CalendarDay) selectedDates.iterator().next() : null;
	}
	/**
	 * index counts from 1; 0, negatives or values above the count give null. Sorting uses
	 * CalendarDay's natural order.
	 */
	public CalendarDay getSelectedDate(int index, boolean sorted) {
		CalendarDay result = null;
		int nbDates = getSelectionCount();
		if (index > 0 && index <= nbDates) {
			if (nbDates == 1) {
				result = getFirstSelected();
			} else {
				CalendarDay[] dateSelectionnees = new CalendarDay[nbDates];
				selectedDates.toArray(dateSelectionnees);
				if (sorted) {
					Arrays.sort(dateSelectionnees);// en cas de selection multiple
				}
				result = dateSelectionnees[index - 1];
			}
		}
		return result;
	}
	public void addDate(CalendarDay d, boolean add) {
		// add false clears the selection even in extend mode, leaving this date as the only one.
		if (selectionMode == MODE_REPLACE || !add) {
			selectedDates.clear();
		}
		selectedDates.add(d);
	}

	public void selectRange(CalendarDay firstDate, CalendarDay lastDate) {
		selectedDates.clear();
		// True when firstDate is after lastDate, in which case the walk steps backwards one day at
		// a time.
		boolean toTheFuture = firstDate.isAfter(lastDate);
		GregorianCalendar c = NumberUtils.createCalendar();
		addDate(firstDate, true);
		CalendarDay currentDate = firstDate;
		// Equal dates select a single day; a range from the 3rd to the 5th adds the 3rd, 4th and
		// 5th.
		while (!currentDate.isSameDay(lastDate)) {
			c.set(currentDate.getYear(), DateTimeUtils.previousValue(currentDate.getMonth()), currentDate.getDay());
			c.add(Calendar.DAY_OF_YEAR, toTheFuture ? -1 : 1);
			currentDate = new CalendarDay(c);
			addDate(currentDate, true);
		}
	}
	public boolean removeDate(CalendarDay d) {
		return selectedDates.remove(d);
	}
	public void clearSelection() {
		selectedDates.clear();
	}

	public void removeInvalidDates() {
		Iterator iterator = selectedDates.iterator();
		while (iterator.hasNext()) {
			CalendarDay calendarDay = (CalendarDay) iterator.next();
			// Compares by identity: a date is kept only when verifBorneJour returns the very same
			// object.
			if (calendarDay != calendar.verifBorneJour(calendarDay))
				iterator.remove();
		}
	}
}
