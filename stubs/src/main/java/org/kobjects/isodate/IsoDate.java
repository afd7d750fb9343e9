package org.kobjects.isodate;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * Stand-in for the kobjects library that comes with ksoap2 (see README, "Stand-ins"): reads an
 * ISO 8601 date and time (with or without an offset; local time without one) or a date alone.
 */
public class IsoDate
{
	public static final int DATE_TIME = 3;

	/**
	 * This stub ignores what; the kobjects class parses by it.
	 */
	public static Date stringToDate(String text, int what)
	{
		text = text.trim();
		LocalDateTime local;
		if (text.indexOf('T') < 0)
			local = LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text).atStartOfDay();
		else if (text.endsWith("Z") || text.matches(".*[+-]\\d\\d:\\d\\d$"))
			return Date.from(OffsetDateTime.parse(text).toInstant());
		else
			local = LocalDateTime.parse(text);
		return Date.from(local.atZone(ZoneId.systemDefault()).toInstant());
	}
}
