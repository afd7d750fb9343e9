/*
 * Formats, compares and shifts the runtime's date, time, date-time and duration values, and
 * resolves month, weekday and time-zone names. The mask-driven formatters (formatDate, formatTime,
 * formatDuration) walk a mask, swap recognised letter runs for parts read from the value, and copy
 * other characters through; formatDateTime chains formatDate and then formatTime. Many mask
 * tokens, name keys, message keys and zone identifiers come from ENCODED_STRINGS by fixed index,
 * built at class load through toXorChars and then decodeString, so several methods depend on the
 * same entry and its position. Shared state is that table, the two name-to-index maps, the lazily
 * built zone alias map and two public static strings. Month and weekday names prefer project-level
 * lists from WDProjet and fall back to MessageBundle.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WdConstants;
import fr.pcsoft.wdjava.core.allocation.ObjectAllocator;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Every member is static and no instance is ever needed; static fields are initialised in textual
 * order at class load, which works because decodeString and toXorChars are static methods and need
 * no field to be ready.
 */
public class DateTimeUtils
{
	public static final int MILLIS_PER_SECOND = 1000;

	/**
	 * 60 * 1000 = 60,000 milliseconds.
	 */
	public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

	/**
	 * 60 * 60,000 = 3,600,000 milliseconds.
	 */
	public static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

	/**
	 * 24 * 3,600,000 = 86,400,000 milliseconds, which still fits comfortably in an int.
	 */
	public static final int MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

	/**
	 * Day counts for a non-leap year, indexed by month minus one; formatDateDifference clones this
	 * array before patching February to 29, so the shared copy stays unchanged.
	 */
	private final static int[] MONTH_LENGTHS = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

	/**
	 * One-based weekday numbers used as the case labels of getWeekdayName, where 1 selects the
	 * first name of the project list; they are not tied to Calendar's SUNDAY-first numbering.
	 */
	public static final byte WEEKDAY_1 = 1;
	public static final byte WEEKDAY_2 = 2;
	public static final byte WEEKDAY_3 = 3;
	public static final byte WEEKDAY_4 = 4;
	public static final byte WEEKDAY_5 = 5;
	public static final byte WEEKDAY_6 = 6;
	public static final byte WEEKDAY_7 = 7;

	/**
	 * One-based month numbers, unlike java.util.Calendar whose JANUARY is 0; getMonthName switches
	 * on these, and getShortMonthName compares against them.
	 */
	public static final int MONTH_JANUARY = 1;

	public static final int MONTH_FEBRUARY = 2;

	public static final int MONTH_MARCH = 3;

	public static final int MONTH_APRIL = 4;

	public static final int MONTH_MAY = 5;

	public static final int MONTH_JUNE = 6;

	public static final int MONTH_JULY = 7;

	public static final int MONTH_AUGUST = 8;

	public static final int MONTH_SEPTEMBER = 9;

	public static final int MONTH_OCTOBER = 10;

	public static final int MONTH_NOVEMBER = 11;

	public static final int MONTH_DECEMBER = 12;

	/**
	 * Filled by the next static block with two keys for each month index from 1 to 12; a key that
	 * repeats keeps the value of its last put, and getMonthIndex reads it with an upper-cased
	 * name.
	 */
	protected final static Map<String, Integer> MONTH_INDEX_BY_NAME = new HashMap<String, Integer>(20);
	/**
	 * Runs at class load before ENCODED_STRINGS is assigned, which is fine because each key is
	 * built directly from its literal rather than read from the table.
	 */
	static
	{
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 1);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 1);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 2);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 2);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 3);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 3);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 4);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 4);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 5);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 5);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 6);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 6);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 7);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 7);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 8);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 8);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 9);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 9);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 10);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 10);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 11);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 11);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 12);
		MONTH_INDEX_BY_NAME.put(decodeString(toXorChars("")), 12);
	}
	/**
	 * Two put calls for each weekday index from 1 to 7, matching the WEEKDAY_ constants;
	 * getWeekdayIndex reads it with an upper-cased name, and a repeated key keeps its last value.
	 */
	protected final static Map<String, Integer> WEEKDAY_INDEX_BY_NAME = new HashMap<String, Integer>(60);
	static
	{
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 1);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 1);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 2);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 2);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 3);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 3);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 4);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 4);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 5);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 5);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 6);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 6);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 7);
		WEEKDAY_INDEX_BY_NAME.put(decodeString(toXorChars("")), 7);
	}
	/**
	 * Methods below read this table by hard-coded position, so inserting, removing or reordering
	 * an element shifts every later lookup; each element is produced by toXorChars and then
	 * decodeString, and the result is interned.
	 */
	private static final String[] ENCODED_STRINGS = {decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))};

	/**
	 * Used by toEndOfWeek to find the distance to the last weekday and by getNthWeekdayDate to
	 * step whole weeks.
	 */
	public static final int DAYS_PER_WEEK = 7;

	public static String currentDateFormat = null;

	public static String currentTimeFormat = null;

	public final static boolean isValidDate(
																					final WDDate aDate)
	{
		// A date whose string form is not exactly 8 characters is rejected before isValid is
		// consulted; for example a 6-character string returns false without calling isValid.
		if (aDate.getString().length() != 8)
		{
			return false;
		}

		return aDate.isValid();
	}

	public final static int daysBetween(
																			final WDDate aStartDate,
																			final WDDate aEndDate)
	{
		// Plain subtraction of the two getInt values: positive when the end value is larger,
		// negative when the order is reversed, and zero for equal dates.
		return aEndDate.getInt() - aStartDate.getInt();
	}


	public static String formatDateTimeDifference(
																								final WDDateHeure aStartDateTime,
																								final WDDateHeure aEndDateTime)
	{
		int aSign = 1;
		// End minus start, so a start later than the end gives a negative lapse and the "-" branch
		// below.
		final long aLapse = aEndDateTime.getTimeInMillis() - aStartDateTime.getTimeInMillis();
		final WDDuree aDuree = new WDDuree(aLapse);
		final StringBuffer aBuffer = new StringBuffer(16);
		// The sign is written once at the front; the parts that follow are meant to be magnitudes.
		if (aDuree.isNegative())
		{
			aSign = -1;
			aBuffer.append('-');
		}
		else
		{
			aBuffer.append('+');
		}

		// Multiplying by aSign turns the parts of a negative duration back into positive numbers
		// when its getters return negative parts; with widths 7, 2, 2, 2 and 2 after a
		// one-character sign the text fills the 16-character buffer when each part fits its width,
		// so one day, 2 h, 3 min, 4 s and 5 hundredths gives "+000000102030405".
		aBuffer.append(BooleanConverter.zeroPad(aDuree.getDays() * aSign, 7));
		aBuffer.append(BooleanConverter.zeroPad(aDuree.getHours() * aSign, 2));
		aBuffer.append(BooleanConverter.zeroPad(aDuree.getMinutes() * aSign, 2));
		aBuffer.append(BooleanConverter.zeroPad(aDuree.getSeconds() * aSign, 2));
		aBuffer.append(BooleanConverter.zeroPad(aDuree.getHundredths() * aSign, 2));

		return aBuffer.toString();
	}

	public static int timeDifferenceMillis(
																					final WDHeure aStartTime,
																					final WDHeure aEndTime)
	{
		// Difference of the two getValeur().getInt() values, end minus start; nothing checks for
		// wrap past midnight, so an end earlier in the day gives a negative result.
		return aEndTime.getValeur().getInt() - aStartTime.getValeur().getInt();
	}

	public final static String formatTime(
																				WDHeure aTime,
																				String aTimeMask)
	{
		// Caps how many leading characters of the millisecond string are used later, so
		// substring(0, aStringLength) cannot run past a string shorter than two characters; it is
		// read before the mask check, so aTime must be non-null even for an empty mask.
		final int aStringLength = Math.min(aTime.getMillisecondString().length(), 2);
		// A null or empty mask produces an empty string without touching the project settings.
		if ((aTimeMask == null) || aTimeMask.equals(""))
		{
			return "";
		}

		// A mask equal to entry 27 is replaced by the project-wide time mask from the WDProjet
		// singleton before any token is substituted.
		if (aTimeMask.equals(ENCODED_STRINGS[27]))
		{
			aTimeMask = WDProjet.getInstance().getFormatMasqueHeure();
		}

		// aHour may be rewritten below for twelve-hour output; the WDHeure value itself is not
		// changed.
		int aHour = aTime.getHour();
		String aAMSymbol = ENCODED_STRINGS[28];

		// The presence test uses an upper-cased copy, so entry 26 is found whatever its case in
		// the mask, while the replacement itself runs on the mask as given, through
		// replaceWithOptions with option 16.
		if (aTimeMask.toUpperCase().indexOf(ENCODED_STRINGS[26]) >= 0)
		{
			// Hours 12 to 23 take the entry 30 symbol and 13 to 23 drop by 12, so 15 becomes 3;
			// hour 12 keeps its number; hour 0 becomes 12 with the entry 28 symbol set just above.
			if (aHour >= 12)
			{
				aAMSymbol = ENCODED_STRINGS[30];
				if (aHour > 12)
				{
					aHour -= 12;
				}
			}
			else if (aHour == 0)
			{
				aHour = 12;
			}
			// The twelve-hour token is swapped for the chosen symbol before the hour token,
			// minutes, seconds and fraction are replaced in that order.
			aTimeMask = StringUtil.replaceWithOptions(aTimeMask, ENCODED_STRINGS[26], aAMSymbol, 16);
		}
		// The hour is zero-padded to two digits here, so in twelve-hour mode hour 3 is written
		// from the converted value, not from the minute or second strings of aTime.
		aTimeMask = StringUtil.replaceWithOptions(aTimeMask, ENCODED_STRINGS[31], BooleanConverter.zeroPad(aHour, 2), 16);

		// Entry 5 is also the two-letter month run in formatDate, the minute token in
		// formatDuration and one of the checks in isDateMask, so changing it affects all four.
		aTimeMask = StringUtil.replaceWithOptions(aTimeMask, ENCODED_STRINGS[5], aTime.getMinuteString(), 16);

		// Entry 25 doubles as the seconds token of formatDuration.
		aTimeMask = StringUtil.replaceWithOptions(aTimeMask, ENCODED_STRINGS[25], aTime.getSecondString(), 16);

		// At most the first two characters of the millisecond string are written, as limited by
		// aStringLength above.
		aTimeMask = StringUtil.replaceWithOptions(aTimeMask, ENCODED_STRINGS[29], aTime.getMillisecondString().substring(0, aStringLength),
																	16);

		return aTimeMask;

	}

	public final static String formatDateTime(
																						final WDDateHeure aDateTime,
																						String aDateTimeMask)
	{
		// The time part of the mask is hidden behind a placeholder while the date part is formatted
		aDateTimeMask = StringUtil.replaceAll(aDateTimeMask, "", WdConstants.MASK_PLACEHOLDER);

		// formatDate copies characters it does not recognise, so the placeholder survives the date
		// pass and is turned back here before formatTime runs, provided it contains none of the
		// date letters J, D, L, M, Y or A in either case.
		aDateTimeMask = StringUtil.replaceAll(formatDate(aDateTime.getPartieDate(), aDateTimeMask), WdConstants.MASK_PLACEHOLDER,
																	"");
		// The time part of aDateTime fills whatever time tokens remain after the date pass.
		return formatTime(aDateTime.getPartieHeure(), aDateTimeMask);
	}

	public final static String formatDate(
																				final WDDate aDate,
																				String aDateMask)
	{
		// prepare(true) is called first, before any of the day, month or year getters is read.
		aDate.prepare(true);

		final StringBuffer aFormattedDate = new StringBuffer("");
		// Four-character scratch buffer filled with the current letter, so new
		// String(aChunkPattern, 0, n) gives a run of n identical letters for n from 1 to 4.
		final char[] aChunkPattern = new char[4];

		// A mask equal to entry 27 is replaced by the project-wide date mask, matching
		// formatTime's handling of the same entry.
		if (aDateMask.equals(ENCODED_STRINGS[27]))
		{
			aDateMask = WDProjet.getInstance().getFormatMasqueDate();
		}
		// Tokens are matched on this upper-cased copy while literal characters are copied from
		// aDateMask, so text outside tokens keeps its original case.
		final String aTemporaryDateMask = aDateMask.toUpperCase();

		int aMaskLength = aDateMask.length();
		// The index only moves forward by the length of whatever was consumed, so each mask
		// character is read once and longer runs win over shorter ones.
		for (int aCharacterIndex = 0; aCharacterIndex < aMaskLength;)
		{
			final char aCurrentMaskCharacter = aTemporaryDateMask.charAt(aCharacterIndex);

			switch (aCurrentMaskCharacter)
			{
				case 'J':
				case 'D':
					Arrays.fill(aChunkPattern, aCurrentMaskCharacter);

					// indexOf(run, i) == i means the run starts exactly at the current position;
					// four letters give the full day name, three the short name, two the padded
					// day string.
					if (aTemporaryDateMask.indexOf(new String(aChunkPattern, 0, 4),
																					aCharacterIndex) == aCharacterIndex)
					{
						aFormattedDate.append(aDate.getDayName());
						aCharacterIndex = aCharacterIndex + 4;
					}
					else if (aTemporaryDateMask.indexOf(new String(aChunkPattern, 0, 3),
																							aCharacterIndex) == aCharacterIndex)
					{
						aFormattedDate.append(aDate.getShortDayName());
						aCharacterIndex = aCharacterIndex + 3;
					}
					else if (aTemporaryDateMask.indexOf(new String(aChunkPattern, 0, 2),
																							aCharacterIndex) == aCharacterIndex)
					{
						aFormattedDate.append(aDate.getDayString());
						aCharacterIndex = aCharacterIndex + 2;
					}
					else if (aDateMask.indexOf(new String(aChunkPattern, 0, 1), aCharacterIndex) == aCharacterIndex)
					{
						// The single-letter check runs against the original mask, so only an
						// upper-case J or D prints the day number; a lone lower-case "d" fails it
						// and is copied as "d".
						aFormattedDate.append(aDate.getDay());
						aCharacterIndex = aCharacterIndex + 1;
					}
					else
					{
						// Reached only for a lone lower-case j or d, which is copied unchanged and
						// consumes one character.
						aFormattedDate.append(aDateMask.charAt(aCharacterIndex));
						aCharacterIndex++;
					}
					break;

				case ('L'):
					// The switch matched the upper-cased letter, so this second test makes only an
					// upper-case L print the weekday initial, itself upper-cased; a lower-case l
					// is copied literally.
					if (aDateMask.charAt(aCharacterIndex) == aCurrentMaskCharacter)
					{
						aFormattedDate.append(getWeekdayInitial(aDate.getDayOfWeek()).toUpperCase());
					}
					else
					{
						aFormattedDate.append(aDateMask.charAt(aCharacterIndex));
					}
					aCharacterIndex = aCharacterIndex + 1;
					break;

				case 'M':
					// The advances of 4, 3 and 2 must equal the lengths of entries 256, 257 and 5,
					// or the scan would skip or repeat mask characters.
					if (aTemporaryDateMask.indexOf(ENCODED_STRINGS[256], aCharacterIndex) == aCharacterIndex)
					{
						aFormattedDate.append(aDate.getMonthName());
						aCharacterIndex = aCharacterIndex + 4;
					}
					else if (aTemporaryDateMask.indexOf(ENCODED_STRINGS[257], aCharacterIndex) == aCharacterIndex)
					{
						aFormattedDate.append(aDate.getShortMonthName());
						aCharacterIndex = aCharacterIndex + 3;
					}
					else if (aTemporaryDateMask.indexOf(ENCODED_STRINGS[5], aCharacterIndex) == aCharacterIndex)
					{
						aFormattedDate.append(aDate.getMonthString());
						aCharacterIndex = aCharacterIndex + 2;
					}
					else if (aDateMask.indexOf("", aCharacterIndex) == aCharacterIndex)
					{
						aFormattedDate.append(aDate.getMonth());
						aCharacterIndex = aCharacterIndex + 1;
					}
					else
					{
						aFormattedDate.append(aDateMask.charAt(aCharacterIndex));
						aCharacterIndex = aCharacterIndex + 1;
					}
					break;

				case ('Y'):
				case ('A'):
					Arrays.fill(aChunkPattern, aCurrentMaskCharacter);
					// A run of four Y or A letters writes the whole year string, and two letters
					// write its characters at positions 2 and 3; with "YYY" the first two give the
					// last two year digits and the third, matching neither run, is copied as "Y".
					if (aTemporaryDateMask.indexOf(new String(aChunkPattern, 0, 4), aCharacterIndex) == aCharacterIndex)
					{
						aFormattedDate.append(aDate.getYearString());
						aCharacterIndex = aCharacterIndex + 4;
					}
					else if (aTemporaryDateMask.indexOf(new String(aChunkPattern, 0, 2),
																							aCharacterIndex) == aCharacterIndex)
					{
						// Assumes the year string has at least four characters; a string like
						// "1234" yields "34".
						aFormattedDate.append(aDate.getYearString().substring(2, 4));
						aCharacterIndex = aCharacterIndex + 2;
					}
					else
					{
						// A single Y or A is not a token and is copied as it appears in the
						// original mask.
						aFormattedDate.append(aDateMask.charAt(aCharacterIndex));
						aCharacterIndex = aCharacterIndex + 1;
					}
					break;

				// Any other character, including separators and spaces, passes through unchanged
				// and consumes one position.
				default:
					aFormattedDate.append(aDateMask.charAt(aCharacterIndex));
					aCharacterIndex = aCharacterIndex + 1;
					break;
			}
		}

		return aFormattedDate.toString();
	}

	public final static String formatDuration(
																						final WDDuree aDuration,
																						final String aDurationMask)
	{
		final StringBuffer aFormattedDuration = new StringBuffer("");

		// aSign flips every numeric part below so a negative duration prints magnitudes, and the
		// mask's '+' decides whether a '-' is shown.
		int aSign = 1;
		if (aDuration.isNegative())
		{
			aSign = -1;
		}

		// For an empty mask first() returns DONE and getEndIndex() is 0, so the loop body never
		// runs and the result is an empty string.
		final StringCharacterIterator aMaskIterator = new StringCharacterIterator(aDurationMask);
		char aCurrentCharacter = aMaskIterator.first();
		// The position is re-read from the iterator after each step, so every branch must move the
		// iterator forward; setIndex to the end index returns DONE and ends the loop.
		for (int aPosition = aMaskIterator.getIndex(); aPosition < aMaskIterator.getEndIndex(); aPosition = aMaskIterator.getIndex())
		{
			switch (aCurrentCharacter)
			{
				// Matching here uses the mask as given and the switch uses exact characters, so
				// lower-case letters are copied rather than treated as tokens.
				case 'L':
					// Entry 254 consumes three characters and prints milliseconds padded to 3;
					// entry 255 consumes two and prints hundredths padded to 2; its length must
					// match those advances.
					if (aDurationMask.indexOf(ENCODED_STRINGS[254], aPosition) == aPosition)
					{
						aFormattedDuration.append(BooleanConverter.zeroPad(aDuration.getMilliseconds() * aSign, 3));
						aCurrentCharacter = aMaskIterator.setIndex(aPosition + 3);
					}
					else if (aDurationMask.indexOf(ENCODED_STRINGS[255], aPosition) == aPosition)
					{
						aFormattedDuration.append(BooleanConverter.zeroPad(aDuration.getHundredths() * aSign, 2));
						aCurrentCharacter = aMaskIterator.setIndex(aPosition + 2);
					}
					else
					{
						// A lone L prints tenths unpadded, as a single digit when tenths stay
						// below ten.
						aFormattedDuration.append(String.valueOf((aDuration.getTenths() * aSign)));
						aCurrentCharacter = aMaskIterator.next();
					}
					break;

				case 'S':
					// Entry 25 consumes two characters and prints seconds padded to 2; a lone S is
					// copied literally.
					if (aDurationMask.indexOf(ENCODED_STRINGS[25], aPosition) == aPosition)
					{
						aFormattedDuration.append(BooleanConverter.zeroPad(aDuration.getSeconds() * aSign, 2));
						aCurrentCharacter = aMaskIterator.setIndex(aPosition + 2);
					}
					else
					{
						aFormattedDuration.append(aCurrentCharacter);
						aCurrentCharacter = aMaskIterator.next();
					}
					break;

				case 'M':
					// Entry 5 is the minutes token here; an M not starting that token is copied
					// literally.
					if (aDurationMask.indexOf(ENCODED_STRINGS[5], aPosition) == aPosition)
					{
						aFormattedDuration.append(BooleanConverter.zeroPad(aDuration.getMinutes() * aSign, 2));
						aCurrentCharacter = aMaskIterator.setIndex(aPosition + 2);
					}
					else
					{
						aFormattedDuration.append(aCurrentCharacter);
						aCurrentCharacter = aMaskIterator.next();
					}
					break;

				case 'H':
					// Entry 31 is the same hour token that formatTime replaces; a lone H is copied
					// literally.
					if (aDurationMask.indexOf(ENCODED_STRINGS[31], aPosition) == aPosition)
					{
						aFormattedDuration.append(BooleanConverter.zeroPad(aDuration.getHours() * aSign, 2));
						aCurrentCharacter = aMaskIterator.setIndex(aPosition + 2);
					}
					else
					{
						aFormattedDuration.append(aCurrentCharacter);
						aCurrentCharacter = aMaskIterator.next();
					}
					break;

				case 'J':
					// Each J prints the day count unpadded and consumes one character, so "JJ"
					// prints the day count twice side by side.
					aFormattedDuration.append((aDuration.getDays() * aSign));
					aCurrentCharacter = aMaskIterator.next();
					break;

				// The '+' is a sign slot: it prints '-' for a negative duration and nothing at all
				// for a zero or positive one.
				case '+':
					if (aSign < 0)
					{
						aFormattedDuration.append('-');
					}

					aCurrentCharacter = aMaskIterator.next();
					break;

				default:
					aFormattedDuration.append(aCurrentCharacter);
					aCurrentCharacter = aMaskIterator.next();
					break;
			}
		}

		return aFormattedDuration.toString();
	}

	public final static String getCurrentDate()
	{
		// Formats the current moment with BooleanConverter's date conversion; there is no caching,
		// so each call reads the clock again.
		return BooleanConverter.dateToString(new Date());
	}

	public final static String getCurrentTime()
	{
		return BooleanConverter.timeToString(new Date());
	}

	public final static String getCurrentDateCompact()
	{
		// Keeps the first 8 characters of the combined date-time text, which requires that text to
		// be at least 8 characters long.
		return BooleanConverter.dateTimeToString(new Date()).substring(0, 8);
	}

	public final static boolean isDateMask(
																					final String aDateMask)
	{
		// The first test fails only when none of the four date-part patterns is present; entries 2
		// and 1 are substring searches while entries 6 and 3 are regular expressions that must
		// match the whole mask.
		if ((aDateMask.lastIndexOf(ENCODED_STRINGS[2]) == -1)
				&& !(aDateMask.matches(ENCODED_STRINGS[6]))
				&& (aDateMask.lastIndexOf(ENCODED_STRINGS[1]) == -1)
				&& !(aDateMask.matches(ENCODED_STRINGS[3])))
		{
			return false;
		}

		// Entry 5 must also appear somewhere in the mask, otherwise it is not treated as a date
		// mask.
		if (aDateMask.indexOf(ENCODED_STRINGS[5]) == -1)
		{
			return false;
		}

		// Finally entry 4 or entry 0 must be present; all three groups of checks have to pass for
		// true.
		if ((aDateMask.indexOf(ENCODED_STRINGS[4]) == -1)
				&& (aDateMask.indexOf(ENCODED_STRINGS[0]) == -1))
		{
			return false;
		}

		return true;
	}

	public final static String extractAmPmSuffix(
																								final String aConvertedPattern,
																								final String aTimeFormatPattern,
																								final String aSuffixToExtract)
	{
		// Stays empty when the token sits at or beyond the end of aConvertedPattern, and that
		// empty value still goes through the numeric step below for entries 21 and 22.
		String aSuffix = "";
		// The last occurrence is used, so with the token appearing twice in the pattern only the
		// later position is read from aConvertedPattern.
		final int aLastIndex = aTimeFormatPattern.lastIndexOf(aSuffixToExtract);

		if (aLastIndex != -1)
		{
			// The token's position in the format pattern is reused as a position in the converted
			// text, so the two strings must line up character for character.
			if (aLastIndex < aConvertedPattern.length())
			{
				// The slice has the token's length but is cut at the end of aConvertedPattern;
				// with pattern "xxAB", token "AB" and converted "xx37", the else branch gives
				// "37".
				if ((aLastIndex + aSuffixToExtract.length()) < aConvertedPattern.length())
				{
					aSuffix = aConvertedPattern.substring(aLastIndex,
																								aLastIndex + aSuffixToExtract.length());
				}
				else
				{
					aSuffix = aConvertedPattern.substring(aLastIndex, aConvertedPattern.length());
				}
			}
			// For entries 21 and 22 the slice is read as a number and prefixed: values up to 50
			// take entry 23, larger values take entry 24, so "37" gets entry 23 and "72" gets
			// entry 24.
			if ((aSuffixToExtract.compareTo(ENCODED_STRINGS[21]) == 0)
					|| aSuffixToExtract.compareTo((ENCODED_STRINGS[22])) == 0)
			{
				if (BooleanConverter.toInt(aSuffix) <= 50)
				{
					aSuffix = ENCODED_STRINGS[23] + aSuffix;
				}
				else
				{
					aSuffix = ENCODED_STRINGS[24] + aSuffix;
				}
			}

			return aSuffix;
		}

		return "";
	}

	public final static int getCurrentDay()
	{
		return new WDDate().getYear();
	}

	public final static int getCurrentMonth()
	{
		// Reads the month of a freshly constructed WDDate, so the result depends on what that
		// constructor initialises.
		return new WDDate().getMonth();
	}

	public final static WDDate toFirstDayOfMonth(
																							WDDate aDate)
	{
		// A date that is not an internal variable is cloned first, so a caller's value is left
		// alone; an internal variable is changed in place and the same object is returned.
		if (!aDate.isVariableInterne())
		{
			aDate = (WDDate) aDate.getClone();
		}
		// Only the day is set to 1; year and month stay as they were.
		aDate.setJour(1);
		return aDate;
	}

	public final static WDDate createFirstOfMonth(
																								final int aYear,
																								final int aMonth)
	{
		// Months outside 1 to 12 raise the runtime error carrying the entry 32 message.
		if ((aMonth < 1) || (aMonth > 12))
		{
			WDErreurManager.raiseError(new String[] {MessageBundle.getMessage(ENCODED_STRINGS[32])});
		}

		// Allocator code 24 is also used by createLastOfMonth and getNthWeekdayDate, and the cast
		// requires it to yield a WDDate.
		final WDDate aDate = (WDDate) ObjectAllocator.allocate(24);
		aDate.setAnnee(aYear);
		aDate.setMois(aMonth);
		aDate.setJour(1);
		return aDate;
	}

	public final static WDDate toLastDayOfMonth(
																							WDDate aDate)
	{
		if (!aDate.isVariableInterne())
		{
			aDate = (WDDate) aDate.getClone();
		}
		// Day 31 is set for every month; what happens for shorter months depends on how
		// WDDate.setJour treats an out-of-range day.
		aDate.setJour(31);
		return aDate;
	}

	public final static WDDate createLastOfMonth(
																							final int aYear,
																							final int aMonth)
	{
		if ((aMonth < 1) || (aMonth > 12))
		{
			WDErreurManager.raiseError(new String[] {MessageBundle.getMessage(ENCODED_STRINGS[32])});
		}

		// Same allocation and field order as createFirstOfMonth, with the day set to 31 instead of
		// 1.
		final WDDate aDate = (WDDate) ObjectAllocator.allocate(24);
		aDate.setAnnee(aYear);
		aDate.setMois(aMonth);
		aDate.setJour(31);
		return aDate;
	}

	public final static WDDate toStartOfWeek(
																						WDDate aDate)
	{
		if (!aDate.isVariableInterne())
		{
			aDate = (WDDate) aDate.getClone();
		}
		// With getDayOfWeek returning 1 for the first day of the week, weekday 4 steps back 3 days
		// and weekday 1 stays put.
		final int aWeekDay = aDate.getDayOfWeek();
		// opDecProp on the day property subtracts days, so the result can land in the previous
		// month or year.
		aDate.opDecProp(EWDPropriete.PROP_JOUR, (new WDEntier(aWeekDay - 1)));
		return aDate;
	}

	public final static WDDate toEndOfWeek(
																					WDDate aDate)
	{
		if (!aDate.isVariableInterne())
		{
			aDate = (WDDate) aDate.getClone();
		}
		// Adds DAYS_PER_WEEK minus the weekday: weekday 4 moves forward 3 days, weekday 7 does not
		// move.
		final int aWeekDay = aDate.getDayOfWeek();
		aDate.opIncProp(EWDPropriete.PROP_JOUR, (new WDEntier(DAYS_PER_WEEK - aWeekDay)));
		return aDate;
	}

	public static final WDDate getNthWeekdayDate(
																								final int aNthWeekday,
																								final int aYear,
																								final boolean isSearchForward)
	{
		short aWeekDayOffset = 0;
		// Uses the default time zone and locale; only year and day-of-year are set, so the time of
		// day of the current moment is kept.
		final Calendar aGCalendar = Calendar.getInstance();
		aGCalendar.set(Calendar.YEAR, aYear);
		aGCalendar.set(Calendar.DAY_OF_YEAR, 1);
		// Finds the Monday that starts week 1: January 1 on Monday stays; Friday to Sunday move
		// forward 3, 2 or 1 days; Tuesday to Thursday move back 1 to 3 days into the previous year
		// when searching forward, or forward 6 to 4 days otherwise.
		switch (aGCalendar.get(Calendar.DAY_OF_WEEK))
		{
			case Calendar.MONDAY:
				aWeekDayOffset = 0;
				break;
			case Calendar.TUESDAY:
				// With isSearchForward true these three cases follow the ISO 8601 rule that week 1
				// holds the year's first Thursday; for example January 1 on a Thursday gives the
				// Monday three days earlier.
				aWeekDayOffset = (short) (isSearchForward ? -1 : 6);
				break;
			case Calendar.WEDNESDAY:
				aWeekDayOffset = (short) (isSearchForward ? -2 : 5);
				break;
			case Calendar.THURSDAY:
				aWeekDayOffset = (short) (isSearchForward ? -3 : 4);
				break;
			case Calendar.FRIDAY:
				aWeekDayOffset = 3;
				break;
			case Calendar.SATURDAY:
				aWeekDayOffset = 2;
				break;
			case Calendar.SUNDAY:
				aWeekDayOffset = 1;
				break;
		}

		// Adds whole weeks after the offset, so aNthWeekday 1 gives the week-1 Monday, 2 the next
		// one; nothing checks the range, so 0 gives the Monday one week before week 1.
		aGCalendar.add(Calendar.DAY_OF_YEAR, aWeekDayOffset + ((aNthWeekday - 1) * DAYS_PER_WEEK));

		// The calendar's moment is converted to the runtime's date text and wrapped in a new
		// WDDate through allocator code 24.
		return (WDDate) ObjectAllocator.allocateWithValue(24,
																			BooleanConverter.dateToString(aGCalendar
																							.getTime()));
	}

	public static String getEasterDate(final int year)
	{
		// A null array means the year is outside the range computeEaster accepts, and the method
		// then returns an empty string.
		short[] aEasterDate = computeEaster(year);
		if (aEasterDate == null)
		{
			return "";
		}
		final StringBuffer aBuffer = new StringBuffer(8);
		// The year is written unpadded and the month and day are padded to two digits, giving 8
		// characters for any accepted four-digit year.
		aBuffer.append(aEasterDate[0]);
		aBuffer.append(BooleanConverter.zeroPad(aEasterDate[1], 2));
		aBuffer.append(BooleanConverter.zeroPad(aEasterDate[2], 2));
		return aBuffer.toString();
	}

	static short[] computeEaster(
																final int aYear)
	{
		// Years up to and including 1583 and above 9999 are rejected with null; every accepted
		// year fits in a short.
		if ((aYear <= 1583) || (aYear > 9999))
		{
			return null;
		}

		// Gregorian Easter computation: a is the year's place in the 19-year lunar cycle plus one
		// and b the century number plus one; c and d are the solar and lunar corrections for that
		// century.
		final int a = aYear % 19 + 1;
		final int b = aYear / 100 + 1;
		final int c = 3 * b / 4 - 12;
		final int d = (8 * b + 5) / 25 - 5;
		// e is the value used below to move to a Sunday.
		final int e = 5 * aYear / 4 - c - 10;
		// f is the epact, the moon's age at the start of the year.
		int f = (11 * a + 20 + d - c) % 30;
		// An epact of 24 becomes 25, and 25 becomes 26 only when a exceeds 11; && binds tighter
		// than ||, so the test reads (f == 25 && a > 11) || f == 24.
		if (f == 25 && a > 11 || f == 24)
		{
			f += 1;
		}
		// g is the day of the paschal full moon counted from the start of March; an epact of 29
		// gives 15, which the next step raises to 45.
		int g = 44 - f;

		if (g < 21)
		{
			g += 30;
		}
		// Moves g forward to the next Sunday, so the result is 1 to 7 days after the full moon.
		g = g + 7 - (e + g) % 7;
		int month;
		int day;
		// Days past 31 spill into April: g of 35 gives month 4, day 4, while g of 31 or less stays
		// in March.
		if (g > 31)
		{
			month = 4;
			day = g - 31;
		}
		else
		{
			month = 3;
			day = g;
		}

		return new short[] {(short) aYear, (short) month, (short) day};
	}

	public static final String formatDateDifference(
																									final WDDate aStartDate,
																									final WDDate aEndDate)
	{
		// Either date failing isValid yields an empty string rather than an error.
		if (!aStartDate.isValid() || !aEndDate.isValid())
		{
			return "";
		}

		// An end before the start also yields an empty string, so the result never describes a
		// negative span.
		if (aEndDate.opInf(aStartDate))
		{
			return "";
		}

		// Starts from the whole-year gap and borrows from it below when the end's month or day is
		// earlier than the start's.
		int aYearDiff = aEndDate.getYear() - aStartDate.getYear();
		int aMonthDiff;
		int aDayDiff;

		if (aEndDate.getMonth() >= aStartDate.getMonth())
		{
			aMonthDiff = aEndDate.getMonth() - aStartDate.getMonth();
		}
		else
		{
			// Month borrow: from month 11 of one year to month 2 of the next, the year gap drops
			// from 1 to 0 and the month gap becomes 12 - 11 + 2 = 3.
			--aYearDiff;
			aMonthDiff = 12 - aStartDate.getMonth() + aEndDate.getMonth();
		}

		if (aEndDate.getDay() >= aStartDate.getDay())
		{
			aDayDiff = aEndDate.getDay() - aStartDate.getDay();
		}
		else
		{
			// Day borrow uses the length of the month before the end date; an end in January wraps
			// to December, index 11.
			int aMonth = aEndDate.getMonth() - 1;

			if (aMonth == 0)
			{
				aMonth = 12;
			}

			// Cloned so the leap-year patch stays local to this call; leap status is taken from
			// the end date's year.
			final int[] aTemp = MONTH_LENGTHS.clone();
			if (aEndDate.isLeapYear())
			{
				aTemp[1] = 29;
			}

			// From month 5 day 20 to month 7 day 10, the previous month has 30 days, so the day
			// gap is (30 - 20) + 10 = 20 and the month gap drops from 2 to 1.
			aDayDiff = (aTemp[aMonth - 1] - aStartDate.getDay()) + aEndDate.getDay();

			// With no month to borrow from, a year is borrowed instead and the month gap becomes
			// 11; from month 3 day 15 to month 3 day 10 of the next year this gives 0 years, 11
			// months and 23 days in a non-leap end year.
			if (aMonthDiff != 0)
			{
				--aMonthDiff;
			}
			else
			{
				--aYearDiff;
				aMonthDiff = 11;
			}
		}

		// Results that do not fit the four-, two- and two-digit fields are replaced by an empty
		// string.
		if ((aYearDiff > 9999) || (aMonthDiff >= 12) || (aDayDiff >= 31))
		{
			return "";
		}

		final StringBuffer aBuffer = new StringBuffer(8);
		// Padded to widths 4, 2 and 2, so the 20-day example above formats as "00000120".
		aBuffer.append(BooleanConverter.zeroPad(aYearDiff, 4));
		aBuffer.append(BooleanConverter.zeroPad(aMonthDiff, 2));
		aBuffer.append(BooleanConverter.zeroPad(aDayDiff, 2));
		return aBuffer.toString();
	}

	public final static String getMonthName(
																					final int aMonth)
	{
		// The project's month list is re-read and split on every call; each position present in
		// that list overrides the bundle text for that month.
		final String aConfigChain = WDProjet.getInstance().getMoisAnnee();
		final String[] aMonthNames = aConfigChain != null ? StringUtil.splitList(aConfigChain) : null;
		// A list with only three names supplies months 1 to 3, and months 4 to 12 fall back to
		// MessageBundle; numbers outside 1 to 12 return an empty string.
		switch (aMonth)
		{
			case (MONTH_JANUARY):
				// The bundle keys are spread across ENCODED_STRINGS out of month order, so each
				// case must keep its own index.
				return (aMonthNames != null) && (aMonthNames.length >= 1) ? aMonthNames[0]
																																		: MessageBundle.getString(ENCODED_STRINGS[9]);
			case (MONTH_FEBRUARY):
				return (aMonthNames != null) && (aMonthNames.length >= 2) ? aMonthNames[1]
																																		: MessageBundle.getString(ENCODED_STRINGS[17]);
			case (MONTH_MARCH):
				return (aMonthNames != null) && (aMonthNames.length >= 3) ? aMonthNames[2]
																																		: MessageBundle.getString(ENCODED_STRINGS[15]);
			case (MONTH_APRIL):
				return (aMonthNames != null) && (aMonthNames.length >= 4) ? aMonthNames[3]
																																		: MessageBundle.getString(ENCODED_STRINGS[13]);
			case (MONTH_MAY):
				return (aMonthNames != null) && (aMonthNames.length >= 5) ? aMonthNames[4]
																																	: MessageBundle.getString(ENCODED_STRINGS[10]);
			case (MONTH_JUNE):
				return (aMonthNames != null) && (aMonthNames.length >= 6) ? aMonthNames[5]
																																		: MessageBundle.getString(ENCODED_STRINGS[18]);
			case (MONTH_JULY):
				return (aMonthNames != null) && (aMonthNames.length >= 7) ? aMonthNames[6]
																																		: MessageBundle.getString(ENCODED_STRINGS[11]);
			case (MONTH_AUGUST):
				return (aMonthNames != null) && (aMonthNames.length >= 8) ? aMonthNames[7]
																																		: MessageBundle.getString(ENCODED_STRINGS[12]);
			case (MONTH_SEPTEMBER):
				return (aMonthNames != null) && (aMonthNames.length >= 9) ? aMonthNames[8]
																																		: MessageBundle.getString(ENCODED_STRINGS[16]);
			case (MONTH_OCTOBER):
				return (aMonthNames != null) && (aMonthNames.length >= 10) ? aMonthNames[9]
																																		: MessageBundle.getString(ENCODED_STRINGS[14]);
			case (MONTH_NOVEMBER):
				return (aMonthNames != null) && (aMonthNames.length >= 11) ? aMonthNames[10]
																																		: MessageBundle.getString(ENCODED_STRINGS[8]);
			case (MONTH_DECEMBER):
				return (aMonthNames != null) && (aMonthNames.length >= 12) ? aMonthNames[11]
																																		: MessageBundle.getString(ENCODED_STRINGS[7]);
			default:
				return "";
		}
	}

	public final static String getShortMonthName(
																							final int aMonth)
	{
		// Derived from getMonthName, so a project override also shapes the short form.
		final String aMonthName = getMonthName(aMonth);
		final String aShortMonthName;

		// When getLangueCourante returns 5, June and July keep four characters and other months
		// three; names no longer than the limit are returned whole.
		if (WDProjet.getInstance().getLangueCourante() == 5)
		{
			if ((aMonth == MONTH_JUNE) || (aMonth == MONTH_JULY))
			{
				aShortMonthName = aMonthName.length() > 4 ? (aMonthName.substring(0, 4) + "")
																									: aMonthName;
			}
			else
			{
				aShortMonthName = aMonthName.length() > 3 ? (aMonthName.substring(0, 3) + "")
																									: aMonthName;
			}
		}
		else
		{
			aShortMonthName = aMonthName.length() > 3 ? (aMonthName.substring(0, 3) + "")
																								: aMonthName;
		}

		return aShortMonthName;
	}

	public final static String getWeekdayName(
																						final int aDay)
	{
		// Same override-then-bundle pattern as getMonthName, over seven positions; the list is
		// split again on each call.
		final String aConfigChain = WDProjet.getInstance().getJourSemaine();
		final String[] aDayNames = aConfigChain != null ? StringUtil.splitList(aConfigChain) : null;
		// Values outside 1 to 7 return an empty string; the bundle keys are again in their own
		// order, not in weekday order.
		switch (aDay)
		{
			case (WEEKDAY_1):
				return (aDayNames != null) && (aDayNames.length >= 1) ? aDayNames[0]
																																: MessageBundle.getString(ENCODED_STRINGS[263]);
			case (WEEKDAY_2):
				return (aDayNames != null) && (aDayNames.length >= 2) ? aDayNames[1]
																																: MessageBundle.getString(ENCODED_STRINGS[259]);
			case (WEEKDAY_3):
				return (aDayNames != null) && (aDayNames.length >= 3) ? aDayNames[2]
																																: MessageBundle.getString(ENCODED_STRINGS[264]);
			case (WEEKDAY_4):
				return (aDayNames != null) && (aDayNames.length >= 4) ? aDayNames[3]
																																: MessageBundle.getString(ENCODED_STRINGS[260]);
			case (WEEKDAY_5):
				return (aDayNames != null) && (aDayNames.length >= 5) ? aDayNames[4]
																																: MessageBundle.getString(ENCODED_STRINGS[258]);
			case (WEEKDAY_6):
				return (aDayNames != null) && (aDayNames.length >= 6) ? aDayNames[5]
																																: MessageBundle.getString(ENCODED_STRINGS[262]);
			case (WEEKDAY_7):
				return (aDayNames != null) && (aDayNames.length >= 7) ? aDayNames[6]
																																: MessageBundle.getString(ENCODED_STRINGS[261]);
			default:
				return "";
		}
	}

	public final static String getShortWeekdayName(
																								final int aDay)
	{
		final String aWeekdayName = getWeekdayName(aDay);

		// Names of three characters or fewer are returned unchanged.
		return aWeekdayName.length() > 3 ? aWeekdayName.substring(0, 3) + "" : aWeekdayName;
	}

	public final static String getWeekdayInitial(
																							final int aDay)
	{
		final String aWeekdayName = getWeekdayName(aDay);

		// An empty name comes back empty; otherwise only its first character is kept, and
		// formatDate upper-cases it.
		return aWeekdayName.length() > 1 ? aWeekdayName.substring(0, 1) : aWeekdayName;
	}

	public final static int getNextWeekday(
																					final int aWeekDay)
	{
		// Uses java.util.Calendar numbering, where SUNDAY is 1 and SATURDAY is 7; Saturday and any
		// value outside 1 to 7 both map to Sunday.
		switch (aWeekDay)
		{
			case (Calendar.SUNDAY):
				return (Calendar.MONDAY);
			case (Calendar.MONDAY):
				return (Calendar.TUESDAY);
			case (Calendar.TUESDAY):
				return (Calendar.WEDNESDAY);
			case (Calendar.WEDNESDAY):
				return (Calendar.THURSDAY);
			case (Calendar.THURSDAY):
				return (Calendar.FRIDAY);
			case (Calendar.FRIDAY):
				return (Calendar.SATURDAY);
			default:
				return (Calendar.SUNDAY);
		}
	}

	/**
	 * Returns a byte: the Calendar constants are compile-time int constants that fit in a byte, so
	 * Java narrows them without a cast.
	 */
	public final static byte getPreviousWeekday(
																							final int aWeekDay)
	{
		// Sunday and any value outside 1 to 7 both map to Saturday.
		switch (aWeekDay)
		{
			case (Calendar.MONDAY):
				return (Calendar.SUNDAY);
			case (Calendar.TUESDAY):
				return (Calendar.MONDAY);
			case (Calendar.WEDNESDAY):
				return (Calendar.TUESDAY);
			case (Calendar.THURSDAY):
				return (Calendar.WEDNESDAY);
			case (Calendar.FRIDAY):
				return (Calendar.THURSDAY);
			case (Calendar.SATURDAY):
				return (Calendar.FRIDAY);
			default:
				return (Calendar.SATURDAY);
		}
	}

	public final static int decrement(
																		final int aMonth)
	{
		// No wrap-around: month 1 becomes 0.
		return aMonth - 1;
	}

	public final static int increment(
																		final int aMonth)
	{
		// No wrap-around: month 12 becomes 13.
		return aMonth + 1;
	}

	public final static long addZoneOffset(
																					final long aTimeInMillis)
	{
		// Reads the default zone's offsets at the instant passed in, not at the current time.
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(aTimeInMillis);
		// Adds the raw zone offset plus any daylight-saving offset; with +1 h and a further +1 h
		// of DST, 7,200,000 ms are added.
		return aTimeInMillis + (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET));
	}

	public final static long convertFromZone(
																						final long aTimeInMillis,
																						final TimeZone aTimeZone)
	{
		final Calendar defaultZonedCalendar = Calendar.getInstance();
		final Calendar currentZonedCalendar = Calendar.getInstance(aTimeZone);

		currentZonedCalendar.setTimeInMillis(aTimeInMillis);
		// The target zone's offsets are taken at the given instant, while defaultZonedCalendar was
		// never set and so reflects the current moment.
		final int aCurrentZoneOffset = currentZonedCalendar.get(Calendar.ZONE_OFFSET) + currentZonedCalendar
						.get(Calendar.DST_OFFSET);

		// Adds the default offset minus the target zone's offset: default +1 h and zone -5 h add 6
		// h, or 21,600,000 ms.
		return aTimeInMillis + ((defaultZonedCalendar.get(Calendar.ZONE_OFFSET) + defaultZonedCalendar
						.get(Calendar.DST_OFFSET)) - aCurrentZoneOffset);
	}

	public final static long subtractZoneOffset(
																							final long aTimeInMillis)
	{
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(aTimeInMillis);
		// Mirror of addZoneOffset; because the offsets are read at the instant given, adding and
		// then subtracting can differ by the DST amount near a transition.
		return aTimeInMillis - (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET));
	}

	public final static long convertToZone(
																					final long aTimeInMillis,
																					final TimeZone aTimeZone)
	{
		final Calendar defaultZonedCalendar = Calendar.getInstance();
		final Calendar currentZonedCalendar = Calendar.getInstance(aTimeZone);

		currentZonedCalendar.setTimeInMillis(aTimeInMillis);
		final int aCurrentZoneOffset = currentZonedCalendar.get(Calendar.ZONE_OFFSET) + currentZonedCalendar
						.get(Calendar.DST_OFFSET);

		// Subtracts the same difference that convertFromZone adds, so the two undo each other as
		// long as both read the same offsets.
		return aTimeInMillis - ((defaultZonedCalendar.get(Calendar.ZONE_OFFSET) + defaultZonedCalendar
						.get(Calendar.DST_OFFSET)) - aCurrentZoneOffset);
	}

	public final static int getMonthIndex(
																				final String aMonthName)
	{
		// The name is upper-cased before lookup, so the case of the input does not matter as long
		// as the stored keys are upper-case.
		final Integer aValue = MONTH_INDEX_BY_NAME.get(aMonthName.toUpperCase());
		// Unknown names return -1 rather than throwing, so callers must test for it.
		if (aValue == null)
		{
			return -1;
		}

		return aValue.intValue();
	}

	public final static int getWeekdayIndex(
																					final String aWeekdayName)
	{
		final Integer aValue = WEEKDAY_INDEX_BY_NAME.get(aWeekdayName.toUpperCase());
		if (aValue == null)
		{
			return -1;
		}

		return aValue.intValue();
	}


	/**
	 * Created on first use by getTimeZoneAliases and then reused; aliases map one identifier
	 * straight to its replacement.
	 */
	private static HashMap<String, String> TIMEZONE_ALIASES;

	private static HashMap<String, String> getTimeZoneAliases()
	{
		// Built once, on the first call; later calls return the same map.
		if (TIMEZONE_ALIASES == null)
		{
			// Each put pairs an identifier with the one TimeZone should receive; several keys
			// share one value.
			TIMEZONE_ALIASES = new HashMap<String, String>(175);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[90], ENCODED_STRINGS[203]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[114], ENCODED_STRINGS[203]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[165], ENCODED_STRINGS[124]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[104], ENCODED_STRINGS[139]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[197], ENCODED_STRINGS[139]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[119], ENCODED_STRINGS[139]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[157], ENCODED_STRINGS[224]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[186], ENCODED_STRINGS[97]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[55], ENCODED_STRINGS[97]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[84], ENCODED_STRINGS[35]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[136], ENCODED_STRINGS[35]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[154], ENCODED_STRINGS[35]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[125], ENCODED_STRINGS[35]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[184], ENCODED_STRINGS[49]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[163], ENCODED_STRINGS[49]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[121], ENCODED_STRINGS[221]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[198], ENCODED_STRINGS[221]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[176], ENCODED_STRINGS[59]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[225], ENCODED_STRINGS[80]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[142], ENCODED_STRINGS[80]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[106], ENCODED_STRINGS[221]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[230], ENCODED_STRINGS[221]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[222], ENCODED_STRINGS[202]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[128], ENCODED_STRINGS[202]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[115], ENCODED_STRINGS[64]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[68], ENCODED_STRINGS[64]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[212], ENCODED_STRINGS[175]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[167], ENCODED_STRINGS[175]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[252], ENCODED_STRINGS[208]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[205], ENCODED_STRINGS[89]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[51], ENCODED_STRINGS[34]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[178], ENCODED_STRINGS[34]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[220], ENCODED_STRINGS[44]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[40], ENCODED_STRINGS[44]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[196], ENCODED_STRINGS[44]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[150], ENCODED_STRINGS[161]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[79], ENCODED_STRINGS[161]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[116], ENCODED_STRINGS[74]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[57], ENCODED_STRINGS[74]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[66], ENCODED_STRINGS[166]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[250], ENCODED_STRINGS[166]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[95], ENCODED_STRINGS[194]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[101], ENCODED_STRINGS[194]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[249], ENCODED_STRINGS[120]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[162], ENCODED_STRINGS[120]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[217], ENCODED_STRINGS[144]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[229], ENCODED_STRINGS[87]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[246], ENCODED_STRINGS[87]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[69], ENCODED_STRINGS[227]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[71], ENCODED_STRINGS[227]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[73], ENCODED_STRINGS[227]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[206], ENCODED_STRINGS[227]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[37], ENCODED_STRINGS[188]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[232], ENCODED_STRINGS[188]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[218], ENCODED_STRINGS[158]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[123], ENCODED_STRINGS[158]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[46], ENCODED_STRINGS[42]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[149], ENCODED_STRINGS[58]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[56], ENCODED_STRINGS[58]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[113], ENCODED_STRINGS[42]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[135], ENCODED_STRINGS[42]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[172], ENCODED_STRINGS[179]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[130], ENCODED_STRINGS[179]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[92], ENCODED_STRINGS[228]);

			// Key 98 is put again at the end of this block, and HashMap keeps that later value,
			// entry 92.
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[98], ENCODED_STRINGS[228]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[174], ENCODED_STRINGS[189]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[248], ENCODED_STRINGS[189]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[33], ENCODED_STRINGS[245]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[93], ENCODED_STRINGS[245]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[215], ENCODED_STRINGS[72]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[146], ENCODED_STRINGS[72]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[148], ENCODED_STRINGS[52]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[70], ENCODED_STRINGS[219]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[223], ENCODED_STRINGS[219]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[88], ENCODED_STRINGS[210]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[181], ENCODED_STRINGS[219]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[62], ENCODED_STRINGS[219]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[94], ENCODED_STRINGS[182]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[91], ENCODED_STRINGS[65]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[137], ENCODED_STRINGS[65]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[156], ENCODED_STRINGS[67]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[147], ENCODED_STRINGS[67]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[105], ENCODED_STRINGS[100]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[247], ENCODED_STRINGS[100]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[204], ENCODED_STRINGS[244]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[180], ENCODED_STRINGS[244]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[226], ENCODED_STRINGS[109]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[45], ENCODED_STRINGS[109]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[96], ENCODED_STRINGS[170]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[141], ENCODED_STRINGS[170]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[110], ENCODED_STRINGS[131]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[53], ENCODED_STRINGS[131]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[76], ENCODED_STRINGS[239]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[77], ENCODED_STRINGS[239]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[214], ENCODED_STRINGS[199]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[160], ENCODED_STRINGS[199]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[231], ENCODED_STRINGS[43]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[126], ENCODED_STRINGS[43]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[103], ENCODED_STRINGS[75]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[192], ENCODED_STRINGS[75]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[86], ENCODED_STRINGS[43]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[216], ENCODED_STRINGS[152]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[233], ENCODED_STRINGS[152]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[140], ENCODED_STRINGS[107]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[36], ENCODED_STRINGS[107]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[159], ENCODED_STRINGS[60]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[61], ENCODED_STRINGS[60]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[187], ENCODED_STRINGS[85]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[83], ENCODED_STRINGS[85]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[138], ENCODED_STRINGS[235]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[200], ENCODED_STRINGS[235]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[193], ENCODED_STRINGS[207]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[63], ENCODED_STRINGS[207]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[253], ENCODED_STRINGS[191]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[118], ENCODED_STRINGS[191]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[153], ENCODED_STRINGS[171]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[122], ENCODED_STRINGS[169]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[209], ENCODED_STRINGS[169]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[145], ENCODED_STRINGS[240]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[54], ENCODED_STRINGS[240]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[48], ENCODED_STRINGS[195]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[50], ENCODED_STRINGS[195]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[143], ENCODED_STRINGS[134]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[211], ENCODED_STRINGS[134]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[81], ENCODED_STRINGS[164]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[39], ENCODED_STRINGS[164]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[173], ENCODED_STRINGS[190]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[129], ENCODED_STRINGS[190]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[238], ENCODED_STRINGS[236]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[251], ENCODED_STRINGS[236]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[242], ENCODED_STRINGS[41]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[99], ENCODED_STRINGS[41]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[112], ENCODED_STRINGS[151]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[133], ENCODED_STRINGS[151]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[234], ENCODED_STRINGS[47]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[168], ENCODED_STRINGS[47]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[241], ENCODED_STRINGS[243]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[185], ENCODED_STRINGS[111]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[102], ENCODED_STRINGS[111]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[213], ENCODED_STRINGS[132]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[155], ENCODED_STRINGS[132]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[237], ENCODED_STRINGS[183]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[177], ENCODED_STRINGS[117]);

			TIMEZONE_ALIASES.put(ENCODED_STRINGS[38], ENCODED_STRINGS[117]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[127], ENCODED_STRINGS[201]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[82], ENCODED_STRINGS[201]);

			// Entry 92 is itself a key, but getTimeZone looks up only once, so identifiers mapped
			// here end at entry 92 and are not followed on to entry 228.
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[78], ENCODED_STRINGS[92]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[108], ENCODED_STRINGS[92]);
			TIMEZONE_ALIASES.put(ENCODED_STRINGS[98], ENCODED_STRINGS[92]);
		}

		return TIMEZONE_ALIASES;
	}

	public final static TimeZone getTimeZone(
																					String aTimeZoneId)
	{
		// A null identifier gives null, not a default zone.
		if (aTimeZoneId == null)
		{
			return null;
		}

		// Surrounding spaces are dropped before any matching, so " X " and "X" resolve the same
		// way.
		String aFinalTimeZoneId = aTimeZoneId.trim();

		// The position is found on an upper-cased copy but used to cut the original text, which
		// works while both have the same length; only the first occurrence is replaced.
		final int aAstPos = aFinalTimeZoneId.toUpperCase().indexOf(ENCODED_STRINGS[20]);
		if (aAstPos != -1)
		{
			final StringBuffer aBuffer = new StringBuffer();
			// Rebuilds the identifier as text before the entry 20 match, then entry 19, then the
			// rest after the match.
			aBuffer.append(aFinalTimeZoneId.substring(0, aAstPos));
			aBuffer.append(ENCODED_STRINGS[19]);
			aBuffer.append(aFinalTimeZoneId.substring(aAstPos + ENCODED_STRINGS[20].length(),
																								aFinalTimeZoneId.length()));
			aFinalTimeZoneId = aBuffer.toString();
		}

		// Lookup is exact and case-sensitive after the substitution above; identifiers without an
		// alias pass through unchanged.
		final String aTimeZoneAlias = getTimeZoneAliases().get(aFinalTimeZoneId);
		if (aTimeZoneAlias != null)
		{
			aFinalTimeZoneId = aTimeZoneAlias;
		}

		// java.util.TimeZone returns the GMT zone for an identifier it does not recognise, so an
		// unknown value yields GMT rather than null.
		return TimeZone.getTimeZone(aFinalTimeZoneId);
	}

	// First step of the string decoding: single-character strings get an extra XOR
	private static char[] toXorChars(
																	String aChars)
	{
		// toCharArray gives a fresh array, and decodeString then rewrites it in place, so the
		// string literal itself is never changed.
		final char[] aXorString = aChars.toCharArray();
		if (aXorString.length < 2)
		{
			aXorString[0] = (char) ((aXorString[0]) ^ 0x59);
		}
		return aXorString;
	}

	// Second step of the string decoding: XOR with a five-byte rolling key
	private static String decodeString(
																			char[] aChars)
	{
		// Rewrites the caller's array in place; the key used for each character depends only on
		// its index modulo 5.
		for (int i = 0, aint = aChars.length; i < aint; i++)
		{
			// The five XOR keys and the extra key in toXorChars must stay exactly as they are,
			// because each ENCODED_STRINGS entry and map key depends on them.
			switch (i % 5)
			{
				case 0:
					aChars[i] = (char) ((aChars[i]) ^ 0x34);
					break;
				case 1:
					aChars[i] = (char) (aChars[i] ^ 0x74);
					break;
				case 2:
					aChars[i] = (char) ((aChars[i]) ^ 0x40);
					break;
				case 3:
					aChars[i] = (char) ((aChars[i]) ^ 0x2F);
					break;
				default:
					aChars[i] = (char) ((aChars[i]) ^ 0x59);
					break;
			}
		}
		// Interning returns the pooled instance, so equal values from different parts of the table
		// share one String object.
		return (new String(aChars)).intern();
	}
}
