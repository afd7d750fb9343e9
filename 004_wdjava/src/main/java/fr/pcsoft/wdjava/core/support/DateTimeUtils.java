/*
 * Provides static date, time and duration helpers for the WDDate, WDHeure, WDDateHeure and WDDuree
 * types: pattern-driven formatting, differences between values, week, month and Easter
 * computations, time-zone offset shifts and name lookups. The formatting methods walk a pattern
 * string and expand tokens taken from the shared encodedStrings table, which every method reads
 * only by fixed index. Localised month and day names and the default date and time patterns come
 * from the caller's WDAppelContexte language manager. MessageBuilder messages serve as the
 * fallback for names. The helpers that adjust a WDDate change the argument itself when it reports
 * isVariableInterne, and work on a clone otherwise.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.WdConstants;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.DurationUnit;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Holds only static members; the mutable static references are defaultDateFormat,
 * defaultTimeFormat and the lazily built timeZoneAliases.
 */
public class DateTimeUtils {

	public static final int MILLIS_PER_SECOND = 1000;
	public static final int TEN = 10;
	/**
	 * TEN * 6 is 60, so this is 60,000 and the hour constant below is 3,600,000.
	 */
	public static final int MILLIS_PER_MINUTE = TEN * 6 * MILLIS_PER_SECOND;
	public static final int MILLIS_PER_HOUR = TEN * 6 * MILLIS_PER_MINUTE;
	/**
	 * 24 × 3,600,000 = 86,400,000 is computed in int before widening to long, and it still fits in
	 * an int.
	 */
	public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
	/**
	 * Equals 31 × MILLIS_PER_DAY, that is 31 × 86,400,000.
	 */
	public static final long MILLIS_PER_31_DAYS = 2678400000L;
	public static final long EPOCH_OFFSET_MILLIS = 977616000000L;

	/**
	 * Month lengths for a common year, January first. getDateDifference clones this array and sets
	 * February to 29 in a leap year, so the shared copy is never changed.
	 */
	private static final int[] DAYS_IN_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	/**
	 * Weekday numbers run from Monday = 1 to Sunday = 7, unlike java.util.Calendar where Sunday is
	 * 1; toCalendarDayOfWeek and fromCalendarDayOfWeek convert between the two schemes.
	 */
	public static final byte DAY_MONDAY = 1;
	public static final byte DAY_TUESDAY = DAY_MONDAY + 1;
	public static final byte DAY_WEDNESDAY = DAY_MONDAY + 2;
	public static final byte DAY_THURSDAY = DAY_MONDAY + 3;
	public static final byte DAY_FRIDAY = DAY_MONDAY + 4;
	public static final byte DAY_SATURDAY = DAY_MONDAY + 5;
	public static final byte DAY_SUNDAY = DAY_MONDAY + 6;
	/**
	 * Months are numbered from 1, unlike Calendar.MONTH, which starts at 0.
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
	 * Maps full month names, two keys per month, to 1..12. getLongMonthNumber uppercases its
	 * argument before the lookup, so only a key equal to an uppercased string can ever be found.
	 */
	protected static final Map<String, Integer> longMonthIndex;
	static {
		longMonthIndex = new HashMap<String, Integer>(20);
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JANUARY));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JANUARY));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_FEBRUARY));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_FEBRUARY));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_MARCH));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_MARCH));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_APRIL));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_APRIL));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_MAY));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_MAY));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JUNE));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JUNE));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JULY));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JULY));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_AUGUST));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_AUGUST));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_SEPTEMBER));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_SEPTEMBER));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_OCTOBER));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_OCTOBER));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_NOVEMBER));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_NOVEMBER));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_DECEMBER));
		longMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_DECEMBER));

	}

	/**
	 * Same scheme for abbreviated names, read by getShortMonthNumber. A lookup can only hit a key
	 * equal to the uppercased input, and a miss gives -1.
	 */
	protected static final Map<String, Integer> shortMonthIndex;
	static {
		shortMonthIndex = new HashMap<String, Integer>(60);
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JANUARY));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JANUARY));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_FEBRUARY));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_FEBRUARY));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_MARCH));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_MARCH));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_APRIL));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_APRIL));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_MAY));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_MAY));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JUNE));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JUNE));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JULY));
		shortMonthIndex.put(xorDecode(toXorChars("")), Integer
				.valueOf(MONTH_JULY));

	}

	/**
	 * endOfWeek uses this as the day number the week ends on.
	 */
	public static final int DAYS_IN_WEEK = 7;

	public static String defaultDateFormat = null;

	public static String defaultTimeFormat = null;

	/**
	 * Null until the first call to getTimeZoneAliases, which builds the map and keeps it for later
	 * calls.
	 */
	private static HashMap<String, String> timeZoneAliases;
	/**
	 * Every method reads this table by fixed index, so inserting, removing or reordering an entry
	 * shifts the meaning of every later index. Each entry is produced by xorDecode during class
	 * initialisation and is interned.
	 */
	private static final String[] encodedStrings = new String[] {
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };

	/**
	 * Rejects any date whose string form is not exactly eight characters before it asks
	 * WDDate.isValid. A value of another length is therefore invalid even if its fields would
	 * pass.
	 */
	public static final boolean isValidDate(final WDDate date) {

		if (date.getString().length() != 8) {
			return false;
		}

		return date.isValid();
	}

	/**
	 * Delegates to the shared CalendarFactory instance.
	 */
	public static boolean isLeapYear2(int year) {
		return CalendarFactory.getInstance().isLeapYear(year);
	}

	/**
	 * Returns date2.getInt() minus date1.getInt(), so the result is positive when date2 holds the
	 * larger value, and swapping the arguments flips the sign.
	 */
	public static final int daysBetween(WDDate date1, WDDate date2) {
		return date2.getInt() - date1.getInt();
	}

	public static String durationBetween(WDDateHeure dateHeureDebut,
			WDDateHeure dateHeureFin) {
		// The subtraction is end minus start, so an end before the start gives a negative WDDuree
		// and a '-' prefix.
		long duree = dateHeureFin.getTotalMillis() - dateHeureDebut.getTotalMillis();

		WDDuree wdDuree = new WDDuree(duree);
		StringBuffer sb = new StringBuffer(16);

		// Each part is multiplied by signe so that the numbers written after the sign character
		// are not negative when the WDDuree getters return negative parts for a negative duration.
		int signe = 1;
		if (wdDuree.isNegative()) {
			signe = -1;
			sb.append('-');
		} else {
			sb.append('+');
		}

		// The widths 7, 2, 2, 2 and 2 plus the one sign character add up to 16, the initial
		// capacity of the buffer.
		sb.append(CalendarFactory.padNumber(wdDuree.getDays() * signe, 7));
		sb.append(CalendarFactory.padNumber(wdDuree.getHours() * signe, 2));
		sb.append(CalendarFactory.padNumber(wdDuree.getMinutes() * signe, 2));

		sb.append(CalendarFactory.padNumber(wdDuree.getSeconds() * signe, 2));
		sb.append(CalendarFactory.padNumber(wdDuree.getHundredths() * signe, 2));

		return sb.toString();
	}

	public static int hoursBetween(WDHeure heureDebutHeure, WDHeure heureFinHeure) {

		// End minus start of the underlying getValeur().getInt() values.
		return heureFinHeure.getValeur().getInt()
				- heureDebutHeure.getValeur().getInt();
	}

	public static final String formatTime(WDHeure heure, String formatheure,
			boolean conserveSecondes) {

		String formatHeure;

		// A null or empty pattern returns an empty result before any language lookup.
		if ((formatheure == null) || formatheure.equals("")) {
			return "";
		}
		formatHeure = formatheure;
		// Table entry 0 acts as a marker that selects the language manager's default time pattern,
		// linguistic option (1, 0).
		if (formatHeure.equals(encodedStrings[0])) {
			formatHeure = WDAppelContexte.getContexte()
					.getLanguageManager().getOptionLinguistique(1, 0).toString();
		}

		int hour = heure.getHour();
		String format = formatHeure;
		// ampm starts as entry 40 and switches to entry 45 for hours of 12 and above.
		String ampm = encodedStrings[40];
		// The test searches the uppercased pattern for entry 44. When it is found, the hour is
		// turned into 12-hour form: 0 becomes 12, 12 stays 12, and 13..23 lose 12, so 15 becomes
		// 3.
		if (format.toUpperCase().indexOf(encodedStrings[44]) >= 0) {
			if (hour >= 12) {
				ampm = encodedStrings[45];
				hour = (hour > 12 ? hour - 12 : hour);
			} else if (hour == 0) {
				hour = 12;
			}
			format = StringComparator.replace(format, encodedStrings[44],
					ampm, 16);
		}
		// Each replacement runs on the output of the previous one, so text inserted earlier, such
		// as the marker above, is also scanned by the later replacements. The hour goes in at
		// width 2 for entry 41 and at width 1 for entry 43.
		format = StringComparator.replace(format, encodedStrings[41],
				CalendarFactory.padNumber(hour, 2), 16);
		format = StringComparator.replace(format, encodedStrings[43], CalendarFactory
				.padNumber(hour, 1)
				+ "", 16);
		// Minutes and seconds arrive already formatted from WDHeure's getMinuteString and
		// getSecondString.
		format = StringComparator.replace(format, encodedStrings[13], heure.getMinuteString(),
				16);
		format = StringComparator.replace(format, encodedStrings[42], heure.getSecondString(),
				16);
		// With conserveSecondes, the whole millisecond string replaces entry 39. Otherwise at most
		// its first two characters replace entry 46, so a string 123 becomes 12 and a
		// one-character string is used whole.
		if (conserveSecondes) {
			format = StringComparator.replace(format, encodedStrings[39], heure
					.getMillisecondString(), 16);
		} else {
			int nbCar = Math.min(heure.getMillisecondString().length(), 2);
			format = StringComparator.replace(format, encodedStrings[46],
					heure.getMillisecondString().substring(0, nbCar), 16);
		}

		return format;
	}

	/**
	 * Picks one of three paths by comparing the pattern with table entries 0, 20 and 19. The
	 * pattern must not be null, because equals is called on it.
	 */
	public static final String formatDateTime(final WDDateHeure dateHeure,
			final String formatdateheure) {
		String formatDate = null, formatHeure = null, formatDateHeure;
		formatDateHeure = formatdateheure;
		// Marker entry 0 formats the date and the time separately, each with its own
		// language-manager default, and joins them with a space. The time part drops full
		// milliseconds.
		if (formatDateHeure.equals(encodedStrings[0])) {
			formatDate = encodedStrings[0];
			formatHeure = encodedStrings[0];
			return formatDate(dateHeure.getPartieDate(), formatDate) + " "
					+ formatTime(dateHeure.getPartieHeure(), formatHeure, false);
		} else if (formatDateHeure.equals(encodedStrings[20])
				|| formatDateHeure.equals(encodedStrings[19])) {
			// sup9999 is true only for entry 19. Both entries use the same fixed date and time
			// patterns, entries 17 and 16, and keep full milliseconds.
			boolean sup9999 = false;

			if(formatDateHeure.equals(encodedStrings[19])){
				sup9999 = true;
			}
			// The default zone's offset in milliseconds at this instant, including any
			// daylight-saving shift.
			int decalage = TimeZone.getDefault().getOffset(
					dateHeure.getTimeInMillis());
			if (sup9999) {
				// For entry 19, the caller's dateHeure is shifted in place by the offset before
				// formatting, and no offset suffix is appended. The argument therefore stays
				// changed after the call.
				dateHeure.applyOffset(decalage);
			}
			String strTemp = formatDate(dateHeure.getPartieDate(),
					encodedStrings[17])
					+ ""
					+ formatTime(dateHeure.getPartieHeure(),
							encodedStrings[16], true);
			// Entry 20 leaves the value as it is and appends the offset unless the offset is zero.
			// Hours and minutes are written from absolute values. For -5,400,000 ms, -5,400,000 /
			// 3,600,000 is -1 and -90 % 60 is -30, so entry 18 receives 1 and 30.
			if (!sup9999 && decalage != 0) {
				String formatDecalage = String.format(
						Locale.getDefault(), encodedStrings[18],
						Integer.valueOf(Math
								.abs(decalage
										/ DateTimeUtils.MILLIS_PER_HOUR)),
						Integer.valueOf(Math
								.abs(decalage / DateTimeUtils.MILLIS_PER_MINUTE
										% 60)));
				String decal = (decalage >= 0 ? "" : "") + formatDecalage;
				return strTemp + decal;
			}
			return strTemp + "";
		} else {
			// Any other pattern goes through formatDate first, between two replaceAll calls that
			// map text to WdConstants.FORMAT_PLACEHOLDER and back, so the text hidden by the first
			// call survives date expansion. formatTime then expands the time tokens left in the
			// result.
			String traitementSSJ = StringComparator.replaceAll(formatDateHeure, "",
					WdConstants.FORMAT_PLACEHOLDER);

			String traitementJJ = StringComparator.replaceAll(
					formatDate(dateHeure.getPartieDate(), traitementSSJ),
					WdConstants.FORMAT_PLACEHOLDER, "");

			return formatTime(dateHeure.getPartieHeure(), traitementJJ, false);
		}

	}

	/**
	 * Scans the pattern from left to right, expands each recognised token into date text and
	 * copies any other character unchanged. The index i always advances by at least one, the
	 * length of what was consumed, so the loop ends.
	 */
	public static final String formatDate(final WDDate date,
			final String formatDate) {
		// Validity is checked before any token is expanded.
		date.checkValidity(true);
		StringBuffer sb = new StringBuffer("");
		String format = formatDate;

		// Entry 0 as the pattern selects the language manager's default date pattern, option (0,
		// 0).
		if (format.equals(encodedStrings[0])) {
			format = WDAppelContexte.getContexte()
					.getLanguageManager().getOptionLinguistique(0, 0).toString();
		}
		// Case-insensitive matching runs on this uppercased copy, while the characters copied to
		// the output and the case-sensitive matches come from format. The same index i is used in
		// both strings.
		String upperFormatDate = format.toUpperCase();

		// Scratch buffer filled with one repeated letter, so runs of 4, 3, 2 or 1 of that letter
		// can be built as strings.
		char[] car = new char[4];
		int i = 0;

		int len = format.length();
		while (i < len) {
			char letter = upperFormatDate.charAt(i);
			switch (letter) {
			// 'Y' and 'A' both stand for the year, and because the switch reads the uppercased
			// copy, lowercase letters match as well. Four in a row give the full year string, two
			// give its characters at positions 2 and 3, and a lone letter is copied.
			case 'Y':
			case 'A':
				Arrays.fill(car, letter);
				if (upperFormatDate.indexOf(new String(car, 0, 4), i) == i) {
					sb.append(date.getYearString());
					i += 4;
				} else if (upperFormatDate.indexOf(new String(car, 0, 2), i) == i) {
					// A four-character year string keeps its last two characters here.
					sb
							.append(date.getYearString().substring(2,
									4));
					i += 2;
				} else {
					sb.append(format.charAt(i));
					i++;
				}
				break;
			// Month tokens are tried longest first: four characters, then three, then two. Within
			// each length, the case-sensitive entries (10 and 11, 3 and 8) are tried before the
			// case-insensitive one (1, 7). An exact casing picks capitalised or uppercase output,
			// and any other casing gives the name as returned.
			case 'M':
				if (format.indexOf(encodedStrings[10], i) == i) {
					sb.append(StringComparator.capitalize(date
							.getMonthName()));
					i += 4;
				} else if (format.indexOf(encodedStrings[11], i) == i) {
					sb.append(date.getMonthName().toUpperCase());
					i += 4;
				} else if (upperFormatDate.indexOf(encodedStrings[1], i) == i) {
					sb.append(date.getMonthName());
					i += 4;
				} else if (format.indexOf(encodedStrings[3], i) == i) {
					sb.append(StringComparator.capitalize(date
							.getShortMonthName()));
					i += 3;
				} else if (format.indexOf(encodedStrings[8], i) == i) {
					sb.append(date.getShortMonthName().toUpperCase());
					i += 3;
				} else if (upperFormatDate.indexOf(encodedStrings[7], i) == i) {
					sb.append(date.getShortMonthName());
					i += 3;
				} else if (upperFormatDate.indexOf(encodedStrings[13], i) == i) {
					sb.append(date.getMonthString());
					i += 2;
				} else if (format.indexOf("", i) == i) {
					sb.append(date.getMonth());
					i++;
				} else {
					sb.append(format.charAt(i));
					i++;
				}
				break;
			// 'J' and 'D' both stand for the day. Four letters give the day name, three the short
			// name, two the day string and one the day number.
			case 'J':
			case 'D':
				Arrays.fill(car, letter);
				if (upperFormatDate.indexOf(new String(car, 0, 4), i) == i) {
					String jour = date.getDayName();

					// The exact casing of the run in the original pattern decides the output. A
					// match with entry 2 or 14 gives a capitalised name, a match with entry 12 or
					// 15 gives an uppercase name, and anything else gives the name unchanged.
					String jourExact = format.substring(i, i + 4);
					if (jourExact.equals(encodedStrings[2])
							|| jourExact.equals(encodedStrings[14])) {
						sb.append(StringComparator.capitalize(jour));
					} else if (jourExact.equals(encodedStrings[12])
							|| jourExact.equals(encodedStrings[15])) {
						sb.append(jour.toUpperCase());
					} else {
						sb.append(jour);
					}
					i += 4;
				} else if (upperFormatDate.indexOf(new String(car, 0, 3), i) == i) {
					String jour = date.getShortDayName();
					// Same casing rule for the three-letter run, compared against entries 5 and 6
					// or 4 and 9.
					String jourExact = format.substring(i, i + 3);
					if (jourExact.equals(encodedStrings[5])
							|| jourExact.equals(encodedStrings[6])) {
						sb.append(StringComparator.capitalize(jour));
					} else if (jourExact.equals(encodedStrings[4])
							|| jourExact.equals(encodedStrings[9])) {
						sb.append(jour.toUpperCase());
					} else {
						sb.append(jour);
					}
					i += 3;
				} else if (upperFormatDate.indexOf(new String(car, 0, 2), i) == i) {
					sb.append(date.getDayString());
					i += 2;
				} else if (format.indexOf(new String(car, 0, 1), i) == i) {
					sb.append(date.getDay());
					i += 1;
				} else {
					sb.append(format.charAt(i));
					i++;
				}
				break;
			case 'L':
				// Likewise, only an uppercase L in the pattern writes the weekday initial, taken
				// from getDayName and uppercased; a lowercase l is copied.
				if (format.charAt(i) == letter) {
					sb.append(
							getDayInitial(date.getDayOfWeek())
									.toUpperCase());
				} else {
					sb.append(format.charAt(i));
				}
				i++;
				break;
			default:
				sb.append(format.charAt(i));
				i++;
				break;
			}
		}
		return sb.toString();
	}

	/**
	 * Walks the pattern with a StringCharacterIterator and writes each duration part at its token.
	 * A '+' writes '-' for a negative duration and may set how many parts are shown. Letters are
	 * case-sensitive here, because the switch reads the original pattern, so lowercase letters are
	 * copied as literals.
	 */
	public static final String formatDuration(WDDuree duree,
			String format) {
		StringBuffer result = new StringBuffer("");
		int sign = 1;
		if (duree.isNegative())
			sign = -1;
		// number of parts to show, as given after '+'
		int maxParts = 0;
		// With maxParts at 0, hidden never becomes true and everything is written. Otherwise
		// hidden also suppresses literal characters until a later part sets it back, and once
		// partCount passes maxParts nothing resets it.
		int partCount = 0;
		// Records that a day token appeared earlier in the pattern, which decides how hours are
		// computed.
		boolean daysShown = false;
		boolean hidden = false;
		StringCharacterIterator iterator = new StringCharacterIterator(
				format);
		char current = iterator.first();
		for (int index = iterator.getIndex(); index < iterator
				.getEndIndex(); index = iterator.getIndex()) {
			switch (current) {
			// The digits right after '+' are read into maxParts. The iterator moves one step per
			// digit and then once more past the last, so +2 sets maxParts to 2. A '+' with no
			// digits leaves maxParts unchanged.
			case 43: // '+'
				if (sign < 0)
					result.append('-');
				int start = index + 1;
				int digitCount = 0;
				do {
					if (start + digitCount >= format.length()
							|| !Character.isDigit(format.charAt(start + digitCount)))
						break;
					digitCount++;
					iterator.next();
				} while (true);
				if (digitCount > 0) {
					String digits = format.substring(start, start + digitCount);
					maxParts = CalendarFactory.parseInt(digits);
				}
				current = iterator.next();
				break;

			case 74: // 'J'
				daysShown = true;
				int days = duree.getDays() * sign;
				// Part-limit rule shared by every token: once a limit is set, a zero part before
				// any part was counted is hidden without being counted. Any other part is counted
				// and hidden once the count exceeds the limit. With +2 and parts 0 days, 3 hours,
				// 5 minutes and 7 seconds in that order, the days are hidden and the hours (count
				// 1) and minutes (count 2) are shown. The seconds reach 3 and are hidden, and so
				// is everything after them.
				if (maxParts > 0 && partCount <= maxParts)
					if (days == 0 && partCount <= 0)
						hidden = true;
					else
						hidden = ++partCount > maxParts;
				if (!hidden)
					result.append(days);
				current = iterator.next();
				break;

			case 72: // 'H'
				// Only the two-character token at entry 41 counts as hours; any other 'H' is
				// copied.
				if (format.indexOf(encodedStrings[41], index) == index) {
					int hours = 0;
					// When no day token came earlier, a non-zero day part is folded into the hours
					// by taking the total in DurationUnit.HOUR, so the days are not lost.
					// Otherwise only the hour part is used.
					if (daysShown) {
						hours = duree.getHours()
								* sign;
					} else if (duree.getDays() != 0)
						hours = (int) duree.getTotal(DurationUnit.HOUR)
								* sign;
					else
						hours = duree.getHours()
								* sign;
					if (maxParts > 0 && partCount <= maxParts)
						if (hours == 0 && partCount <= 0)
							hidden = true;
						else
							hidden = ++partCount > maxParts;
					if (!hidden)
						result.append(CalendarFactory.padNumber(hours, 2));
					// setIndex skips past the two token characters and returns the character
					// there, which the next pass switches on.
					current = iterator.setIndex(index + 2);
					break;
				}
				if (!hidden)
					result.append(current);
				current = iterator.next();
				break;

			case 77: // 'M'
				// Minutes use the two-character token at entry 13, the same entry that formatDate
				// reads as the two-digit month and formatTime as minutes.
				if (format.indexOf(encodedStrings[13], index) == index) {
					int minutes = duree.getMinutes() * sign;
					if (maxParts > 0 && partCount <= maxParts)
						if (minutes == 0 && partCount <= 0)
							hidden = true;
						else
							hidden = ++partCount > maxParts;
					if (!hidden)
						result
								.append(CalendarFactory.padNumber(minutes, 2));
					current = iterator.setIndex(index + 2);
					break;
				}
				if (!hidden)
					result.append(current);
				current = iterator.next();
				break;

			case 83: // 'S'
				// Seconds use the two-character token at entry 42, with the same limit rule.
				if (format.indexOf(encodedStrings[42], index) == index) {
					int seconds = duree.getSeconds() * sign;
					if (maxParts > 0 && partCount <= maxParts)
						if (seconds == 0 && partCount <= 0)
							hidden = true;
						else
							hidden = ++partCount > maxParts;
					if (!hidden)
						result
								.append(CalendarFactory.padNumber(seconds, 2));
					current = iterator.setIndex(index + 2);
					break;
				}
				if (!hidden)
					result.append(current);
				current = iterator.next();
				break;

			case 76: // 'L'
				// The three-character entry 39 gives milliseconds at width 3. The two-character
				// entry 282 gives milliseconds divided by 10 at width 2, so 456 ms becomes 45. A
				// lone 'L' gives getTenths and does not take part in the part count.
				if (format.indexOf(encodedStrings[39], index) == index) {
					int millis = duree.getMilliseconds() * sign;
					if (maxParts > 0 && partCount <= maxParts)
						if (millis == 0 && partCount <= 0)
							hidden = true;
						else
							hidden = ++partCount > maxParts;
					if (!hidden)
						result.append(CalendarFactory.padNumber(millis, 3));
					current = iterator.setIndex(index + 3);
					break;
				}
				if (format.indexOf(encodedStrings[282], index) == index) {
					int hundredths = duree.getMilliseconds() * sign;
					if (maxParts > 0 && partCount <= maxParts)
						if (hundredths == 0 && partCount <= 0)
							hidden = true;
						else
							hidden = ++partCount > maxParts;
					if (!hidden)
						result.append(CalendarFactory.padNumber(hundredths / 10,
								2));
					current = iterator.setIndex(index + 2);
					break;
				}
				if (!hidden)
					result.append(String.valueOf(duree
							.getTenths()
							* sign));
				current = iterator.next();
				break;

			default:
				if (!hidden)
					result.append(current);
				current = iterator.next();
				break;
			}
		}

		return result.toString();
	}

	/**
	 * Each of these three methods takes new Date(), the current instant, once and formats it
	 * through CalendarFactory.
	 */
	public static final String getCurrentDateTime() {
		return CalendarFactory.formatDateTime(new Date());
	}

	public static final String getCurrentDate() {
		return CalendarFactory.formatDate(new Date());
	}

	/**
	 * Keeps the first eight characters of the timestamp text produced by
	 * CalendarFactory.formatTimestamp.
	 */
	public static final String getCurrentDateOnly() {
		return CalendarFactory.formatTimestamp(new Date())
				.substring(0, 8);
	}

	/**
	 * True only when all three tests pass: the value contains entry 48 or 50 or wholly matches
	 * regex entry 52 or 51; it contains entry 13; and it contains entry 49 or 53. Failing any one
	 * test returns false at once.
	 */
	public static final boolean isDateFormat(final String value) {

		if (((value.lastIndexOf(encodedStrings[48]) == -1) && !value
				.matches(encodedStrings[52]))
				&& ((value.lastIndexOf(encodedStrings[50]) == -1) && !value
						.matches(encodedStrings[51])))
			return false;
		if (value.indexOf(encodedStrings[13]) == -1)
			return false;
		if ((value.indexOf(encodedStrings[49]) == -1)
				&& (value.indexOf(encodedStrings[53]) == -1))
			return false;

		return true;
	}

	/**
	 * Finds the last occurrence of strSep in strToParse and copies the text at that same index
	 * from strToFind, up to strSep's length and cut off at the end of strToFind. An index at or
	 * past the end of strToFind gives an empty part. Example: strToParse xxYY, strSep YY,
	 * strToFind 1234 gives index 2, and 2 + 2 is not below 4, so the else branch takes 34.
	 */
	public static final String extractLastPart(final String strToFind,
			final String strToParse, final String strSep) {

		int index = strToParse.lastIndexOf(strSep);

		if (index != -1) {
			String partie = "";

			if (index < strToFind.length()) {
				if ((index + strSep.length()) < strToFind.length()) {
					partie = strToFind.substring(index, index
							+ strSep.length());
				} else {
					partie = strToFind.substring(index, strToFind.length());
				}

			}

			// When the separator equals entry 38 or 36, the part is read as a two-digit number and
			// given a prefix: entry 37 for values up to 50 and entry 35 above. So 34 takes entry
			// 37 and 51 takes entry 35.
			if ((strSep.compareTo(encodedStrings[38]) == 0
					|| strSep.compareTo(encodedStrings[36]) == 0)) {

				int anneesur2Chiffres = CalendarFactory.parseInt(partie);
				if (anneesur2Chiffres <= 50) {
					partie = encodedStrings[37] + partie;
				} else {
					partie = encodedStrings[35] + partie;
				}

			}

			return partie;
		}

		// When strSep does not occur, the result is empty and strToFind is never read.
		return "";

	}

	/**
	 * Year and month of a freshly constructed WDDate.
	 */
	public static final int getCurrentYear() {

		return ((new WDDate())).getYear();
	}

	public static final int getCurrentMonth() {

		return ((new WDDate())).getMonth();
	}

	/**
	 * An isVariableInterne date is changed and returned itself; any other date is cloned first, so
	 * the caller's value stays unchanged. firstDayOfYear, lastDayOfMonth, previousDay and
	 * endOfWeek follow the same rule.
	 */
	public static final WDDate firstDayOfMonth(final WDDate date) {
		WDDate ret = date;

		if (!((ret)).isVariableInterne()) {
			ret = (WDDate) ((ret)).getClone();
		}
		ret.setJour(1);
		return ret;
	}

	public static final WDDate firstDayOfYear(final WDDate date) {

		WDDate ret = date;

		if (!((ret)).isVariableInterne()) {
			ret = (WDDate) ((ret)).getClone();
		}
		ret.setJour(1);
		ret.setMois(1);
		return ret;
	}

	/**
	 * A month outside 1..12, such as 0 or 13, goes to WDErreurManager.raiseError with message
	 * entry 47 before the date is built. Allocator.allocate(24) supplies the new object, which is
	 * cast to WDDate.
	 */
	public static final WDDate newFirstDayOfMonth(final int annee,
			final int mois) {
		int currentMois = mois;
		if (currentMois < 1 || currentMois > 12) {
			WDErreurManager.raiseError(MessageBuilder
					.format(encodedStrings[47], new String[0]));
		}

		WDDate retVal = (WDDate) Allocator.allocate(24);
		retVal.setAnnee(annee);
		retVal.setMois(currentMois);
		retVal.setJour(1);
		return retVal;
	}

	/**
	 * The year gets no range check here, just as in newFirstDayOfMonth, which checks only the
	 * month.
	 */
	public static final WDDate newFirstDayOfYear(final int annee) {

		WDDate retVal = (WDDate) Allocator.allocate(24);
		retVal.setAnnee(annee);
		retVal.setMois(1);
		retVal.setJour(1);
		return retVal;
	}

	public static final WDDate lastDayOfMonth(final WDDate date) {
		WDDate ret = date;

		if (!((ret)).isVariableInterne()) {
			ret = (WDDate) ((ret)).getClone();
		}
		// The day is set to 31 whatever the month, and WDDate.setJour decides how a shorter month
		// ends up.
		ret.setJour(31);
		return ret;
	}

	/**
	 * Same month check as newFirstDayOfMonth, then day 31 through setJour.
	 */
	public static final WDDate newLastDayOfMonth(final int annee,
			final int mois) {
		int currentMois = mois;
		if (currentMois < 1 || currentMois > 12) {
			WDErreurManager.raiseError(MessageBuilder
					.format(encodedStrings[47], new String[0]));
		}

		WDDate retVal = (WDDate) Allocator.allocate(24);
		retVal.setAnnee(annee);
		retVal.setMois(currentMois);
		retVal.setJour(31);
		return retVal;
	}

	/**
	 * Steps back getDayOfWeek() - 1 days through opDecProp on the day property. If getDayOfWeek
	 * uses this class's Monday = 1 numbering, a Thursday (4) moves back 3 days to the Monday of
	 * its week, and a Monday stays put.
	 */
	public static final WDDate previousDay(final WDDate date) {
		WDDate ret = date;

		if (!((ret)).isVariableInterne()) {
			ret = (WDDate) ((ret)).getClone();
		}

		int tmp = ((ret.getDayOfWeek()));

		ret.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier4(tmp - 1));
		return ret;
	}

	/**
	 * Steps forward DAYS_IN_WEEK - getDayOfWeek() days. With Monday = 1, a Monday moves 6 days
	 * ahead and a Sunday (7) does not move.
	 */
	public static final WDDate endOfWeek(final WDDate date) {
		WDDate ret = date;

		if (!((ret)).isVariableInterne()) {
			ret = (WDDate) ((ret)).getClone();
		}

		int tmp = ret.getDayOfWeek();

		ret.opIncProp(EWDPropriete.PROP_JOUR,
				new WDEntier4(DAYS_IN_WEEK - tmp));
		return ret;
	}

	/**
	 * Builds a Calendar in the default zone and locale at the current time and moves it to 1
	 * January of annee. It then adds an offset that reaches a Monday, plus seven days for each
	 * week after the first.
	 */
	public static final WDDate getWeekDate(final int semaine,
			final int annee, boolean firstDay) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, annee);
		cal.set(Calendar.DAY_OF_YEAR, 1);
		int jourPremierJour = cal.get(Calendar.DAY_OF_WEEK);

		int decalagePremierJourAnnee = 0;
		// Offsets by the weekday of 1 January: Monday 0 through the default branch, Sunday +1,
		// Saturday +2, Friday +3. Tuesday, Wednesday and Thursday go back 1, 2 or 3 days when
		// firstDay is true and forward 6, 5 or 4 days when it is false. With firstDay true, week 1
		// starts on the Monday of the week that holds 1 January when that day falls Monday to
		// Thursday. With firstDay false, it always starts on the first Monday on or after 1
		// January.
		switch (jourPremierJour) {
		case Calendar.SUNDAY: {
			decalagePremierJourAnnee = 1;
			break;
		}
		default: {
			decalagePremierJourAnnee = 0;
			break;
		}
		case Calendar.TUESDAY: {
			if (firstDay == true) {
				decalagePremierJourAnnee = -1;
			} else {
				decalagePremierJourAnnee = 6;
			}
			break;
		}
		case Calendar.WEDNESDAY: {
			if (firstDay == true) {
				decalagePremierJourAnnee = -2;
			} else {
				decalagePremierJourAnnee = 5;
			}
			break;
		}
		case Calendar.THURSDAY: {
			if (firstDay == true) {
				decalagePremierJourAnnee = -3;
			} else {
				decalagePremierJourAnnee = 4;
			}
			break;
		}
		case Calendar.FRIDAY: {
			decalagePremierJourAnnee = 3;
			break;
		}
		case Calendar.SATURDAY: {
			decalagePremierJourAnnee = 2;
			break;
		}

		}

		// Example: 1 January on a Wednesday, semaine 3, firstDay true gives -2 + 2 × 7 = 12, so
		// the result is day 13 of the year, a Monday.
		int total = decalagePremierJourAnnee + (semaine - 1) * 7;
		cal.add(Calendar.DAY_OF_YEAR, total);
		// The Calendar keeps the current time of day, and the date reaches
		// Allocator.allocateWithValue as text from CalendarFactory.formatDateTime.
		WDDate wDWeekDate = (WDDate) Allocator.allocateWithValue(
				24,
				CalendarFactory.formatDateTime(cal.getTime()));

		return wDWeekDate;
	}

	/**
	 * Returns empty for the years computeEaster refuses. Otherwise it writes the year, then the
	 * month and the day, each passed to padNumber with width 2.
	 */
	public static String getEasterDate(final int y) {

		short[] dateEaster = computeEaster(y);

		if (dateEaster == null)
			return "";

		StringBuffer strBuf = new StringBuffer(8);
		strBuf.append(dateEaster[0]); // ANNEE
		strBuf.append(CalendarFactory.padNumber(dateEaster[1], 2)); // Month
		strBuf.append(CalendarFactory.padNumber(dateEaster[2], 2)); // Day
		return strBuf.toString();
	}

	/**
	 * Computes Easter Sunday in the Gregorian calendar for years 1584..9999 only; 1583 itself is
	 * refused, and any year outside the range gives null.
	 */
	static short[] computeEaster(final int year) {

		if (year <= 1583 || year > 9999)
			return null;

		// a is the golden number, 1..19, and b is the century number plus one. c and d are the
		// solar and lunar century corrections, and e serves the weekday step below.
		int a = year % 19 + 1;
		int b = year / 100 + 1;
		int c = 3 * b / 4 - 12;
		int d = (8 * b + 5) / 25 - 5;
		int e = 5 * year / 4 - c - 10;
		// h is the epact, 0..29. The two adjustments raise it by one from 24, or from 25 when a >
		// 11, which moves the full moon below one day earlier.
		int h = (11 * a + 20 + d - c) % 30;
		if ((h == 25 && a > 11) || h == 24)
			h++;
		// l is the full moon counted as a day of March, 21..49 after the wrap. m is the Sunday
		// after it, 1 to 7 days later, so any value above 31 is a day in April.
		int l = 44 - h;
		if (l < 21)
			l = l + 30;
		// Trace for 2000: a 6, b 21, c 3, d 1, e 2487, and h = 84 % 30 = 24, raised to 25. l is
		// 19, wrapped to 49, and m = 56 - 2536 % 7 = 54, which becomes month 4, day 23.
		int m = l + 7 - ((l + e) % 7);
		int month = 3;
		if (m > 31) {
			m = m - 31;
			month = 4;
		}
		return new short[] { (short) year, (short) month, (short) m };

	}

	/**
	 * Returns the years, months and days between two valid dates as 4 + 2 + 2 padded digits. The
	 * result is empty when either date is invalid, when date2 is before date1, or when the parts
	 * exceed 9999 years, 11 months or 30 days.
	 */
	public static final String getDateDifference(WDDate date1,
			WDDate date2) {
		if (date1.isValid() && date2.isValid()) {
			if (date2.opInf(date1)) {
				return "";
			}

			int annees = date2.getYear() - date1.getYear();
			int jours = 0;
			int mois = 0;

			// A negative month difference borrows one year.
			if (date2.getMonth() >= date1.getMonth()) {
				mois = date2.getMonth() - date1.getMonth();
			} else {
				annees--;
				mois = 12 - date1.getMonth() + date2.getMonth();
			}

			// A negative day difference borrows the length of the month before date2's month, with
			// January wrapping to December, and February counts 29 days when date2's year is a
			// leap year. It then removes one month, or one year when the month count is zero.
			// Example in a common year: day 20 of month 1 to day 5 of month 3 gives 2 months, then
			// 28 - 20 + 5 = 13 days and 1 month.
			if (date2.getDay() >= date1.getDay()) {
				jours = date2.getDay() - date1.getDay();
			} else {
				int moisNbJours = (date2.getMonth() - 1);
				if (moisNbJours == 0) {
					moisNbJours = 12;
				}
				// Cloned so that the leap-year change leaves the shared table intact.
				int[] nbJoursParMois = DAYS_IN_MONTH.clone();

				boolean annee_bissextile = (date2.isLeapYear());
				if (annee_bissextile) {
					nbJoursParMois[1] = 29;
				}
				jours = nbJoursParMois[moisNbJours - 1] - date1.getDay()
						+ date2.getDay();

				if (mois != 0) {
					mois--;
				} else {
					annees--;
					mois = 11;
				}
			}

			if (annees <= 9999 && mois < 12 && jours < 31) {
				StringBuffer strBuf = new StringBuffer(8);
				strBuf.append(CalendarFactory.padNumber(annees, 4)); // Année
				strBuf.append(CalendarFactory.padNumber(mois, 2)); // Month
				strBuf.append(CalendarFactory.padNumber(jours, 2)); // Day
				return strBuf.toString();
			} else {
				return "";
			}
		}
		return "";
	}

	/**
	 * Reads the language manager's option (4, 0), splits it with StringComparator.split, and
	 * returns item mois - 1 when the list is long enough. Otherwise it returns a MessageBuilder
	 * message keyed by a table entry. A month outside 1..12 gives an empty string.
	 */
	public static final String getMonthName(final int mois) {
		Object optionLingu = WDAppelContexte.getContexte()
				.getLanguageManager().getOptionLinguistique(4, 0);
		String[] valeurs = null;

		valeurs = (optionLingu != null ? StringComparator
				.split(optionLingu.toString()) : null);

		switch (mois) {
		case 1:
			return (valeurs != null && valeurs.length >= 1) ? valeurs[0]
					: MessageBuilder.getMessage(encodedStrings[31], new String[0]);
		case 2:
			return (valeurs != null && valeurs.length >= 2) ? valeurs[1]
					: MessageBuilder.getMessage(encodedStrings[22], new String[0]);
		case 3:
			return (valeurs != null && valeurs.length >= 3) ? valeurs[2]
					: MessageBuilder.getMessage(encodedStrings[23], new String[0]);
		case 4:
			return (valeurs != null && valeurs.length >= 4) ? valeurs[3]
					: MessageBuilder.getMessage(encodedStrings[26], new String[0]);
		case 5:
			return (valeurs != null && valeurs.length >= 5) ? valeurs[4]
					: MessageBuilder.getMessage(encodedStrings[21], new String[0]);
		case 6:
			return (valeurs != null && valeurs.length >= 6) ? valeurs[5]
					: MessageBuilder.getMessage(encodedStrings[28], new String[0]);
		case 7:
			return (valeurs != null && valeurs.length >= 7) ? valeurs[6]
					: MessageBuilder.getMessage(encodedStrings[29], new String[0]);
		case 8:
			return (valeurs != null && valeurs.length >= 8) ? valeurs[7]
					: MessageBuilder.getMessage(encodedStrings[27], new String[0]);
		case 9:
			return (valeurs != null && valeurs.length >= 9) ? valeurs[8]
					: MessageBuilder.getMessage(encodedStrings[32], new String[0]);
		case 10:
			return (valeurs != null && valeurs.length >= 10) ? valeurs[9]
					: MessageBuilder.getMessage(encodedStrings[24], new String[0]);
		case 11:
			return (valeurs != null && valeurs.length >= 11) ? valeurs[10]
					: MessageBuilder.getMessage(encodedStrings[25], new String[0]);
		case 12:
			return (valeurs != null && valeurs.length >= 12) ? valeurs[11]
					: MessageBuilder.getMessage(encodedStrings[30], new String[0]);
		}
		return "";
	}

	/**
	 * Takes the first three characters of the full name, or four for months 6 and 7 when
	 * Application.getInstance().getLanguage() is 5. A name no longer than that is returned whole.
	 */
	public static final String getShortMonthName(final int mois) {
		String moisName = getMonthName(mois);
		String shortMois = moisName;
		if ((Application.getInstance().getLanguage() == 5)
				&& (mois == 6 || mois == 7)) {
			shortMois = moisName.length() > 4 ? moisName.substring(0, 4)
					+ "" : moisName;
		} else {
			shortMois = moisName.length() > 3 ? moisName.substring(0, 3)
					+ "" : moisName;
		}
		return shortMois;
	}

	/**
	 * Same lookup as getMonthName, using option (3, 0) and days 1..7; any other value gives an
	 * empty string.
	 */
	public static final String getDayName(final int jour) {

		Object optionLingu = WDAppelContexte.getContexte()
				.getLanguageManager().getOptionLinguistique(3, 0);
		String[] valeurs = null;

		valeurs = (optionLingu != null ? StringComparator
				.split(optionLingu.toString()) : null);

		switch (jour) {
		case 1:
			return (valeurs != null && valeurs.length >= 1) ? valeurs[0]
					: MessageBuilder.getMessage(encodedStrings[279], new String[0]);
		case 2:
			return (valeurs != null && valeurs.length >= 2) ? valeurs[1]
					: MessageBuilder.getMessage(encodedStrings[281], new String[0]);
		case 3:
			return (valeurs != null && valeurs.length >= 3) ? valeurs[2]
					: MessageBuilder.getMessage(encodedStrings[276], new String[0]);
		case 4:
			return (valeurs != null && valeurs.length >= 4) ? valeurs[3]
					: MessageBuilder.getMessage(encodedStrings[280], new String[0]);
		case 5:
			return (valeurs != null && valeurs.length >= 5) ? valeurs[4]
					: MessageBuilder.getMessage(encodedStrings[278], new String[0]);
		case 6:
			return (valeurs != null && valeurs.length >= 6) ? valeurs[5]
					: MessageBuilder.getMessage(encodedStrings[275], new String[0]);
		case 7:
			return (valeurs != null && valeurs.length >= 7) ? valeurs[6]
					: MessageBuilder.getMessage(encodedStrings[277], new String[0]);
		}

		return "";
	}

	/**
	 * First three characters of the day name, or the whole name when it has three characters or
	 * fewer. The suffix chosen by point is appended only when the name is shortened.
	 */
	public static final String getShortDayName(final int jour,
			boolean point) {

		String dayName = getDayName(jour);
		String shortJour = dayName;
		shortJour = dayName.length() > 3 ? dayName.substring(0, 3)
				+ (point ? "" : "")
				: dayName;
		return shortJour;
	}

	/**
	 * First character of the day name; a name of zero or one character is returned as it is.
	 */
	public static final String getDayInitial(final int jour) {
		String dayName = getDayName(jour);
		String initJour = dayName;
		initJour = dayName.length() > 1 ? dayName.substring(0, 1) : dayName;

		return initJour;
	}

	/**
	 * Example: DAY_MONDAY (1) maps to Calendar.MONDAY (2), and any value outside 1..7 falls back
	 * to Calendar.SUNDAY.
	 */
	public static final int toCalendarDayOfWeek(final int day) {
		int jour = Calendar.SUNDAY;

		switch (day) {
		case DAY_FRIDAY:
			jour = Calendar.FRIDAY;
			break;
		case DAY_MONDAY:
			jour = Calendar.MONDAY;
			break;
		case DAY_SATURDAY:
			jour = Calendar.SATURDAY;
			break;
		case DAY_SUNDAY:
			jour = Calendar.SUNDAY;
			break;
		case DAY_THURSDAY:
			jour = Calendar.THURSDAY;
			break;
		case DAY_TUESDAY:
			jour = Calendar.TUESDAY;
			break;
		case DAY_WEDNESDAY:
			jour = Calendar.WEDNESDAY;
			break;

		}
		return jour;
	}

	/**
	 * Inverse mapping: Calendar.SUNDAY (1) becomes DAY_SUNDAY (7), and an unknown value also gives
	 * DAY_SUNDAY.
	 */
	public static final byte fromCalendarDayOfWeek(final int day) {
		byte jour = DAY_SUNDAY;

		switch (day) {
		case Calendar.FRIDAY:
			jour = DAY_FRIDAY;
			break;
		case Calendar.MONDAY:
			jour = DAY_MONDAY;
			break;
		case Calendar.SATURDAY:
			jour = DAY_SATURDAY;
			break;
		case Calendar.SUNDAY:
			jour = DAY_SUNDAY;
			break;
		case Calendar.THURSDAY:
			jour = DAY_THURSDAY;
			break;
		case Calendar.TUESDAY:
			jour = DAY_TUESDAY;
			break;
		case Calendar.WEDNESDAY:
			jour = DAY_WEDNESDAY;
			break;

		}
		return jour;
	}

	/**
	 * Plain int arithmetic: decrementing Integer.MIN_VALUE wraps to Integer.MAX_VALUE, and
	 * increment wraps the other way.
	 */
	public static final int decrement(final int valeur) {
		return valeur - 1;
	}

	public static final int increment(final int valeur) {
		return valeur + 1;
	}

	/**
	 * Adds the default zone's total offset, zone plus daylight saving, in force at timestamp. For
	 * a zone one hour ahead of UTC with no daylight saving, that adds 3,600,000 ms.
	 */
	public static final long utcToLocal(final long timestamp) {

		Calendar calendar = Calendar.getInstance();

		calendar.setTimeInMillis(timestamp);
		int offset = calendar.get(Calendar.DST_OFFSET)
				+ calendar.get(Calendar.ZONE_OFFSET);

		return timestamp + offset;
	}

	/**
	 * Shifts a timestamp by the default-zone offset minus the offset of tz. The tz offset is read
	 * at timestamp, but caledarSource is never set, so the default-zone offset is the one in force
	 * at the current time. Example: tz at +2 h and a default zone at +1 h give timestamp -
	 * 3,600,000.
	 */
	public static final long timeZoneToLocal(final long timestamp , TimeZone tz) {

		Calendar caledarSource = Calendar.getInstance();
		Calendar caledar = Calendar.getInstance(tz);
		caledar.setTimeInMillis(timestamp);

		int offsetSource = caledar.get(Calendar.DST_OFFSET)
				+ caledar.get(Calendar.ZONE_OFFSET);
		int offsetCurrent = caledarSource.get(Calendar.DST_OFFSET)
				+ caledarSource.get(Calendar.ZONE_OFFSET);
		
		return timestamp + (offsetCurrent - offsetSource);
		
	}
	
	/**
	 * Subtracts the default zone's offset, read by treating timestamp itself as the instant. This
	 * undoes utcToLocal whenever both instants share the same offset.
	 */
	public static final long localToUtc(final long timestamp) {

		Calendar calendar = Calendar.getInstance();

		calendar.setTimeInMillis(timestamp);
		int offset = calendar.get(Calendar.DST_OFFSET)
				+ calendar.get(Calendar.ZONE_OFFSET);

		return timestamp - offset;
	}
	/**
	 * Mirror of timeZoneToLocal: it reads the same two offsets but subtracts their difference
	 * instead of adding it. Applying one after the other with the same tz restores the timestamp
	 * while the offsets stay the same.
	 */
	public static final long localToTimeZone(final long timestamp , TimeZone tz) {

		Calendar caledarSource = Calendar.getInstance();
		Calendar caledar = Calendar.getInstance(tz);
		caledar.setTimeInMillis(timestamp);

		int offsetSource = caledar.get(Calendar.DST_OFFSET)
				+ caledar.get(Calendar.ZONE_OFFSET);
		int offsetCurrent = caledarSource.get(Calendar.DST_OFFSET)
				+ caledarSource.get(Calendar.ZONE_OFFSET);
		
		return timestamp - (offsetCurrent - offsetSource);
		
	}

	/**
	 * Uppercases the argument and returns the month number 1..12 from longMonthIndex, or -1 when
	 * the name is not a key.
	 */
	public static final int getLongMonthNumber(final String mois) {
		Integer moisindex = longMonthIndex.get(mois.toUpperCase());
		return (moisindex == null) ? -1 : moisindex.intValue();
	}

	/**
	 * Same lookup against shortMonthIndex.
	 */
	public static final int getShortMonthNumber(final String mois) {
		Integer moisindex = shortMonthIndex.get(mois.toUpperCase());
		return (moisindex == null) ? -1 : moisindex.intValue();
	}

	/**
	 * Fills the map on the first call only. Each put pairs an alias entry with a target entry, and
	 * several aliases share one target. Entry 271 is put twice, so its later value, entry 199,
	 * replaces entry 66.
	 */
	private static HashMap<String, String> getTimeZoneAliases() {

		if (timeZoneAliases == null) {
			timeZoneAliases = new HashMap<String, String>(175);
			timeZoneAliases.put(encodedStrings[82], encodedStrings[117]);
			timeZoneAliases.put(encodedStrings[200], encodedStrings[117]);
			timeZoneAliases.put(encodedStrings[163], encodedStrings[223]);
			timeZoneAliases.put(encodedStrings[67], encodedStrings[205]);
			timeZoneAliases.put(encodedStrings[203], encodedStrings[205]);
			timeZoneAliases.put(encodedStrings[182], encodedStrings[205]);
			timeZoneAliases.put(encodedStrings[125], encodedStrings[216]);
			timeZoneAliases.put(encodedStrings[161], encodedStrings[127]);
			timeZoneAliases.put(encodedStrings[254], encodedStrings[127]);
			timeZoneAliases.put(encodedStrings[135], encodedStrings[72]);
			timeZoneAliases.put(encodedStrings[204], encodedStrings[72]);
			timeZoneAliases.put(encodedStrings[167], encodedStrings[72]);
			timeZoneAliases.put(encodedStrings[141], encodedStrings[72]);
			timeZoneAliases.put(encodedStrings[80], encodedStrings[230]);
			timeZoneAliases.put(encodedStrings[184], encodedStrings[230]);
			timeZoneAliases.put(encodedStrings[102], encodedStrings[60]);
			timeZoneAliases.put(encodedStrings[178], encodedStrings[60]);
			timeZoneAliases.put(encodedStrings[71], encodedStrings[155]);
			timeZoneAliases.put(encodedStrings[95], encodedStrings[250]);
			timeZoneAliases.put(encodedStrings[202], encodedStrings[250]);
			timeZoneAliases.put(encodedStrings[85], encodedStrings[60]);
			timeZoneAliases.put(encodedStrings[83], encodedStrings[60]);
			timeZoneAliases.put(encodedStrings[69], encodedStrings[140]);
			timeZoneAliases.put(encodedStrings[105], encodedStrings[140]);
			timeZoneAliases.put(encodedStrings[218], encodedStrings[224]);
			timeZoneAliases.put(encodedStrings[165], encodedStrings[224]);
			timeZoneAliases.put(encodedStrings[93], encodedStrings[265]);
			timeZoneAliases.put(encodedStrings[152], encodedStrings[265]);
			timeZoneAliases.put(encodedStrings[239], encodedStrings[142]);
			timeZoneAliases.put(encodedStrings[157], encodedStrings[212]);
			timeZoneAliases.put(encodedStrings[92], encodedStrings[194]);
			timeZoneAliases.put(encodedStrings[132], encodedStrings[194]);
			timeZoneAliases.put(encodedStrings[251], encodedStrings[246]);
			timeZoneAliases.put(encodedStrings[111], encodedStrings[246]);
			timeZoneAliases.put(encodedStrings[267], encodedStrings[246]);
			timeZoneAliases.put(encodedStrings[114], encodedStrings[159]);
			timeZoneAliases.put(encodedStrings[54], encodedStrings[159]);
			timeZoneAliases.put(encodedStrings[259], encodedStrings[65]);
			timeZoneAliases.put(encodedStrings[272], encodedStrings[65]);
			timeZoneAliases.put(encodedStrings[258], encodedStrings[170]);
			timeZoneAliases.put(encodedStrings[89], encodedStrings[170]);
			timeZoneAliases.put(encodedStrings[206], encodedStrings[73]);
			timeZoneAliases.put(encodedStrings[99], encodedStrings[73]);
			timeZoneAliases.put(encodedStrings[156], encodedStrings[96]);
			timeZoneAliases.put(encodedStrings[225], encodedStrings[96]);
			timeZoneAliases.put(encodedStrings[264], encodedStrings[173]);
			timeZoneAliases.put(encodedStrings[134], encodedStrings[138]);
			timeZoneAliases.put(encodedStrings[195], encodedStrings[138]);
			timeZoneAliases.put(encodedStrings[84], encodedStrings[149]);
			timeZoneAliases.put(encodedStrings[270], encodedStrings[149]);
			timeZoneAliases.put(encodedStrings[133], encodedStrings[149]);
			timeZoneAliases.put(encodedStrings[153], encodedStrings[149]);
			timeZoneAliases.put(encodedStrings[56], encodedStrings[107]);
			timeZoneAliases.put(encodedStrings[129], encodedStrings[107]);
			timeZoneAliases.put(encodedStrings[76], encodedStrings[104]);
			timeZoneAliases.put(encodedStrings[57], encodedStrings[104]);
			timeZoneAliases.put(encodedStrings[112], encodedStrings[193]);
			timeZoneAliases.put(encodedStrings[269], encodedStrings[166]);
			timeZoneAliases.put(encodedStrings[236], encodedStrings[166]);
			timeZoneAliases.put(encodedStrings[146], encodedStrings[193]);
			timeZoneAliases.put(encodedStrings[74], encodedStrings[193]);
			timeZoneAliases.put(encodedStrings[253], encodedStrings[110]);
			timeZoneAliases.put(encodedStrings[94], encodedStrings[110]);
			timeZoneAliases.put(encodedStrings[199], encodedStrings[66]);
			timeZoneAliases.put(encodedStrings[271], encodedStrings[66]);
			timeZoneAliases.put(encodedStrings[126], encodedStrings[256]);
			timeZoneAliases.put(encodedStrings[172], encodedStrings[256]);
			timeZoneAliases.put(encodedStrings[188], encodedStrings[273]);
			timeZoneAliases.put(encodedStrings[208], encodedStrings[273]);
			timeZoneAliases.put(encodedStrings[210], encodedStrings[150]);
			timeZoneAliases.put(encodedStrings[68], encodedStrings[150]);
			timeZoneAliases.put(encodedStrings[183], encodedStrings[63]);
			timeZoneAliases.put(encodedStrings[75], encodedStrings[144]);
			timeZoneAliases.put(encodedStrings[181], encodedStrings[144]);
			timeZoneAliases.put(encodedStrings[274], encodedStrings[88]);
			timeZoneAliases.put(encodedStrings[229], encodedStrings[144]);
			timeZoneAliases.put(encodedStrings[263], encodedStrings[144]);
			timeZoneAliases.put(encodedStrings[245], encodedStrings[226]);
			timeZoneAliases.put(encodedStrings[137], encodedStrings[131]);
			timeZoneAliases.put(encodedStrings[252], encodedStrings[131]);
			timeZoneAliases.put(encodedStrings[176], encodedStrings[222]);
			timeZoneAliases.put(encodedStrings[255], encodedStrings[222]);
			timeZoneAliases.put(encodedStrings[214], encodedStrings[185]);
			timeZoneAliases.put(encodedStrings[191], encodedStrings[185]);
			timeZoneAliases.put(encodedStrings[192], encodedStrings[147]);
			timeZoneAliases.put(encodedStrings[145], encodedStrings[147]);
			timeZoneAliases.put(encodedStrings[240], encodedStrings[162]);
			timeZoneAliases.put(encodedStrings[79], encodedStrings[162]);
			timeZoneAliases.put(encodedStrings[189], encodedStrings[249]);
			timeZoneAliases.put(encodedStrings[97], encodedStrings[249]);
			timeZoneAliases.put(encodedStrings[87], encodedStrings[113]);
			timeZoneAliases.put(encodedStrings[128], encodedStrings[113]);
			timeZoneAliases.put(encodedStrings[58], encodedStrings[123]);
			timeZoneAliases.put(encodedStrings[266], encodedStrings[123]);
			timeZoneAliases.put(encodedStrings[130], encodedStrings[154]);
			timeZoneAliases.put(encodedStrings[238], encodedStrings[154]);
			timeZoneAliases.put(encodedStrings[168], encodedStrings[115]);
			timeZoneAliases.put(encodedStrings[186], encodedStrings[115]);
			timeZoneAliases.put(encodedStrings[164], encodedStrings[174]);
			timeZoneAliases.put(encodedStrings[248], encodedStrings[174]);
			timeZoneAliases.put(encodedStrings[201], encodedStrings[115]);
			timeZoneAliases.put(encodedStrings[81], encodedStrings[231]);
			timeZoneAliases.put(encodedStrings[158], encodedStrings[231]);
			timeZoneAliases.put(encodedStrings[109], encodedStrings[179]);
			timeZoneAliases.put(encodedStrings[120], encodedStrings[179]);
			timeZoneAliases.put(encodedStrings[219], encodedStrings[244]);
			timeZoneAliases.put(encodedStrings[260], encodedStrings[244]);
			timeZoneAliases.put(encodedStrings[175], encodedStrings[70]);
			timeZoneAliases.put(encodedStrings[247], encodedStrings[70]);
			timeZoneAliases.put(encodedStrings[61], encodedStrings[106]);
			timeZoneAliases.put(encodedStrings[121], encodedStrings[106]);
			timeZoneAliases.put(encodedStrings[101], encodedStrings[242]);
			timeZoneAliases.put(encodedStrings[91], encodedStrings[242]);
			timeZoneAliases.put(encodedStrings[171], encodedStrings[209]);
			timeZoneAliases.put(encodedStrings[227], encodedStrings[209]);
			timeZoneAliases.put(encodedStrings[103], encodedStrings[100]);
			timeZoneAliases.put(encodedStrings[78], encodedStrings[187]);
			timeZoneAliases.put(encodedStrings[241], encodedStrings[187]);
			timeZoneAliases.put(encodedStrings[220], encodedStrings[237]);
			timeZoneAliases.put(encodedStrings[262], encodedStrings[237]);
			timeZoneAliases.put(encodedStrings[139], encodedStrings[143]);
			timeZoneAliases.put(encodedStrings[98], encodedStrings[143]);
			timeZoneAliases.put(encodedStrings[116], encodedStrings[232]);
			timeZoneAliases.put(encodedStrings[234], encodedStrings[232]);
			timeZoneAliases.put(encodedStrings[86], encodedStrings[198]);
			timeZoneAliases.put(encodedStrings[221], encodedStrings[198]);
			timeZoneAliases.put(encodedStrings[261], encodedStrings[233]);
			timeZoneAliases.put(encodedStrings[197], encodedStrings[233]);
			timeZoneAliases.put(encodedStrings[211], encodedStrings[136]);
			timeZoneAliases.put(encodedStrings[190], encodedStrings[136]);
			timeZoneAliases.put(encodedStrings[119], encodedStrings[59]);
			timeZoneAliases.put(encodedStrings[257], encodedStrings[59]);
			timeZoneAliases.put(encodedStrings[180], encodedStrings[217]);
			timeZoneAliases.put(encodedStrings[64], encodedStrings[217]);
			timeZoneAliases.put(encodedStrings[118], encodedStrings[160]);
			timeZoneAliases.put(encodedStrings[108], encodedStrings[160]);
			timeZoneAliases.put(encodedStrings[62], encodedStrings[207]);
			timeZoneAliases.put(encodedStrings[196], encodedStrings[169]);
			timeZoneAliases.put(encodedStrings[55], encodedStrings[169]);
			timeZoneAliases.put(encodedStrings[77], encodedStrings[235]);
			timeZoneAliases.put(encodedStrings[215], encodedStrings[235]);
			timeZoneAliases.put(encodedStrings[243], encodedStrings[124]);
			timeZoneAliases.put(encodedStrings[177], encodedStrings[213]);
			timeZoneAliases.put(encodedStrings[151], encodedStrings[213]);
			timeZoneAliases.put(encodedStrings[122], encodedStrings[268]);
			timeZoneAliases.put(encodedStrings[228], encodedStrings[268]);
			timeZoneAliases.put(encodedStrings[271], encodedStrings[199]);
			timeZoneAliases.put(encodedStrings[90], encodedStrings[199]);
			timeZoneAliases.put(encodedStrings[148], encodedStrings[199]);
		}
		return timeZoneAliases;
	}

	/**
	 * Returns null for a null name. Otherwise the trimmed name, with its first case-insensitive
	 * match of entry 34 replaced by entry 33, goes through the alias table and then to
	 * TimeZone.getTimeZone, which yields GMT for an ID it does not know.
	 */
	public static final TimeZone getTimeZone(String prmZone) {
		if (prmZone == null)
			return null;
		String zone = prmZone.trim();

		// Only the first match is rewritten.
		int ind = zone.toUpperCase().indexOf((encodedStrings[34]));
		if (ind != -1) {
			StringBuffer buf = new StringBuffer();
			buf.append(zone.substring(0, ind));
			buf.append(encodedStrings[33]);
			buf.append(zone.substring(ind + (encodedStrings[34]).length(),
					zone.length()));
			zone = buf.toString();
		}

		// The alias lookup is exact and case-sensitive on the rewritten name.
		String alias = getTimeZoneAliases().get(zone);
		return TimeZone.getTimeZone(alias != null ? alias : zone);
	}
	
	/**
	 * Returns the characters of s. A one-character string first has its character XORed with '6',
	 * in addition to the key that xorDecode applies at position 0.
	 */
	private static char[] toXorChars(String s) {
		char[] strChars = s.toCharArray();

		if (strChars.length < 2) {
			strChars[0] = (char) (strChars[0] ^ '6');
		}

		return strChars;
	}

	// XORs each character with a key chosen by its position modulo 5
	private static String xorDecode(final char[] strChars) {
		// K1 is the cycle length; positions 0 to 4 of each cycle use 'P', 11, 'p', 'E' and '6', so
		// position 7 uses 'p'.
		final int K1 = 5;
		final int K2 = 'P';
		final int K3 = 'E';
		final int K4 = '6';
		final int K5 = 'p';
		final int K6 = 11;
		// The array is changed in place and the result is interned, so equal table strings share
		// one instance.
		for (int i = 0, len = strChars.length; i < len; i++) {
			strChars[i] = (char) (strChars[i] ^ ((i % K1) == 0 ? K2 : ((i % K1) == 1 ? K6
					: ((i % K1) == 2 ? K5
							: ((i % K1) == 3 ? K3 : K4)))));
		}

		return new String(strChars).intern();
	}
}
