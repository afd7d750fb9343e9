/*
 * Checks the date helpers: packed dates built from a GregorianCalendar or a WDDate, holiday rules
 * held statically and cleared after each test, Easter dates, month and week ends, and the text
 * form of the interval between two dates.
 */
package fr.pcsoft.wdjava.core.dateformat;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The date rules the calendar's grid rests on: packed days, holiday rules, Easter, month and week ends, intervals. */
class DateHelpersTest
{
	/**
	 * Rules added by one test would otherwise stay in the static calendar and change the results
	 * of the others.
	 */
	@AfterEach
	void clear()
	{
		HolidayCalendar.clearRules();
	}

	@Test
	void packedDaysKnowTheirWeekdayAndOrder()
	{
		// GregorianCalendar months count from 0, so 2 is March; 1 March 2024 is a Friday, which
		// reads as weekday 5 here.
		PackedDate vendredi = new PackedDate(new GregorianCalendar(2024, 2, 1));
		assertEquals(5, vendredi.getWeekDay());
		assertEquals(1, vendredi.getWeekOfMonth());
		assertEquals("20240301", vendredi.toKeyString());
		PackedDate veille = new PackedDate(new WDDate("20240229"));
		assertTrue(vendredi.isAfter(veille));
		assertFalse(veille.isAfter(vendredi));
		assertEquals(-1, veille.compareTo(vendredi));
		// Both constructors give equal dates: month 1 of a GregorianCalendar is February.
		assertEquals(veille, new PackedDate(new GregorianCalendar(2024, 1, 29)));
	}

	@Test
	void holidayRulesMatchFixedAndDatedDays()
	{
		assertFalse(HolidayCalendar.isHoliday(new WDDate("20241225"), false));
		// A four-digit rule (month and day) matches that day in every year, while an eight-digit
		// rule matches one date only.
		HolidayCalendar.addRule("1225");
		HolidayCalendar.addRule("20240502");
		assertTrue(HolidayCalendar.isHoliday(new WDDate("20301225"), false));
		assertFalse(HolidayCalendar.isHoliday(new WDDate("20241226"), false));
		assertTrue(HolidayCalendar.isHoliday(new WDDate("20240502"), false));
		assertFalse(HolidayCalendar.isHoliday(new WDDate("20250502"), false));
	}

	@Test
	void easterMonthEndsWeeksAndIntervals()
	{
		// Easter comes back as {year, month, day}, with months counted from 1.
		assertArrayEquals(new short[] { 2024, 3, 31 }, DateUtils.computeEasterDate(2024));
		assertArrayEquals(new short[] { 2025, 4, 20 }, DateUtils.computeEasterDate(2025));
		// For 1500 the result is null: that year is outside the range the computation accepts.
		assertNull(DateUtils.computeEasterDate(1500));
		assertEquals("20240229", DateUtils.toLastDayOfMonth(new WDDate("20240210")).getString());
		// Weeks run Monday to Sunday, so Friday 1 March 2024 lies in the week from 26 February to
		// 3 March.
		assertEquals("20240226", DateUtils.toStartOfWeek(new WDDate("20240301")).getString());
		assertEquals("20240303", DateUtils.toEndOfWeek(new WDDate("20240301")).getString());
		// Traced: 15 January plus one month is 15 February, then 24 days to 10 March in the leap
		// year 2024, or 23 in 2023.
		assertEquals("00000124", DateUtils.formatDateInterval(new WDDate("20240115"), new WDDate("20240310")));
		assertEquals("00000123", DateUtils.formatDateInterval(new WDDate("20230115"), new WDDate("20230310")));
		// A start after the end gives the empty string.
		assertEquals("", DateUtils.formatDateInterval(new WDDate("20240310"), new WDDate("20240115")));
	}
}
