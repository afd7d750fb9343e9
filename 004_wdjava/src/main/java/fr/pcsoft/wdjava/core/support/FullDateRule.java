/*
 * Date rule matching one exact day, from an eight-character pattern laid out as a four-digit year,
 * a two-digit month and a two-digit day.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.CalendarFactory;

final class FullDateRule extends DateRule
{

	FullDateRule(String pattern)
	{
		super(pattern);
	}

	@Override
	public boolean matches(CompactDate date)
	{
		// The pattern is parsed again on every call; all three fields must be equal.
		return date.getYear() == CalendarFactory.parseNumber(pattern.substring(0, 4)) 
			&& date.getMonth() == CalendarFactory.parseNumber(pattern.substring(4, 6))
			&& date.getDay() == CalendarFactory.parseNumber(pattern.substring(6, 8));
	}

	
	
}
