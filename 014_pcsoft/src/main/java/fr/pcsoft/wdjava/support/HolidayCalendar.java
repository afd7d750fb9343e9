/*
 * Holds a process-wide set of holiday rules and answers whether a date matches any of them.
 * addRule chooses the rule kind from the string's length. Easter-relative rules depend on
 * loadYear, which caches the month and day of five Easter-based dates for one year at a time.
 * Rules, cache and year are static and shared; addRule, matches and clear lock the class, and
 * loadYear runs under that lock when reached through matches.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;

public class HolidayCalendar {

    /**
     * Row numbers in cachedDates and the index a YearOffsetRule carries; loadYear and addRule use
     * the same numbers as literals.
     */
    private static final int EASTER_SUNDAY = 0;
    private static final int ASCENSION = 1;
    private static final int EASTER_MONDAY = 2;
    private static final int WHIT_MONDAY = 3;
    private static final int GOOD_FRIDAY = 4;
    /**
     * Created by the first addRule; null means no rule was ever added, which isHoliday treats
     * differently from an emptied set.
     */
    private static HashSet rules = null;
    private static short cachedYear = -1;
    /**
     * Five rows of {month, day}, or null when the last load produced no Easter date.
     */
    private static short[][] cachedDates = (short[][]) null;
    /**
     * Entries 0, 1, 3, 4 and 5 are compared with two-character rules in addRule, entry 2 is the
     * regular expression a six-character rule must match, and entry 6 is the message key isHoliday
     * raises.
     */
    private static String[] patterns = {unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble(""))};

    // Caches, for the given year, the month/day pairs of the Easter-based dates (indexed like the constants above).
    private static final void loadYear(int year) {
        if (year == cachedYear) {
            return;
        }
        // Slots 1 and 2 hold Easter Sunday's month and day; toCalendarMonth converts the month for
        // Calendar.set, and fromCalendarMonth converts each result back.
        short[] data = DateUtils.getEasterDate(year);
        if (data != null) {
            if (cachedDates == null) {
                cachedDates = new short[5][2];
            }
            cachedDates[0][0] = data[1];
            cachedDates[0][1] = data[2];
            GregorianCalendar calendar = DatabaseNames.newCalendar();
            calendar.set(year, DateUtils.toCalendarMonth(data[1]), data[2]);
            // Field 6 is DAY_OF_YEAR and add carries into month and year, so the steps add up: -2
            // from Easter, then +3 gives +1, +38 gives +39 and +11 gives +50; fields 2 and 5 read
            // month and day of month.
            calendar.add(6, -2);
            cachedDates[4][0] = (short) DateUtils.fromCalendarMonth(calendar.get(2));
            cachedDates[4][1] = (short) calendar.get(5);
            calendar.add(6, 3);
            cachedDates[2][0] = (short) DateUtils.fromCalendarMonth(calendar.get(2));
            cachedDates[2][1] = (short) calendar.get(5);
            calendar.add(6, 38);
            cachedDates[1][0] = (short) DateUtils.fromCalendarMonth(calendar.get(2));
            cachedDates[1][1] = (short) calendar.get(5);
            calendar.add(6, 11);
            cachedDates[3][0] = (short) DateUtils.fromCalendarMonth(calendar.get(2));
            cachedDates[3][1] = (short) calendar.get(5);
            cachedYear = (short) year;
            // With a nonzero StringUtils.controlFlag, control falls through and the freshly filled
            // cache is dropped.
            if (StringUtils.controlFlag == 0) {
                return;
            }
        }
        cachedDates = (short[][]) null;
    }

    static short[][] getCachedDates() {
        return cachedDates;
    }

    /**
     * Length 4 adds a MonthDayRule, 6 a ShortDateRule only if it matches patterns[2], 8 a
     * FullDateRule, and 2 goes on to the Easter lookup; other lengths add nothing. Each case
     * returns when controlFlag is zero and otherwise falls into the next.
     */
    public static final synchronized void addRule(String date) {
        int oLen = StringUtils.controlFlag;
        if (rules == null) {
            rules = new HashSet();
        }
        switch (date.length()) {
            case 4:
                rules.add(new MonthDayRule(date));
                if (oLen == 0) {
                    return;
                }
                // fall through
            case 6:
                if (!date.matches(patterns[2])) {
                    return;
                }
                rules.add(new ShortDateRule(date));
                if (oLen == 0) {
                    return;
                }
                // fall through
            case 8:
                rules.add(new FullDateRule(date));
                if (oLen == 0) {
                    return;
                }
                // fall through
            case 2:
                break;
            default:
                return;
        }
        // Maps a two-character code to a cachedDates row; a code equal to no entry leaves idx at
        // -1, so no rule is added.
        int idx = -1;
        lookup:
        {
            if (date.equals(patterns[0])) {
                idx = 0;
                if (oLen == 0) {
                    break lookup;
                }
            }
            if (date.equals(patterns[3])) {
                idx = 2;
                if (oLen == 0) {
                    break lookup;
                }
            }
            if (date.equals(patterns[1])) {
                idx = 1;
                if (oLen == 0) {
                    break lookup;
                }
            }
            if (date.equals(patterns[5])) {
                idx = 3;
                if (oLen == 0) {
                    break lookup;
                }
            }
            if (date.equals(patterns[4])) {
                idx = 4;
            }
        }
        int i = idx;
        if (i >= 0) {
            rules.add(new YearOffsetRule(date, i));
        }
    }

    /**
     * Returns true at the first matching rule, and false when no rule exists.
     */
    public static synchronized boolean matches(CalendarDate date) {
        if (rules != null) {
            Iterator it = rules.iterator();
            while (it.hasNext()) {
                if (((HolidayRule) it.next()).matches(date)) {
                    return true;
                }
                if (StringUtils.controlFlag != 0) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * A null rule set returns false, raising the patterns[6] message first if ignoreEmpty is set;
     * after clear the set is empty rather than null, so nothing is raised. An invalid date is
     * never a holiday.
     */
    public static boolean isHoliday(WDDate date, boolean ignoreEmpty) {
        if (rules == null) {
            if (ignoreEmpty) {
                ErrorHandler.raise(WDMSG.getMessage(patterns[6]));
            }
            return false;
        } else if (!date.estValide()) {
            return false;
        } else {
            return matches(new CalendarDate(date));
        }
    }

    /**
     * Keeps the set object and leaves the Easter cache in place.
     */
    public static synchronized void clear() {
        if (rules != null) {
            rules.clear();
        }
    }

    /**
     * Package-level entry to the private loadYear, used by YearOffsetRule.
     */
    static void ensureYear(int year) {
        loadYear(year);
    }

    // XOR-decodes the character array in place and returns it as an interned string.
    private static String unscramble(char[] src) {
        int base;
        int idx = src.length;
        char[] chars = src;
        for (int i = 0; idx > i; i++) {
            // The key cycles with position i mod 5 through 109, 109, 80, 44 and 114.
            switch (i % 5) {
                case 0:
                    base = 109;
                    break;
                case 1:
                    base = 109;
                    break;
                case 2:
                    base = 80;
                    break;
                case 3:
                    base = 44;
                    break;
                default:
                    base = 114;
                    break;
            }
            chars[i] = (char) (chars[i] ^ base);
        }
        return new String(chars).intern();
    }

    /**
     * Converts s to a char array; a one-character string has that character XORed with 114 first.
     */
    private static char[] scramble(String s) {
        char[] src = s.toCharArray();
        if (src.length < 2) {
            src[0] = (char) (src[0] ^ 114);
        }
        return src;
    }
}
