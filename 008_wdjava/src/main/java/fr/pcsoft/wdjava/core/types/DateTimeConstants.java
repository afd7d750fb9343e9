/*
 * Shared constants for the date/time types: calendar bounds, millisecond lengths of time units (a
 * day is 24 × 3,600,000 = 86,400,000), byte codes for units, modes, flags and formats, and one
 * calendar.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.TextCodec;

import java.util.GregorianCalendar;

public interface DateTimeConstants {
    public static final int MAX_YEAR = 1799;
    public static final int MONTHS_PER_YEAR = 12;
    public static final int MAX_DAY_OF_MONTH = 31;

    // Millisecondes par jour
    public static final int MILLIS_PER_DAY = 86_400_000;
    // Millisecondes par heure
    public static final int MILLIS_PER_HOUR = 3_600_000;
    // Millisecondes par minute
    public static final int MILLIS_PER_MINUTE = 60_000;
    // Millisecondes par seconde
    public static final int MILLIS_PER_SECOND = 1_000;

    /**
     * Unit codes 0 to 4 are consecutive; 99 lies outside that run, so it never matches one of
     * those codes.
     */
    public static final byte UNIT_NONE = 0;
    public static final byte UNIT_FIRST = 1;
    public static final byte UNIT_SECOND = 2;
    public static final byte UNIT_THIRD = 3;
    public static final byte UNIT_FOURTH = 4;
    public static final byte UNIT_UNDEFINED = 99;
    public static final byte MODE_NONE = 0;
    public static final byte MODE_SECOND = 2;
    public static final byte MODE_THIRD = 3;
    public static final byte MODE_FOURTH = 4;
    public static final byte MODE_FOURTH_ALT = 4;
    public static final byte MODE_UNDEFINED = 99;
    public static final byte FLAG_NONE = 0;

    public static final String EMPTY_STRING = "";
    public static final String EMPTY_TEXT = "";

    public static final byte FORMAT_NONE = 0;
    public static final byte FORMAT_FIRST = 1;
    public static final byte FORMAT_SECOND = 2;

    /**
     * Created once, through TextCodec, when the interface is initialized; this single mutable
     * GregorianCalendar is then shared by every class that reads it.
     */
    public static final GregorianCalendar CURRENT_CALENDAR = TextCodec.createCalendar();
}
