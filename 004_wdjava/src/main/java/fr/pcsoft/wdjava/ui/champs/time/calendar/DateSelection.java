package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.support.CompactDate;
import fr.pcsoft.wdjava.core.support.DateTimeUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashSet;

class DateSelection
{
	public static final int MODE_REPLACE = 0;
	public static final int MODE_SINGLE = 1;
	public static final int MODE_RANGE = 2;
	
	private LinkedHashSet selectedDates = null;
	private int selectionMode = MODE_SINGLE;
    final CalendarBase base;
	
	DateSelection(final CalendarBase calendarbase)
	{
		super();
        base = calendarbase;
		selectedDates = new LinkedHashSet();
	}

	public void dispose()
	{
		if (selectedDates != null)
		{
			selectedDates.clear();
			selectedDates = null;
		}
	}
	
	public int getSelectionMode()
	{
		return selectionMode;
	}
	
	public void setSelectionMode(int _mode)
	{
		selectionMode = _mode;
	}
	
	public int getSelectionCount()
	{
		return selectedDates.size();
	}
	
	public boolean contains(CompactDate _date)
	{
		return selectedDates.contains(_date);
	}
	
	public CompactDate getFirstDate()
	{
		if (selectedDates.size() > 0)
			return (CompactDate) selectedDates.iterator().next();
		
		return null;
	}
	
	public CompactDate getDate(int _pos, boolean _ordonner)
	{
		int count = getSelectionCount();
		
		if (_pos <= 0 || _pos > count)
			return null;
		
		if (count == 1)
			return getFirstDate();
		
		CompactDate[] dates = new CompactDate[count];
		
		selectedDates.toArray(dates);
		
		if (_ordonner)
			Arrays.sort(dates);
		
		return dates[_pos - 1];
	}
	
	/**
	 * Ajoute la prise en compte de la date spécifiée : elle remplace la sélection si la sélection est en mode
	 * MODE_REPLACE ou si le cumul n'est pas demandé, sinon elle est cumulée.
	 * 
	 * @param _date
	 * @param _cumul
	 */
	public void addDate(CompactDate _date, boolean _cumul)
	{
		// Si remplacement OU cumul non demandé : remplace
		if (selectionMode == MODE_REPLACE || !_cumul)
			selectedDates.clear();
		
		selectedDates.add(_date);
	}
	
	public void addDateRange(CompactDate _firstDate, CompactDate _lastDate)
	{
		selectedDates.clear();
		
		boolean decr = _firstDate.isAfter(_lastDate);
		
		GregorianCalendar cal = CalendarFactory.creerCalendrier();
		
		addDate(_firstDate, true);
		
		while (!_firstDate.isSameDay(_lastDate))
		{
			cal.set(_firstDate.getYear(), DateTimeUtils.decrement(_firstDate.getMonth()), _firstDate.getDay());
			
			cal.add(Calendar.DAY_OF_YEAR, decr ? -1 : 1);
			
			_firstDate = new CompactDate(cal);

			addDate(_firstDate, true);
		}
	}
	
	public boolean removeDate(CompactDate _date)
	{
		return selectedDates.remove(_date);
	}
	
	public void clearDates()
	{
		selectedDates.clear();
	}

	public void removeOutOfBounds()
	{
		CompactDate date;
		
		for (Iterator iter = selectedDates.iterator(); iter.hasNext(); )
		{
			date = (CompactDate) iter.next();
			
			// Si date "normalisée" est différente de la date en cours, alors elle est out of bounds
			if (date != base.verifBorneJour(date))
				iter.remove();
		}
	}
}
