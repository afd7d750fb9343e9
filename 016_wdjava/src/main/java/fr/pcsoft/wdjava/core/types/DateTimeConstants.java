/*
 * Collects constants shared by the date and time types, namely numeric limits, byte codes for
 * units, kinds and formats, and one shared calendar, and requires each implementer to supply
 * getMillis.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.CalendarFactory;

import java.util.GregorianCalendar;

public interface DateTimeConstants
{
	public final static int MAX_YEAR = 1799;
	
    public static final int MONTHS_PER_YEAR = 12;

    public final static int MAX_DAY = 31;

    /**
     * Unit codes run from 1 to 4, with 0 for none and 99 set apart for an unknown unit.
     */
    public final static byte UNIT_NONE = 0;

    public final static byte UNIT_FIRST = 1;

    public final static byte UNIT_SECOND = 2;

    public final static byte UNIT_THIRD = 3;
    
    public final static byte UNIT_FOURTH = 4;
    
    public final static byte UNIT_UNKNOWN = 99;

    public final static byte KIND_NONE = 0;

    public final static byte KIND_SECOND = 2;

    public final static byte KIND_THIRD = 3;
    
    public final static byte KIND_FOURTH = 4;

    public final static byte KIND_FIFTH = 4;
    
    public final static byte KIND_UNKNOWN = 99;

    public final static byte ZERO_CODE = 0;

    public final static String EMPTY_TEXT = "";

    public final static String EMPTY_LABEL = "";
    
    public final static byte FORMAT_NONE = 0;
    
    public final static byte FORMAT_SHORT = 1;

    public final static byte FORMAT_LONG = 2;    


	/**
	 * Obtained once when the interface is initialised, so every user reads this same calendar
	 * object.
	 */
	public final static GregorianCalendar CALENDAR = CalendarFactory.getCalendar();
	
	
	public long getMillis();
}
