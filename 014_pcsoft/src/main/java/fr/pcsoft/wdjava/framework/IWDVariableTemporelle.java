/*
 * Constants shared by time-based values: millisecond lengths of the day, hour, minute and second,
 * month and day bounds, mode and type codes, and one calendar from DatabaseNames.newCalendar.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.support.DatabaseNames;

import java.util.GregorianCalendar;

public interface IWDVariableTemporelle {
    public static final int DAYS_PER_MONTH = 31;
    public static final byte MODE_W = 0;
    public static final byte MODE_X = 1;
    public static final byte MODE_Y = 2;
    public static final int MONTHS_PER_YEAR = 12;
    /**
     * The units nest exactly: 86400000 = 24 × 3600000, 3600000 = 60 × 60000 and 60000 = 60 × 1000.
     */
    public static final int MS_PER_DAY = 86400000;
    public static final int MS_PER_HOUR = 3600000;
    public static final int MS_PER_MINUTE = 60000;
    public static final int MS_PER_SECOND = 1000;
    public static final String TEXT_U = "";
    public static final String TEXT_V = "";
    public static final byte TYPE_H = 0;
    public static final byte TYPE_I = 1;
    public static final byte TYPE_J = 2;
    public static final byte TYPE_K = 3;
    public static final byte TYPE_L = 4;
    public static final byte TYPE_M = 99;
    public static final byte TYPE_N = 0;
    public static final byte TYPE_O = 2;
    public static final byte TYPE_P = 3;
    public static final byte TYPE_Q = 4;
    public static final byte TYPE_R = 4;
    public static final byte TYPE_S = 99;
    public static final byte TYPE_T = 0;
    public static final int BASE_YEAR = 1799;
    /**
     * Interface fields are static, so this one mutable calendar is shared by every implementer and
     * caller, and any field one of them sets is seen by all the others.
     */
    public static final GregorianCalendar calendar = DatabaseNames.newCalendar();
}
