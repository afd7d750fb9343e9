/*
 * Keeps one process-wide, ordered set of date rules and answers whether a date matches any of
 * them. addRule builds each rule from a pattern string, choosing the rule type by the pattern's
 * length. matchesAny and isValidDate then test dates against the set, and clearRules empties it.
 * Separately, computeDates fills a per-year table of month and day pairs placed at fixed offsets
 * from the date returned by DateTimeUtils.computeEaster.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class CalendarRules
{
	private static final int KIND_NONE = 0;
	private static final int KIND_ONE = 1;
	private static final int KIND_TWO = 2;
	private static final int KIND_THREE = 3;
	private static final int KIND_FOUR = 4;

	/**
	 * Stays null until the first addRule. It is a LinkedHashSet, so describeRules and matchesAny
	 * walk the rules in the order they were added.
	 */
	private static HashSet<DateRule> rules = null;

	/**
	 * Year that holidayDates currently describes. The value -1 matches no year, so the first call
	 * always computes.
	 */
	private static short cachedYear = -1;

	/**
	 * Five rows indexed by the KIND constants, each holding a 1-based month followed by a day of
	 * month.
	 */
	private static short[][] holidayDates = null;

	// Caches, per kind, the (month, day) pair of dates derived from the Easter date of the year.
	private final static void computeDates(int year) {
		if (year != cachedYear) {
			// Index 1 of the returned array is used as the month and index 2 as the day.
			short easter[] = DateTimeUtils.computeEaster(year);
			if (easter != null) {
				if (holidayDates == null) {
					holidayDates = new short[5][2];
				}
				holidayDates[KIND_NONE][0] = easter[1];
				holidayDates[KIND_NONE][1] = easter[2];

				GregorianCalendar easterDate = CalendarFactory.newCalendar();
				// The month is decremented because Calendar months are zero-based; the reads below
				// increment it back.
				easterDate.set(year, DateTimeUtils.decrement(easter[1]), easter[2]);

				// The offsets add up, so each one counts from the previous date: -2, then +3
				// (Easter +1), then +38 (Easter +39), then +11 (Easter +50).
				easterDate.add(Calendar.DAY_OF_YEAR, -2);

				holidayDates[KIND_FOUR][0] = (short) DateTimeUtils.increment(easterDate.get(Calendar.MONTH));
				holidayDates[KIND_FOUR][1] = (short) easterDate.get(Calendar.DAY_OF_MONTH);

				easterDate.add(Calendar.DAY_OF_YEAR, 3);
				holidayDates[KIND_TWO][0] = (short) DateTimeUtils.increment(easterDate.get(Calendar.MONTH));
				holidayDates[KIND_TWO][1] = (short) easterDate.get(Calendar.DAY_OF_MONTH);

				easterDate.add(Calendar.DAY_OF_YEAR, 38);
				holidayDates[KIND_ONE][0] = (short) DateTimeUtils.increment(easterDate.get(Calendar.MONTH));
				holidayDates[KIND_ONE][1] = (short) easterDate.get(Calendar.DAY_OF_MONTH);

				easterDate.add(Calendar.DAY_OF_YEAR, 11);
				holidayDates[KIND_THREE][0] = (short) DateTimeUtils.increment(easterDate.get(Calendar.MONTH));
				holidayDates[KIND_THREE][1] = (short) easterDate.get(Calendar.DAY_OF_MONTH);

				// The year is recorded only on success, so a year whose computation failed is
				// computed again on the next call.
				cachedYear = (short) year;
			} else {
				// The table is dropped, but cachedYear keeps its previous value.
				holidayDates = null;
			}
		}

	}

	/**
	 * Joins the patterns of all rules in insertion order, separated by encodedStrings[7]. Returns
	 * an empty string when no rule exists.
	 */
	public final static String describeRules() {
		StringBuilder sb = new StringBuilder();

		if (rules != null) {
			for(DateRule rule : rules)
			{
				if (sb.length() > 0) {
					sb.append(encodedStrings[7]);
				}
				sb.append(rule.pattern);
			}
		}
		
		return sb.toString();
	}


	public synchronized static final void addRule(String dayRule)
	{
		// Each pattern length leads to one rule type; lengths other than 2, 4, 6 and 8 add
		// nothing. A null pattern throws NullPointerException at length().
		int kind = KIND_NONE;
		if (rules == null) {
			rules = new LinkedHashSet<DateRule>();
		}

		switch (dayRule.length()) {
			case 4:
				rules.add(new MonthDayRule(dayRule));
				break;
			case 2:
				// -1 marks a two-character code that matches none of the five known codes, so no
				// rule is added for it.
				kind = -1;

				if (dayRule.equals(encodedStrings[1])) {
					kind = KIND_NONE;
				} else if (dayRule.equals(encodedStrings[2])) {
					kind = KIND_TWO;
				} else if (dayRule.equals(encodedStrings[3])) {
					kind = KIND_ONE;
				} else if (dayRule.equals(encodedStrings[4])) {
					kind = KIND_THREE;
				} else if (dayRule.equals(encodedStrings[5])) {
					kind = KIND_FOUR;
				}
				if (kind >= 0) {
					rules.add(new JourFerieFilter(dayRule, kind));

				}
				break;
			case 6:
				// A six-character pattern is added only if it matches the regular expression in
				// encodedStrings[6].
				if (dayRule.matches(encodedStrings[6])) {
					rules.add(new ShortDateRule(dayRule));
				}
				break;
			case 8:
				rules.add(new FullDateRule(dayRule));
				break;
		}
	}

	/**
	 * Returns on the first rule that matches. Returns false when no set exists or the set is
	 * empty.
	 */
	public synchronized static boolean matchesAny(CompactDate date)
	{
		if (rules!=null) {
			for (DateRule rule : rules)
			{
				if (rule.matches(date)) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * The no-rules check runs first, so the error is raised even for an invalid date. After
	 * clearRules the set is empty but not null, so no error is raised and the result is false.
	 */
	public static boolean isValidDate(WDDate date, boolean throwError)
	{
		if (rules == null)
		{
			if (throwError)
			{
				WDErreurManager.raiseError(MessageBuilder.build(encodedStrings[0]));
			}
			return false;
		}

		// An invalid date yields false without consulting any rule.
		if (!date.isValid())
		{
			return false;
		}

		return CalendarRules.matchesAny(new CompactDate(date));
		
		
	}

	/**
	 * Empties the set but keeps the object.
	 */
	public synchronized static void clearRules() {
		if (rules!=null) {
			rules.clear();
		}
	}

	/**
	 * Built once at class load. Each entry is looked up by its index elsewhere in this class.
	 */
	private static final String[] encodedStrings = new String[] {
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};

	/**
	 * A one-character input is first XORed with 85 here, before xorDecode applies its own key.
	 */
	private static char[] toXorChars(String encodedString) {
		char[] chars = encodedString.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 85;
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key chosen by position modulo 5 (120, 126, 100, 6, 85).
	 * The result is interned.
	 */
	private static String xorDecode(char[] chars) {
		for (int i = 0, limit = chars.length; i < limit; i++) {
			int xor;
			switch(i%5) {
				case 0:
					xor=120;
					
					break;
				case 1:
					xor=126;
					
					break;
				case 2:
					xor=100;
					
					break;
				case 3:
					xor=6;
					
					break;
				default:
					xor=85;
					
					break;
			}
			chars[i] ^= xor;
		}
		return new String(chars).intern();
	}

}
