/*
 * Rule that matches a date against one row of the holiday table, chosen by holidayIndex.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.dateformat.HolidayCalendar;
import fr.pcsoft.wdjava.core.dateformat.PackedDate;

public final class TableDateRule extends DateRule {
	final int holidayIndex;

	public TableDateRule(String patt, int index) {
		super(patt);
		holidayIndex = index;
	}
	
	@Override
	public boolean matches(PackedDate d) {
		// The table is computed for the date's year before lookup; each row holds the month at
		// index 0 and the day at index 1.
		HolidayCalendar.computeDates(d.getYear());

		if (HolidayCalendar.cachedDates != null)
		{
			return (d.getMonth() == HolidayCalendar.cachedDates[holidayIndex][0] && d.getDay() == HolidayCalendar.cachedDates[holidayIndex][1]);
		}
		
		// With no table, no date matches.
		return false;
	}
}
