package fr.pcsoft.wdjava.convert;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Keeps a set of date rules built from entry strings and tests dates against
 * them. Also caches, for one year at a time, the dates lying at fixed offsets
 * from Easter.
 */
public class DateRegistry
{
    private static final int EASTER = 0;
    private static final int ASCENSION = 1;
    private static final int EASTER_MONDAY = 2;
    private static final int WHIT_MONDAY = 3;
    private static final int GOOD_FRIDAY = 4;
    private static HashSet entries = null;
    private static short cachedYear = -1;
    private static short[][] dates = null;
    private static String[] lookupStrings = { decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")), decodeXor(toXorChars("")), decodeXor(toXorChars("")),
            decodeXor(toXorChars("")) };

    /**
     * Recomputes the cached Easter-based reference dates for a given year.
     */
    private static final void computeDates(int year)
    {
        if (year == cachedYear)
            return;
        short[] easterParts = DateTimeUtils.easterParts(year);
        if (easterParts == null)
        {
            dates = (short[][]) null;
            return;
        }
        if (dates == null)
        {
            dates = new short[5][2];
        }
        dates[EASTER][0] = easterParts[1];
        dates[EASTER][1] = easterParts[2];
        GregorianCalendar calendar = ValueConverter.getCalendar();
        calendar.set(year, DateTimeUtils.decrement(easterParts[1]),
                easterParts[2]);
        calendar.add(Calendar.DAY_OF_YEAR, -2);
        dates[GOOD_FRIDAY][0] = (short) DateTimeUtils
                .increment(calendar.get(Calendar.MONTH));
        dates[GOOD_FRIDAY][1] = (short) calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_YEAR, 3);
        dates[EASTER_MONDAY][0] = (short) DateTimeUtils
                .increment(calendar.get(Calendar.MONTH));
        dates[EASTER_MONDAY][1] = (short) calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_YEAR, 38);
        dates[ASCENSION][0] = (short) DateTimeUtils
                .increment(calendar.get(Calendar.MONTH));
        dates[ASCENSION][1] = (short) calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_YEAR, 11);
        dates[WHIT_MONDAY][0] = (short) DateTimeUtils
                .increment(calendar.get(Calendar.MONTH));
        dates[WHIT_MONDAY][1] = (short) calendar.get(Calendar.DAY_OF_MONTH);
        cachedYear = (short) year;
    }

    /**
     * Registers a new date entry that will be used to match incoming dates.
     */
    public static final synchronized void addEntry(String entry)
    {
        if (entries == null)
        {
            entries = new HashSet();
        }
        switch (entry.length())
        {
            case 2:
                break;
            case 4:
                entries.add(new ShortDateRule(entry));
                return;
            case 6:
                if (!entry.matches(lookupStrings[5]))
                {
                    return;
                }
                entries.add(new PatternDateRule(entry));
                return;
            case 8:
                entries.add(new FullDateRule(entry));
                return;
            default:
                return;
        }
        // Two-character entries select one of the cached Easter-based dates
        int typeIndex = -1;
        if (entry.equals(lookupStrings[4])) typeIndex = EASTER;
        else if (entry.equals(lookupStrings[0])) typeIndex = EASTER_MONDAY;
        else if (entry.equals(lookupStrings[2])) typeIndex = ASCENSION;
        else if (entry.equals(lookupStrings[1])) typeIndex = WHIT_MONDAY;
        else if (entry.equals(lookupStrings[3])) typeIndex = GOOD_FRIDAY;
        if (typeIndex >= 0)
        {
            entries.add(new EasterDateRule(entry, typeIndex));
        }
    }

    /**
     * Tests whether a probe date matches any of the registered entries.
     */
    public static synchronized boolean matchesAny(DateValue entry)
    {
        if (entries != null)
        {
            for (Iterator it = entries.iterator(); it.hasNext();)
            {
                DateRule entryType = (DateRule) it.next();
                if (entryType.matches(entry))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests whether the given date matches any of the registered entries.
     * @param entry the date to test
     * @param verbose if true, raises an error when there are no entries
     * @return true if the date matches one of the entries
     */
    public static boolean isDateInSet(WDDate entry, boolean verbose)
    {
        if (entries == null)
        {
            if (verbose)
            {
                ErrorRaiser.throwError(WDMSG.getMessage(lookupStrings[6]));
            }
            return false;
        }
        if (!entry.estValide()) return false;
        return matchesAny(new DateValue(entry));
    }

    /**
     * Empties the entry collection
     */
    public static synchronized void clear()
    {
        if (entries != null)
        {
            entries.clear();
        }
    }

    /**
     * Refresh the special dates for a particular year.
     * @param year the year
     */
    static void refresh(int year)
    {
        computeDates(year);
    }

    static short[][] getDates()
    {
        return dates;
    }

    private static char[] toXorChars(String text)
    {
        char[] c = text.toCharArray();
        if (c.length < 2) c[0] ^= 29;
        return c;
    }

    private static String decodeXor(char[] chars)
    {
        for (int i = 0, m = chars.length; i < m; i++)
        {
            chars[i] ^= (i % 5 == 0) ? 77 : (i % 5 == 1) ? 80
                    : (i % 5 == 2) ? 56 : (i % 5 == 3) ? 67 : 29;
        }
        return new String(chars).intern();
    }
}
