/*
 * Date rule matching the same month and day in every year, from a four-character pattern: a
 * two-digit month, then a two-digit day.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.CalendarFactory;

final class MonthDayRule extends DateRule
{

	MonthDayRule(String pattern)
	{
		super(pattern);
	}

	@Override
	public boolean matches(CompactDate date)
	{
		return date.getMonth() == CalendarFactory.parseNumber(pattern.substring(0, 2)) && date.getDay() == CalendarFactory.parseNumber(pattern.substring(2, 4));
	}
	
}
