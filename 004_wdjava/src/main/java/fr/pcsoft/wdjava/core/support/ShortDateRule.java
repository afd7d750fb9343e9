/*
 * Date rule matching a month, a week of the month and a weekday. They are read from positions 0–1,
 * 3 and 5 of a six-character pattern; positions 2 and 4 are not read.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.CalendarFactory;

final class ShortDateRule extends DateRule
{

	ShortDateRule(String pattern)
	{
		super(pattern);
	}

	@Override
	public boolean matches(CompactDate date)
	{
		return date.getMonth() == CalendarFactory.parseNumber(pattern.substring(0, 2)) 
			&& date.getWeekOfMonth() == CalendarFactory.parseNumber(pattern.substring(3, 4))
			&& date.getWeekday() == CalendarFactory.parseNumber(pattern.substring(5, 6));
	}
	
}
