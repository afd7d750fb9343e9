/*
 * Holds a calendar's selected days in insertion order under a none, single or multiple selection
 * mode. addDate either replaces the set or extends it. selectRange fills the set day by day
 * between two dates, in either direction. removeInvalidDays drops the days that the calendar's
 * bound check rejects. dispose nulls the set, so no other method may be called after it.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.util.DateTimeUtils;
import fr.pcsoft.wdjava.core.util.PackedDate;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashSet;

class DateSelection
{
	public static final int MODE_NONE = 0;
	public static final int MODE_SINGLE = 1;
	public static final int MODE_MULTIPLE = 2;

	/**
	 * Insertion order is what first() and an unsorted getNthDate return from.
	 */
	private LinkedHashSet selectedDays;
	private int selectionMode;
	final CalendrierBase calendar;

	DateSelection(CalendrierBase aCal)
	{
		super();
		calendar = aCal;
		selectedDays = new LinkedHashSet();
		selectionMode = MODE_SINGLE;
	}

	public void dispose()
	{
		if (selectedDays != null)
		{
			selectedDays.clear();
			selectedDays = null;
		}
	}

	public int getSelectionMode()
	{
		return selectionMode;
	}

	public void setSelectionMode(int aSelectionMode)
	{
		selectionMode = aSelectionMode;
	}

	public int count()
	{
		return selectedDays.size();
	}

	public boolean isSelected(PackedDate date)
	{
		return selectedDays.contains(date);
	}

	public PackedDate first()
	{
		if (selectedDays.size() > 0)
		{
			return (PackedDate) selectedDays.iterator().next();
		}
		return null;
	}

	/**
	 * aIndex is 1-based, and 0, negative values or values above count() return null. For example,
	 * with three dates, getNthDate(3, true) copies them to an array, sorts it and returns the last
	 * one.
	 */
	public PackedDate getNthDate(int aIndex, boolean sort)
	{
		int size = count();
		if (aIndex > 0 && aIndex <= size)
		{
			if (size == 1)
				return first();

			PackedDate[] pArray = new PackedDate[size];
			selectedDays.toArray(pArray);

			if (sort == true)
				Arrays.sort(pArray);

			return pArray[aIndex - 1];
		}
		return null;
	}

	public void addDate(PackedDate date, boolean asWell)
	{
		// asWell true keeps the earlier dates in single and multiple mode. MODE_NONE or asWell
		// false empties the set first.
		if (selectionMode == MODE_NONE || !asWell)
			selectedDays.clear();

		selectedDays.add(date);
	}

	public void selectRange(PackedDate startDate, PackedDate endDate)
	{
		selectedDays.clear();
		// The direction is fixed once: forward when start is on or before end, backward otherwise.
		// A range from day 3 to day 1 of a month adds days 3, 2 and 1.
		boolean sortAsc = !startDate.isAfter(endDate);
		GregorianCalendar cal = BooleanConverter.currentCalendar();
		PackedDate day = startDate;
		addDate(day, true);
		// The loop stops when day reaches endDate. In MODE_NONE each addDate clears the set, so
		// only the last day remains.
		while (!day.isSameDay(endDate))
		{
			// une nouvelle instance de date est créée pour chaque jour de la plage
			cal.set(day.getYear(), DateTimeUtils.decrement(day.getMonth()), day.getDay());
			cal.add(Calendar.DAY_OF_YEAR, sortAsc ? 1 : -1);
			day = new PackedDate(cal);
			addDate(day, true);
		}
	}

	public boolean removeDate(PackedDate date)
	{
		return selectedDays.remove(date);
	}

	public void clearDates()
	{
		selectedDays.clear();
	}

	public void removeInvalidDays()
	{
		Iterator iter = selectedDays.iterator();
		while (iter.hasNext())
		{
			PackedDate date = (PackedDate) iter.next();
			// A date is kept only when verifBorneJour returns that very instance. Any other
			// object, even an equal one, removes it.
			if (date != calendar.verifBorneJour(date))
				iter.remove();
		}
	}
}
