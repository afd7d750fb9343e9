package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.NumberUtils;

import java.util.GregorianCalendar;

/**
 * Constants for date management.
 */
public interface DateConstants {
	/**
	 * Reference year for dates.
	 */
	int REFERENCE_YEAR = 1799;
	/**
	 * Number of months in a calendar year.
	 */
	int MONTHS_IN_YEAR = 12;
	/**
	 * Maximum day of a month.
	 */
	int MAX_DAY_OF_MONTH = 31;
	byte MODE_DEFAULT = 0;
	byte MODE_FIRST = 1;
	byte MODE_SECOND = 2;
	byte MODE_THIRD = 3;
	byte MODE_FOURTH = 4;
	/**
	 * Undefined mode
	 */
	byte MODE_UNSET = 99;
	byte STYLE_DEFAULT = 0;
	byte STYLE_SECOND = 2;
	byte STYLE_THIRD = 3;
	byte STYLE_FOURTH = 4;
	byte LENGTH_LONG = 4;
	/**
	 * Undefined length
	 */
	byte LENGTH_UNSET = 99;
	byte FORMAT_DEFAULT = 0;
	/**
	 * An empty text
	 */
	String EMPTY_TEXT = "";

	/**
	 * An empty label
	 */
	String EMPTY_LABEL = "";
	byte KIND_DEFAULT = 0;
	byte KIND_FIRST = 1;
	byte KIND_SECOND = 2;
	/**
	 * Shared default calendar
	 */
	GregorianCalendar defaultCalendar = NumberUtils.createCalendar();
}
