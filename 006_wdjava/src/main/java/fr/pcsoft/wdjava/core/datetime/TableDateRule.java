package fr.pcsoft.wdjava.core.datetime;

final class TableDateRule extends DateRule {
	final int holidayIndex;

	TableDateRule(String patt, int index) {
		super(patt);
		holidayIndex = index;
	}
	
	@Override
	public boolean matches(DateValue d) {
		HolidayCalendar.computeDates(d.getYear());

		if (HolidayCalendar.cachedDates != null)
		{
			return (d.getMonth() == HolidayCalendar.cachedDates[holidayIndex][0] && d.getDay() == HolidayCalendar.cachedDates[holidayIndex][1]);
		}
		
		return false;
	}
}
