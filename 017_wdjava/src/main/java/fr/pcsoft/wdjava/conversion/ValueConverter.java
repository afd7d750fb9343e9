/*
 * Converts between strings, numbers, byte arrays and the framework's date, time, date-time and
 * duration objects. Static helpers parse text by hand (signed integers, decimals with exponents,
 * other radixes, masked dates and durations). Date formatting goes through SimpleDateFormat and
 * Pattern instances that are created on first use, with their pattern text taken from the
 * encodedStrings table, which is built once when the class loads. A single GregorianCalendar,
 * created on first use by getCalendar, is shared by the day-number and millisecond conversions,
 * and each of them clears it before use. Day numbers count 1 January 1800 as day 1 in both
 * directions, in dateFromDayNumber and dayNumberOf.
 */
package fr.pcsoft.wdjava.conversion;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Conversion de valeurs
 */
public class ValueConverter {
    /**
     * Shared calendar handed out by getCalendar. It is null until first use and then reused by
     * every call, so its fields carry no meaning between calls and each user clears it first.
     */
    private static GregorianCalendar calendar = null;
    /**
     * These formatters and patterns are built lazily: each stays null until its getter runs, and
     * that getter then returns the same instance on every later call. Their pattern text comes
     * from fixed slots of encodedStrings.
     */
    private static SimpleDateFormat dateFormat = null;
    private static Pattern dateTextPattern = null;
    private static Pattern dashedDatePattern = null;
    private static Pattern dateTimePattern = null;
    private static SimpleDateFormat isoDateTimeFormat = null;
    private static SimpleDateFormat compactDateFormat = null;
    /**
     * Table of strings built when the class loads, with each entry passed through toXorChars and
     * then decodeString. Methods refer to entries only by index, so inserting, removing or
     * reordering entries changes every lookup below.
     */
    private static String[] encodedStrings = {
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),

        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),

        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),

        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars(""))};

    /**
     * Each of these getters builds its object from one fixed table slot on the first call and
     * caches it in the matching field; this one uses slot 57 and backs formatDate.
     */
    private static SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(encodedStrings[57]);
        }
        return dateFormat;
    }

    private static Pattern getDateTextPattern() {
        if (dateTextPattern == null) {
            dateTextPattern = Pattern.compile(encodedStrings[58]);
        }
        return dateTextPattern;
    }

    private static Pattern getDashedDatePattern() {
        if (dashedDatePattern == null) {
            dashedDatePattern = Pattern.compile(encodedStrings[56]);
        }
        return dashedDatePattern;
    }

    private static Pattern getDateTimePattern() {
        if (dateTimePattern == null) {
            dateTimePattern = Pattern.compile(encodedStrings[72]);
        }
        return dateTimePattern;
    }

    private static SimpleDateFormat getIsoDateTimeFormat() {
        if (isoDateTimeFormat == null) {
            isoDateTimeFormat = new SimpleDateFormat(encodedStrings[71]);
        }
        return isoDateTimeFormat;
    }

    private static SimpleDateFormat getCompactDateFormat() {
        if (compactDateFormat == null) {
            compactDateFormat = new SimpleDateFormat(encodedStrings[9]);
        }
        return compactDateFormat;
    }

    /**
     * Hand-written parser. It trims the text, accepts one optional leading sign, then reads
     * decimal digits until the first non-digit and ignores the rest. Empty, blank or digit-less
     * text gives 0, so "abc" gives 0 while " -42px" gives -42. No exception is raised for bad
     * text, values past int range wrap under Java int arithmetic, and a null argument fails at
     * trim with NullPointerException.
     */
    public static final int parseInt(String v) {
        int a = 0;
        int b = 1;
        int i = 0;
        char[] _v = v.trim().toCharArray();
        if (_v.length != 0) {
            if (_v[i] == '+') {
                b = 1;
                i++;
            } else if (_v[i] == '-') {
                i++;
                b = -1;
            } else {
                b = 1;
            }
            while (i < _v.length && Character.isDigit(_v[i])) {
                a = a * 10 + Character.digit(_v[i], 10);
                i++;
            }
        }
        // The sign is applied once at the end, so "-" or "+" on its own gives 0.
        return a * b;
    }

    /**
     * True when the leading integer read by parseInt is not zero, so "0.9", "" and "x" all give
     * false while "-3abc" gives true.
     */
    public static final boolean isNonZero(String v) {
        return parseInt(v) == 0 ? false : true;
    }

    /**
     * Tries the exact decimal text first. Double.parseDouble serves only as a validity check, and
     * when it passes, BigDecimal parses the same string, so no binary rounding enters. Both calls
     * sit inside the try, so text that Double accepts but BigDecimal rejects, such as "NaN" or
     * "1.5f", also reaches the fallback that wraps WDChaine's atof result.
     */
    public static final BigDecimal toBigDecimal(String v) {
        BigDecimal result = null;
        try {
            Double.parseDouble(v);
            result = new BigDecimal(v);
        } catch (NumberFormatException e) {
            result = new BigDecimal(new WDChaine(v).atof());
        }
        return result;
    }

    /**
     * Converts a day count in which day 1 is 1 January 1800. The shared calendar is cleared, set
     * to that date and moved forward julian - 1 days, so 1 gives 1800-01-01 and 366 gives
     * 1801-01-01, because 1800 is not a leap year. Time fields stay cleared, so the Date is
     * midnight in the calendar's time zone.
     */
    public static Date dateFromDayNumber(int julian) {
        GregorianCalendar calendar_ = getCalendar();
        calendar_.clear();
        calendar_.set(Calendar.YEAR, 1800);
        calendar_.set(Calendar.MONTH, 0);
        calendar_.set(Calendar.DAY_OF_MONTH, 1);
        calendar_.add(Calendar.DAY_OF_MONTH, julian - 1);
        int adjust = 0;
        // Calendar months are zero-based, so MONTH <= NOVEMBER admits January through November of
        // 1582, combined with a day of 4 or less.
        if (calendar_.get(Calendar.YEAR) < 1582
            || (calendar_.get(Calendar.YEAR) == 1582 && calendar_.get(Calendar.MONTH) <= Calendar.NOVEMBER && calendar_
                .get(Calendar.DAY_OF_MONTH) <= 4)) {
            // Earlier dates are shifted back by a century-dependent amount. Java integer division
            // truncates toward zero, so year 1500 gives century 0 and adjust 10, year 1400 gives
            // century -1 and adjust 11, and year 1100 gives century -4, with -4/4 = -1 and adjust
            // 13.
            int century = (calendar_.get(Calendar.YEAR) - 1500) / 100;
            adjust = 10 - (century - century / 4);
        }
        calendar_.add(Calendar.DAY_OF_MONTH, -adjust);
        return calendar_.getTime();
    }

    /**
     * Formats the day number with formatDate, and returns that text directly when the mask is null
     * or empty. Otherwise it rebuilds a WDDate from the text and returns one part chosen by the
     * mask's first character only, ignoring case: a or y for the year, j or d for the day, m for
     * the month, and anything else for the whole WDDate string.
     */
    public static String formatDayNumber(int dayNumber, String iMask) {
        String formatted = formatDate(dateFromDayNumber(dayNumber));
        if (iMask == null || iMask.equals("")) {
            return formatted;
        } else {
            WDDate aWDDate = new WDDate(formatted);
            switch (iMask.charAt(0)) {
            case 'a':
            case 'A':
            case 'y':
            case 'Y':
                return aWDDate.getChaineAnnee();
            case 'j':
            case 'J':
            case 'd':
            case 'D':
                return aWDDate.getChaineJour();
            case 'M':
            case 'm':
                return aWDDate.getChaineMois();
            default:
                return aWDDate.getString();
            }
        }
    }

    /**
     * Adds a count to the cleared shared calendar, whose cleared state is 1 January 1970 at
     * midnight in its time zone. Calendar.add takes an int, so a long count is fed in chunks of at
     * most Integer.MAX_VALUE. The do-while always runs once, so a count of 0 returns the base
     * date.
     */
    public static Date dateFromMillis(long millis, boolean round) {
        GregorianCalendar calendar_ = getCalendar();
        calendar_.clear();
        do {
            int milli;
            if (millis > Integer.MAX_VALUE) {
                milli = Integer.MAX_VALUE;
                millis -= Integer.MAX_VALUE;
            } else {
                milli = (int) millis;
                millis = 0;
            }
            // When round is false, each chunk is multiplied by 10 before being added, so the count
            // is in units of ten milliseconds: 150 becomes 1500 ms, that is 00:00:01.500 after the
            // base.
            if (!round) {
                calendar_.add(Calendar.MILLISECOND, milli * 10);
            } else {
                calendar_.add(Calendar.MILLISECOND, milli);
            }
        } while (millis > 0);
        return calendar_.getTime();
    }

    /**
     * Same rules as parseInt but with a long accumulator: trimmed text, an optional sign, digits
     * up to the first non-digit, and 0 for empty or digit-less text. For example "+9000000000
     * rest" gives 9000000000.
     */
    public static final long parseLong(String v) {
        long a = 0;
        int b = 1;
        int i = 0;
        char[] _v = v.trim().toCharArray();
        if (_v.length != 0) {
            if (_v[i] == '+') {
                b = 1;
                i++;
            } else if (_v[i] == '-') {
                i++;
                b = -1;
            } else {
                b = 1;
            }
            while (i < _v.length && Character.isDigit(_v[i])) {
                a = a * 10 + Character.digit(_v[i], 10);
                i++;
            }
        }
        return (long) b * a;
    }

    /**
     * Parses a decimal by hand. The integer and fraction digits build one whole-number mantissa,
     * final_exponent counts the fraction digits, and an optional exponent after e, E, d or D is
     * read next with its own sign. Parsing stops quietly at the first unexpected character, and
     * empty text gives 0.
     */
    public static final double parseDouble(String v) {
        double mantisse = 0;
        int b = 1;
        int final_exponent = 0;
        int exponent = 0;
        int index = 0;
        int signe = 1;
        char[] _v = v.trim().toCharArray();
        if (_v.length != 0) {
            if (_v[index] == '+') {
                signe = 1;
                index++;
            } else if (_v[index] == '-') {
                index++;
                signe = -1;
            } else {
                signe = 1;
            }
            while (index < _v.length && Character.isDigit(_v[index])) {
                mantisse = mantisse * 10 + Character.digit(_v[index], 10);
                index++;
            }
            // The dot is optional. Without it, the second loop finds no digits and final_exponent
            // stays 0, and text such as ".5" skips the first loop and gives 5 × 10^-1 = 0.5.
            if (index < _v.length && _v[index] == '.') {
                index++;
            }
            while (index < _v.length && Character.isDigit(_v[index])) {
                mantisse = mantisse * 10 + Character.digit(_v[index], 10);
                final_exponent++;
                index++;
            }
            if (index < _v.length && (_v[index] == 'e' || _v[index] == 'E' || _v[index] == 'd' || _v[index] == 'D')) {
                index++;
                if (index < _v.length && _v[index] == '+') {
                    index++;
                    b = 1;
                } else if (index < _v.length && _v[index] == '-') {
                    index++;
                    b = -1;
                } else {
                    b = 1;
                }
                while (index < _v.length && Character.isDigit(_v[index])) {
                    exponent = exponent * 10 + Character.digit(_v[index], 10);
                    index++;
                }
                exponent = b * exponent;
            }
        }
        // For "-12.5e2" the mantissa is 125, final_exponent is 1 and exponent is 2, giving -1 ×
        // 125 × 10^1 = -1250.
        return signe * mantisse * Math.pow(10, exponent - final_exponent);
    }

    /**
     * Clamps the radix into 2..36 and hands base 10 to parseDouble, so only base 10 keeps
     * fractions and exponents. For other bases it lowercases the text and collects the leading run
     * of characters whose position in table slot 6 is a digit below the radix. That run goes to
     * Integer.parseInt, so a run beyond int range throws NumberFormatException and an empty run
     * returns 0.
     */
    public static final double parseRadix(String v, int radix) {
        if (radix < 2) {
            radix = 2;
        }
        if (radix > 36) {
            radix = 36;
        }
        if (radix == 10) {
            return parseDouble(v);
        }
        String valueToProcess = v.toLowerCase();
        String digits = encodedStrings[6];
        int val = 0;
        StringBuffer digitString = new StringBuffer("");
        StringCharacterIterator iterator = new StringCharacterIterator(valueToProcess);
        char current = iterator.first();
        // The loop counts indexes but reads characters through the iterator, advancing it only
        // after a character is accepted. The first rejected character ends the run, and everything
        // after it is ignored.
        for (int charIndex = iterator.getBeginIndex(); charIndex < iterator.getEndIndex(); charIndex++) {
            val = digits.indexOf(current);
            if (val == -1 || val >= radix) {
                break;
            }
            digitString.append(current);
            current = iterator.next();
        }
        if (!digitString.toString().equals("")) {
            return Integer.parseInt(digitString.toString(), radix);
        }
        return 0;
    }

    /**
     * Ignores the value and returns a new zero-length array. emptyBytesForLong behaves the same,
     * and doubleToBytes passes through it, so it also yields an empty array.
     */
    public static byte[] emptyBytesForInt(int v) {
        return new byte[0];
    }

    public static byte[] emptyBytesForLong(long v) {
        return new byte[0];
    }

    /**
     * Returns a single byte: 1 for true, 0 for false.
     */
    public static byte[] booleanToBytes(boolean b) {
        return new byte[] {b ? (byte) 0x01 : (byte) 0x00};
    }

    public static byte[] doubleToBytes(double d) {
        return emptyBytesForLong(Double.doubleToLongBits(d));
    }

    /**
     * Decides only from the first two or three characters whether the text starts like a number: a
     * digit, a dot followed by a digit, or a sign followed by a digit or by a dot and a digit. The
     * rest is not checked, so "7abc" and "-.5x" give true while "+", ".", "-." and "abc" give
     * false. Null and empty text give false.
     */
    public static boolean isNumeric(String v) {
        if (v == null || v.equals("")) {
            return false;
        }
        char c = v.charAt(0);
        if (Character.isDigit(c)) {
            return true;
        }
        switch (c) {
        case '.':
            return v.length() > 1 && Character.isDigit(v.charAt(1));
        case '+':
        case '-':
            if (v.length() > 1) {
                char d = v.charAt(1);
                if (Character.isDigit(d)) {
                    return true;
                }
                if (d == '.') {
                    return v.length() > 2 && Character.isDigit(v.charAt(2));
                }
            }
        }
        return false;
    }

    /**
     * A null date yields the fixed text in table slot 8 instead of throwing; any other date goes
     * through the cached formatter.
     */
    public static final String formatDate(Date date) {
        if (date == null) {
            return encodedStrings[8];
        }
        return getDateFormat().format(date);
    }

    /**
     * Keeps the first 14 characters of the ISO formatter's output. This relies on that output
     * being at least 14 characters long, otherwise substring throws
     * StringIndexOutOfBoundsException. Null gives table slot 49, as in formatDateTime.
     */
    public static final String formatDateTimeCompact(Date date) {
        if (date == null) {
            return encodedStrings[49];
        }
        return getIsoDateTimeFormat().format(date).substring(0, 14);
    }

    public static final String formatDateTime(Date date) {
        if (date == null) {
            return encodedStrings[49];
        }
        return getIsoDateTimeFormat().format(date);
    }

    /**
     * Keeps the first 6 characters of the compact formatter's output. formatYearMonthDay keeps 8
     * and formatCompactDateTime keeps all of it, and each null case returns its own fixed table
     * entry.
     */
    public static final String formatYearMonth(Date date) {
        if (date == null) {
            return encodedStrings[50];
        }
        return getCompactDateFormat().format(date).substring(0, 6);
    }

    public static final String formatYearMonthDay(Date date) {
        if (date == null) {
            return encodedStrings[8];
        }
        return getCompactDateFormat().format(date).substring(0, 8);
    }

    public static final String formatCompactDateTime(Date date) {
        if (date == null) {
            return encodedStrings[0];
        }
        return getCompactDateFormat().format(date);
    }

    /**
     * Reads a date from v laid out by mask and returns year, month and day padded to 4, 2 and 2
     * digits. The mask is uppercased, so lowercase letters work too. A or Y mark the year, M the
     * month, J or D the day, and any other mask character only occupies a position. Each field
     * sits at its mask position plus vi, the count of extra characters taken by one-letter fields
     * that turned out to hold two digits.
     */
    public static final String convertToDateString(String v, String mask) {
        int year = 0;
        int month = 0;
        int day = 0;
        int vi = 0;
        int i = 0;
        int mali = 0;
        char conv = 0;
        mask = mask.toUpperCase();
        char[] _tmp = new char[4];
        mali = mask.length();
        try {
            while (i < mali) {
                switch (mask.charAt(i)) {
                case 'A':
                case 'Y':
                    conv = mask.charAt(i);
                    Arrays.fill(_tmp, conv);
                    // A four-letter year block is recognised only when its first occurrence
                    // anywhere in the mask starts here, and it reads four characters.
                    if (mask.indexOf(new String(_tmp, 0, 4)) == i) {
                        year = parseInt(v.substring(vi + i, vi + i + 4));
                        i = i + 4 - 1;
                        break;
                    }
                    // A two-letter year gets one of two table prefixes, chosen by whether its
                    // value is 50 or less, and the combined text is then parsed as the year.
                    if (mask.indexOf(new String(_tmp, 0, 2), i) == i) {
                        String yearStr = v.substring(vi + i, vi + i + 2);
                        if (parseInt(yearStr) <= 50) {
                            yearStr = encodedStrings[69] + yearStr;
                        } else {
                            yearStr = encodedStrings[70] + yearStr;
                        }
                        year = parseInt(yearStr);
                        i = i + 2 - 1;
                        break;
                    }
                    break;
                case 'M':
                    if (mask.indexOf(encodedStrings[51], i) == i) {
                        month = parseInt(v.substring(vi + i, vi + i + 2));
                        i = i + 2 - 1;
                        break;
                    }
                    // One-letter month: it reads one character and also the two-character window.
                    // If the two readings differ, a second digit follows, so the wider value is
                    // kept and vi shifts all later fields right by one.
                    if (mask.indexOf("", i) == i) {
                        month = parseInt(v.substring(vi + i, vi + i + 1));
                        int cx = parseInt(v.substring(vi + i, vi + i + 2));
                        if (month != cx) {
                            month = cx;
                            vi += 1;
                        }
                    }
                    break;
                case 'J':
                case 'D':
                    conv = mask.charAt(i);
                    Arrays.fill(_tmp, conv);
                    if (mask.indexOf(new String(_tmp, 0, 2), i) == i) {
                        day = parseInt(v.substring(vi + i, vi + i + 2));
                        i = i + 2 - 1;
                        break;
                    }
                    // Same widening rule for a one-letter day. With mask "D/MM/YYYY" and value
                    // "12/03/2024", reading "1" gives 1 but "12" gives 12, so day becomes 12 and
                    // vi becomes 1. With "5/03/2024", both "5" and "5/" parse to 5 and vi stays 0.
                    conv = mask.charAt(i);
                    if (mask.indexOf(conv, i) == i) {
                        day = parseInt(v.substring(vi + i, vi + i + 1));
                        int cx = parseInt(v.substring(vi + i, vi + i + 2));
                        if (day != cx) {
                            day = cx;
                            vi += 1;
                        }
                    }
                    break;
                default:
                    break;
                }
                i += 1;
            }
            // All three fields must have been found and be non-zero, otherwise the result is
            // empty.
            if (year == 0 || month == 0 || day == 0) {
                return "";
            }
            // Every character of v must be accounted for: its length has to equal the mask length
            // plus the extra digits, so trailing text gives an empty result. Reading past the end
            // of v lands in the catch and also gives an empty result.
            if (v.length() != mali + vi) {
                return "";
            }
            StringBuffer buffer = new StringBuffer(8);
            buffer.append(padLeft(year, 4));
            buffer.append(padLeft(month, 2));
            buffer.append(padLeft(day, 2));
            return buffer.toString();
        } catch (IndexOutOfBoundsException ope) {
        }
        return "";
    }

    /**
     * Joins the WDDate's day, month and year strings in that order, with the same literal between
     * each part. dateToYearMonthDay does the same in year, month, day order.
     */
    public static final String dateToDayMonthYear(WDDate dateValue) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(dateValue.getChaineJour());
        buffer.append("");
        buffer.append(dateValue.getChaineMois());
        buffer.append("");
        buffer.append(dateValue.getChaineAnnee());
        return buffer.toString();
    }

    public static final String dateToYearMonthDay(WDDate dayNumberValue) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(dayNumberValue.getChaineAnnee());
        buffer.append("");
        buffer.append(dayNumberValue.getChaineMois());
        buffer.append("");
        buffer.append(dayNumberValue.getChaineJour());
        return buffer.toString();
    }

    /**
     * Splits v on the literal and writes up to three pieces, each read with parseInt, into the
     * given WDDate as year, month and day through the unchecked setters. Missing pieces leave
     * those fields as they were. The same object is changed and returned.
     */
    public static final WDDate fillDate(String v, WDDate dateValue) {
        String[] _splsplit = v.split("");
        if (_splsplit.length > 0) {
            dateValue.setAnneeSansVerif(parseInt(_splsplit[0]));
        }
        if (_splsplit.length > 1) {
            dateValue.setMoisSansVerif(parseInt(_splsplit[1]));
        }
        if (_splsplit.length > 2) {
            dateValue.setJourSansVerif(parseInt(_splsplit[2]));
        }
        return dateValue;
    }

    /**
     * Builds the hour, minute and second strings followed by at most the first two characters of
     * the millisecond string: "123" becomes "12" and "5" stays "5". fillTime multiplies that
     * fraction by 10 when reading it back, so "12" returns as 120 ms.
     */
    public static final String timeToCompactString(WDHeure aWDHeure) {
        int ml = Math.min(aWDHeure.getChaineMilliseconde().length(), 2);
        StringBuffer buffer = new StringBuffer(11);
        buffer.append(aWDHeure.getChaineHeure());
        buffer.append("");
        buffer.append(aWDHeure.getChaineMinute());
        buffer.append("");
        buffer.append(aWDHeure.getChaineSeconde());
        buffer.append("");
        buffer.append(aWDHeure.getChaineMilliseconde().substring(0, ml));
        return buffer.toString();
    }

    /**
     * Like timeToCompactString, but keeps the full millisecond string.
     */
    public static final String timeToFullString(WDHeure aWDHeure) {
        StringBuffer buffer = new StringBuffer(12);
        buffer.append(aWDHeure.getChaineHeure());
        buffer.append("");
        buffer.append(aWDHeure.getChaineMinute());
        buffer.append("");
        buffer.append(aWDHeure.getChaineSeconde());
        buffer.append("");
        buffer.append(aWDHeure.getChaineMilliseconde());
        return buffer.toString();
    }

    /**
     * Splits v into hour, minute and a third piece, and splits that piece again into seconds and a
     * fraction. The fraction is scaled by 10, so "45" sets 450 ms. Fields with no piece keep their
     * old value, and the passed WDHeure is changed and returned.
     */
    public static final WDHeure fillTime(String v, WDHeure aWDHeure) {
        String[] pp = v.split("");
        if (pp.length > 0) {
            aWDHeure.setHeureSansVerif(parseInt(pp[0]));
        }
        if (pp.length > 1) {
            aWDHeure.setMinuteSansVerif(parseInt(pp[1]));
        }
        if (pp.length > 2) {
            pp = pp[2].split("");
            if (pp.length > 0) {
                aWDHeure.setSecondeSansVerif(parseInt(pp[0]));
            }
            if (pp.length > 1) {
                aWDHeure.setMillisecondeSansVerif(parseInt(pp[1]) * 10);
            }
        }
        return aWDHeure;
    }

    /**
     * Returns either the WDDate's day count within its current year or its whole integer value,
     * chosen by the flag; both counts come from WDDate itself.
     */
    public static int getDayNumber(WDDate date, boolean onCurrentYear) {
        if (onCurrentYear) {
            return date.nbJourAnneeCourante();
        } else {
            return date.getInt();
        }
    }

    /**
     * Runs the year, month and day strings together with nothing between them, then appends hour,
     * minute, second and millisecond separated by the literal.
     */
    public static final String dateTimeToCompactString(WDDateHeure aWDDateHeure) {
        StringBuffer buffer = new StringBuffer(23);
        buffer.append(aWDDateHeure.getChaineAnnee());
        buffer.append(aWDDateHeure.getChaineMois());
        buffer.append(aWDDateHeure.getChaineJour());
        buffer.append("");
        buffer.append(aWDDateHeure.getChaineHeure());
        buffer.append("");
        buffer.append(aWDDateHeure.getChaineMinute());
        buffer.append("");
        buffer.append(aWDDateHeure.getChaineSeconde());
        buffer.append("");
        buffer.append(aWDDateHeure.getChaineMilliseconde());
        return buffer.toString();
    }

    /**
     * Splits v once. The first piece decides whether the date fields are written and the second
     * whether the time fields are written. An empty or absent piece skips that whole group and
     * leaves the target's fields as they were. The passed WDDateHeure is changed in place and
     * returned.
     */
    public static final WDDateHeure fillDateTime(String v, WDDateHeure dateTimeValue) {
        String[] _spl = v.split("");
        String tt = "";
        String dd = "";
        if (_spl.length > 0) {
            dd = _spl[0];
        }
        if (_spl.length > 1) {
            tt = _spl[1];
        }
        if (!dd.equals("")) {
            if (_spl.length > 0) {
                dateTimeValue.setAnneeSansVerif(parseInt(_spl[0]));
            }
            if (_spl.length > 1) {
                dateTimeValue.setMoisSansVerif(parseInt(_spl[1]));
            }
            if (_spl.length > 2) {
                dateTimeValue.setJourSansVerif(parseInt(_spl[2]));
            }
        }
        if (!tt.equals("")) {
            if (_spl.length > 0) {
                dateTimeValue.setHeureSansVerif(parseInt(_spl[0]));
            }
            if (_spl.length > 1) {
                dateTimeValue.setMinuteSansVerif(parseInt(_spl[1]));
            }
            if (_spl.length > 2) {
                String[] pp = tt.split("");
                if (pp.length > 0) {
                    dateTimeValue.setSecondeSansVerif(parseInt(pp[0]));
                }
                if (pp.length > 1) {
                    dateTimeValue.setMillisecondeSansVerif(parseInt(pp[0]) * 10);
                }
            }
        }
        return dateTimeValue;
    }

    /**
     * Inverse of dateFromDayNumber: counts leap and common years from 1800 up to the year before,
     * then adds the day within the year. The Gregorian terms for 1799 are 449 − 17 + 4 = 436, so
     * for 1800 the leap count is 0 and 1 January 1800 yields day 1. For 1 January 1801 there are 0
     * leap years and 1 common year, giving 365 + 1 = 366, which matches dateFromDayNumber(366).
     */
    public static final int dayNumberOf(int year, int month, int day) {
        int adjust = 0;
        GregorianCalendar calendar_ = getCalendar();
        int leapYears = ((year - 1) / 4) - ((year - 1) / 100) + ((year - 1) / 400) - 436;
        int actualYears = year - 1800 - leapYears;
        calendar_.clear();
        // The shared calendar is cleared first so no earlier fields affect DAY_OF_YEAR, and month
        // - 1 converts to Calendar's zero-based months.
        calendar_.set(year, month - 1, day);
        int doy = calendar_.get(Calendar.DAY_OF_YEAR);
        // The same century adjustment as in dateFromDayNumber, added here instead of subtracted,
        // for years up to 1582 with month up to 11 and day up to 4.
        if (year <= 1582 && month <= 11 && day <= 4) {
            int century = (year - 1500) / 100;
            adjust = 10 - (century - century / 4);
        }
        return 366 * leapYears + 365 * actualYears + doy + adjust;
    }

    /**
     * Creates one GregorianCalendar with the French locale on the first call and returns that same
     * instance afterwards. Callers share it and change its fields.
     */
    public static final GregorianCalendar getCalendar() {
        if (calendar == null) {
            calendar = new GregorianCalendar(Locale.FRANCE);
        }
        return calendar;
    }

    /**
     * Adds zeros in front until the decimal text reaches size: (7, 2) gives "07" and (5, 4) gives
     * "0005". Text that is already at least size long, such as (2024, 2), comes back unchanged.
     * The loop stops after one zero when ChaineUtil.flowFlag is nonzero.
     */
    public static String padLeft(int value, int size) {
        String value_ = String.valueOf(value);
        if (value_.length() >= size) {
            return value_;
        }
        StringBuffer buffer = new StringBuffer(size);
        int x = size - value_.length();
        int i = 0;
        while (i < x) {
            buffer.append('0');
            i++;
            if (ChaineUtil.flowFlag != 0) {
                break;
            }
        }
        buffer.append(value_);
        return buffer.toString();
    }

    /**
     * Reads a duration by walking the mask and the value together from their last characters to
     * their first. This lines up fixed-width fields on the right even when the day count on the
     * left has any width. ti indexes the mask and vi the value; each case moves both past what it
     * consumed, and the walk ends when either runs out. An empty mask returns a default WDDuree.
     */
    public static WDDuree parseDuration(String v, String iMask) {
        int le = iMask.length();
        int lv = v.length();
        int _tl = 0;
        int _j = 0;
        int _h = 0;
        int _m = 0;
        int _s = 0;
        int _mi = 0;
        int neg = 1;
        int ti = le - 1;
        int vi = lv - 1;
        if (le == 0) {
            return new WDDuree();
        }
label0:

        while (ti >= 0) {
            char c = iMask.charAt(ti);
            if (vi < 0) {
                break;
            }
            switch (c) {
            case '+':
                // a minus sign in the value at the sign position makes the duration negative
                if (vi >= 0 && v.indexOf('-', vi) == vi) {
                    neg = -1;
                }
                ti--;
                vi--;
                break;
            // The day count takes every digit leftward from vi until a non-digit, so it can have
            // any number of digits. The digits are gathered in reverse and flipped back before
            // parsing. Only ti moves here, because vi already rests on the non-digit, which the
            // next mask character then consumes.
            case 'J':
                StringBuffer tmp = new StringBuffer();
                for (; vi >= 0; vi--) {
                    if (Character.isDigit(v.charAt(vi))) {
                        tmp.append(v.charAt(vi));
                    } else {
                        break;
                    }
                }
                _j = parseInt(tmp.reverse().toString());
                ti--;
                break;
            // A two-letter hour block, matched against table slot 53 starting one position to the
            // left, reads the two value characters ending at vi. A single letter only skips one
            // position and leaves the field at 0. Minutes and seconds below follow the same rule
            // with their own table slots.
            case 'H':
                if (ti >= 1 && iMask.indexOf(encodedStrings[53], ti - 1) == ti - 1) {
                    _h = parseInt(v.substring(Math.max(0, vi - 1), Math.min(lv, vi + 1)));
                    _tl = 2;
                } else {
                    _tl = 1;
                }
                vi -= _tl;
                ti -= _tl;
                break;
            case 'M':
                if (ti >= 1 && iMask.indexOf(encodedStrings[51], ti - 1) == ti - 1) {
                    _m = parseInt(v.substring(Math.max(0, vi - 1), Math.min(lv, vi + 1)));
                    _tl = 2;
                } else {
                    _tl = 1;
                }
                vi -= _tl;
                ti -= _tl;
                break;
            case 'S':
                if (ti >= 1 && iMask.indexOf(encodedStrings[54], ti - 1) == ti - 1) {
                    _s = parseInt(v.substring(Math.max(0, vi - 1), Math.min(lv, vi + 1)));
                    _tl = 2;
                } else {
                    _tl = 1;
                }
                vi -= _tl;
                ti -= _tl;
                break;
            // Milliseconds scale by width: three letters are taken as is, two letters are
            // multiplied by 10 and one letter by 100. So a two-letter field holding "45" gives 450
            // ms and a one-letter field holding "7" gives 700 ms.
            case 'L':
                if (ti >= 2 && iMask.indexOf(encodedStrings[52], ti - 2) == ti - 2) {
                    _mi = parseInt(v.substring(Math.max(vi - 2, 0), Math.min(lv, vi + 1)));
                    _tl = 3;
                } else if (ti >= 1 && iMask.indexOf(encodedStrings[55], ti - 1) == ti - 1) {
                    _mi = 10 * parseInt(v.substring(Math.max(0, vi - 1), Math.min(lv, vi + 1)));
                    _tl = 2;
                } else {
                    _mi = 100 * parseInt(v.substring(Math.max(0, vi), Math.min(lv, vi + 1)));
                    _tl = 1;
                }
                vi -= _tl;
                ti -= _tl;
                break;
            default:
                ti--;
                vi--;
            }
            // A nonzero ChaineUtil.flowFlag ends the walk early, keeping whatever fields were read
            // so far.
            if (ChaineUtil.flowFlag != 0) {
                break label0;
            }
        }
        return new WDDuree(_j, _h, _m, _s, _mi, neg);
    }

    /**
     * If the object's underlying value is already a WDDate, the instance returned by getValeur is
     * used as is, with no copy made here. Otherwise a new WDDate is built from the object.
     * Verification runs on the result only when faireVerification is set, with verifNulle passed
     * through unchanged.
     */
    public static final WDDate toWDDate(WDObjet valeur, boolean faireVerification, boolean verifNulle) {
        WDDate date = null;
        if (valeur.getValeur().isDate()) {
            date = (WDDate) valeur.getValeur();
        }
        if (date == null) {
            date = new WDDate(valeur);
        }
        if (faireVerification) {
            date.verifDate(verifNulle);
        }
        return date;
    }

    /**
     * Same reuse-or-build rule as toWDDate for times; verifHeure runs only when faireVerification
     * is set.
     */
    public static WDHeure toWDHeure(WDObjet valeur, boolean faireVerification) {
        WDHeure heure = null;
        if (valeur.getValeur().isHeure()) {
            heure = (WDHeure) valeur.getValeur();
        }
        if (heure == null) {
            heure = new WDHeure(valeur);
        }
        if (faireVerification) {
            heure.verifHeure();
        }
        return heure;
    }

    /**
     * Same reuse-or-build rule as toWDDate for date-times, with optional verification.
     */
    public static final WDDateHeure toWDDateHeure(WDObjet valeur, boolean faireVerification, boolean verifNulle) {
        WDDateHeure dateHeure = null;
        if (valeur.getValeur().isDateHeure()) {
            dateHeure = (WDDateHeure) valeur.getValeur();
        }
        if (dateHeure == null) {
            dateHeure = new WDDateHeure(valeur);
        }
        if (faireVerification) {
            dateHeure.verifDateHeure(verifNulle);
        }
        return dateHeure;
    }

    /**
     * Same reuse-or-build rule for durations, without any verification step.
     */
    public static WDDuree toWDDuree(WDObjet valeur) {
        WDDuree wdDuree = null;
        if (valeur.getValeur().isDuree()) {
            wdDuree = (WDDuree) valeur.getValeur();
        }
        if (wdDuree == null) {
            wdDuree = new WDDuree(valeur);
        }
        return wdDuree;
    }

    /**
     * Fills the array from each value's getString in order. The result always has the input's
     * length, and if ChaineUtil.flowFlag becomes nonzero the loop stops and the later slots stay
     * null.
     */
    public static String[] toStringArray(WDObjet[] values) {
        String[] sTable = new String[values.length];
        int i = 0;
        while (i < sTable.length) {
            sTable[i] = values[i].getString();
            i++;
            if (ChaineUtil.flowFlag != 0) {
                break;
            }
        }
        return sTable;
    }

    /**
     * Formats a double to a budget of nombreDeChiffres characters. Infinite values return a fixed
     * table entry, and negative values are formatted by absolute value with the negative prefix
     * put back in front. The value is first printed in English notation without grouping;
     * NumberFormat keeps at most three fraction digits by default, so 3.14159 prints as "3.142".
     */
    public static String formatNumber(double valeur, int nombreDeChiffres) {
        if (Double.isInfinite(valeur)) {
            return encodedStrings[7];
        }

        String negative = "";
        if (valeur < 0) {
            negative = "";
            valeur = Math.abs(valeur);
        }
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setGroupingUsed(false);
        String beforeRounding = format.format(valeur);
        int posexp = 0;
        String mantisse = beforeRounding;
        if ((posexp = beforeRounding.indexOf("")) != -1) {
            mantisse = beforeRounding.substring(0, posexp);
        }
        // When the mantissa text is longer than the budget, the part beyond the budget is split
        // off by the literal and the result is parsed and rounded to a long.
        // ChaineUtil.padToLength then pads that long back to the mantissa length minus one.
        if (mantisse.length() > nombreDeChiffres) {
            mantisse = mantisse.substring(0, nombreDeChiffres) + "" + mantisse.substring(nombreDeChiffres, mantisse.length());
            long rounded = Math.round(Double.parseDouble(mantisse));
            return negative + ChaineUtil.padToLength(Long.toString(rounded), mantisse.length() - 1, "");
        }
        // Otherwise the fraction-digit limit is set to whatever budget the printed text leaves,
        // and the value is printed again with no minimum fraction digits.
        format.setMaximumFractionDigits(nombreDeChiffres - mantisse.length());
        format.setMinimumFractionDigits(0);
        mantisse = format.format(valeur);
        return negative + mantisse;
    }

    /**
     * Maps a numeric code to a message key from the table and returns WDMSG's text for that key.
     * Several codes share one key, such as 4 and 8, 17, 19, 21, 22 and 23, or 1002 and 1005, and
     * slot 36 serves both 1003 and 1016. Any unlisted code, including 0 and negatives, gets the
     * default key in slot 12.
     */
    public static String messageForCode(int code) {
        switch (code) {
        case 1:
            return WDMSG.getMessage(encodedStrings[25]);
        case 4:
        case 8:
            return WDMSG.getMessage(encodedStrings[41]);
        case 5:
        case 9:
            return WDMSG.getMessage(encodedStrings[10]);
        case 10:
            return WDMSG.getMessage(encodedStrings[44]);
        case 12:
            return WDMSG.getMessage(encodedStrings[21]);
        case 14:
            return WDMSG.getMessage(encodedStrings[29]);
        case 17:
        case 19:
        case 21:
        case 22:
        case 23:
            return WDMSG.getMessage(encodedStrings[45]);
        case 20:
            return WDMSG.getMessage(encodedStrings[19]);
        case 24:
            return WDMSG.getMessage(encodedStrings[14]);
        case 25:
            return WDMSG.getMessage(encodedStrings[16]);
        case 26:
            return WDMSG.getMessage(encodedStrings[42]);
        case 27:
            return WDMSG.getMessage(encodedStrings[28]);
        case 28:
            return WDMSG.getMessage(encodedStrings[38]);
        case 30:
            return WDMSG.getMessage(encodedStrings[22]);
        case 34:
            return WDMSG.getMessage(encodedStrings[48]);
        case 36:
            return WDMSG.getMessage(encodedStrings[20]);
        case 37:
            return WDMSG.getMessage(encodedStrings[27]);
        case 62:
            return WDMSG.getMessage(encodedStrings[31]);
        case 70:
            return WDMSG.getMessage(encodedStrings[32]);
        case 111:
            return WDMSG.getMessage(encodedStrings[43]);
        case 1001:
            return WDMSG.getMessage(encodedStrings[37]);
        case 1002:
        case 1005:
            return WDMSG.getMessage(encodedStrings[40]);
        case 1003:
            return WDMSG.getMessage(encodedStrings[36]);
        case 1004:
        case 1006:
            return WDMSG.getMessage(encodedStrings[30]);
        case 1007:
            return WDMSG.getMessage(encodedStrings[35]);
        case 1008:
            return WDMSG.getMessage(encodedStrings[13]);
        case 1009:
            return WDMSG.getMessage(encodedStrings[33]);
        case 1010:
            return WDMSG.getMessage(encodedStrings[15]);
        case 1011:
        case 1019:
            return WDMSG.getMessage(encodedStrings[34]);
        case 1012:
            return WDMSG.getMessage(encodedStrings[17]);
        case 1013:
            return WDMSG.getMessage(encodedStrings[18]);
        case 1014:
            return WDMSG.getMessage(encodedStrings[26]);
        case 1015:
            return WDMSG.getMessage(encodedStrings[11]);
        case 1016:
            return WDMSG.getMessage(encodedStrings[36]);
        case 1017:
            return WDMSG.getMessage(encodedStrings[46]);
        case 1018:
            return WDMSG.getMessage(encodedStrings[24]);
        case 1020:
            return WDMSG.getMessage(encodedStrings[47]);
        case 1021:
            return WDMSG.getMessage(encodedStrings[23]);
        case 1022:
            return WDMSG.getMessage(encodedStrings[39]);
        default:
            return WDMSG.getMessage(encodedStrings[12]);
        }
    }

    /**
     * Maps text into an identifier-like string after ChaineUtil.normalize. '$' becomes 'S', '@'
     * becomes 'A', underscore, space and '!' become '_', and letters and digits are kept with
     * their case. Any other character becomes '_', but is dropped instead when it is the first
     * character or when the input character before it is '_'. So "a-b" gives "a_b", "_-x" gives
     * "_x" and "-a" gives "a".
     */
    public static String toIdentifierUpper(String value) {
        value = ChaineUtil.normalize(value);
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        while (i < value.length()) {
            switch (value.charAt(i)) {
            case '$':
                buffer.append('S');
                break;
            case '@':
                buffer.append('A');
                break;
            case '_':
            case ' ':
            case '!':
                buffer.append('_');
                break;
            default:
                if (Character.isLetterOrDigit(value.charAt(i))) {
                    buffer.append(value.charAt(i));
                } else if (i > 0 && value.charAt(i - 1) != '_') {
                    buffer.append('_');
                }
                break;
            }
            i++;
            if (ChaineUtil.flowFlag != 0) {
                break;
            }
        }
        value = buffer.toString();
        if (value.equals("")) {
            value = "";
        }
        // A result that starts with a digit has that digit replaced by the literal prefix,
        // followed by the rest.
        char cc = value.charAt(0);
        if (Character.isDigit(cc)) {
            value = "" + value.substring(1, value.length());
        }
        return value;
    }

    /**
     * Same mapping as toIdentifierUpper but on lowercased text, and '.' is kept, so "My.Name!"
     * gives "my.name_".
     */
    public static String toIdentifierLower(String value) {
        value = ChaineUtil.normalize(value).toLowerCase();
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        while (i < value.length()) {
            switch (value.charAt(i)) {
            case '$':
                buffer.append('S');
                break;
            case '@':
                buffer.append('A');
                break;
            case '.':
                buffer.append('.');
                break;
            case '_':
            case ' ':
            case '!':
                buffer.append('_');
                break;
            default:
                if (Character.isLetterOrDigit(value.charAt(i))) {
                    buffer.append(value.charAt(i));
                } else if (i > 0 && value.charAt(i - 1) != '_') {
                    buffer.append('_');
                }
                break;
            }
            i++;
            if (ChaineUtil.flowFlag != 0) {
                break;
            }
        }
        value = buffer.toString();
        if (value.equals("")) {
            value = "";
        }
        char cc = value.charAt(0);
        if (Character.isDigit(cc)) {
            value = "" + value.substring(1, value.length());
        }
        return value;
    }

    /**
     * Lowercase letters map to their uppercase code, so 'b' gives 98 − 32 = 66. Uppercase letters
     * and digits keep their own code, each listed punctuation character gets the fixed code below,
     * and every other character gives 0.
     */
    public static final int charCode(char c) {
        if (c >= 'a' && c <= 'z') {
            return c + (65 - 97);
        }
        if (c >= 'A' && c <= 'Z') {
            return c;
        }
        if (c >= '0' && c <= '9') {
            return c;
        }
        switch (c) {
        case '!':
            return 517;
        case '"':
            return 152;
        case '#':
            return 520;
        case '$':
            return 515;
        case '&':
            return 150;
        case '\'':
            return 222;
        case '(':
            return 519;
        case ')':
            return 522;
        case '*':
            return 151;
        case '+':
            return 521;
        case ',':
            return 44;
        case '-':
            return 45;
        case '.':
            return 46;
        case '/':
            return 47;
        case ':':
            return 513;
        case ';':
            return 59;
        case '<':
            return 153;
        case '=':
            return 61;
        case '>':
            return 0xa0;
        case '@':
            return 512;
        case '[':
            return 91;
        case '\\':
            return 92;
        case ']':
            return 93;
        case '^':
            return 514;
        case '_':
            return 523;
        case '`':
            return 192;
        case '{':
            return 161;
        case '}':
            return 162;
        default:
            return 0;
        }
    }

    /**
     * Compares the name with ten table entries in a fixed order and returns the code of the first
     * match. An unmatched name returns 19, the same code as a match on slot 61. The comparison
     * uses equals, so it is exact and case-sensitive, and a null name throws NullPointerException.
     */
    public static int typeCodeFromName(String name) {
        if (name.equals(encodedStrings[68])) {
            return 1;
        }
        if (name.equals(encodedStrings[61])) {
            return 19;
        }
        if (name.equals(encodedStrings[59])) {
            return 24;
        }
        if (name.equals(encodedStrings[67])) {
            return 26;
        }
        if (name.equals(encodedStrings[64])) {
            return 27;
        }
        if (name.equals(encodedStrings[60])) {
            return 8;
        }
        if (name.equals(encodedStrings[65])) {
            return 9;
        }
        if (name.equals(encodedStrings[62])) {
            return 25;
        }
        if (name.equals(encodedStrings[66])) {
            return 10;
        }
        if (name.equals(encodedStrings[63])) {
            return 12;
        }
        return 19;
    }

    /**
     * Joins up to three groups found by the cached date-text pattern. A missing or empty first
     * group gets slot 2, and a missing second or third group gets slot 4. Empty input returns an
     * empty string, while null input or text the pattern does not find returns slot 8.
     */
    public static final String normalizeDate(String dateStr) {
        if (dateStr != null) {
            if (dateStr.equals("")) {
                return String.valueOf("");
            }
            StringBuffer buffer = new StringBuffer(8);
            Matcher m = getDateTextPattern().matcher(dateStr);
            if (m.find()) {
                String str;
                // groupCount comes from the pattern, so group numbers beyond it are treated as
                // missing rather than passed to group, which would throw.
                int numGroups = m.groupCount();
                for (int i = 1; i <= 3; i++) {
                    str = null;
                    if (i <= numGroups) {
                        str = m.group(i);
                    }
                    if (str != null && !str.equals("")) {
                        buffer.append(str);
                    } else {
                        // missing groups are filled with default values
                        switch (i) {
                        case 1:
                            buffer.append(encodedStrings[2]);
                            break;
                        case 2:
                        case 3:
                            buffer.append(encodedStrings[4]);
                            // When ChaineUtil.flowFlag is nonzero, this break is skipped and
                            // control falls into case 4, which appends slot 2 as well. The loop
                            // counter stops at 3, so case 4 is reached only through this
                            // fall-through.
                            if (ChaineUtil.flowFlag == 0) {
                                break;
                            }
                        case 4:
                            buffer.append(encodedStrings[2]);
                            break;
                        }
                    }
                    if (ChaineUtil.flowFlag != 0) {
                        break;
                    }
                }
                return buffer.toString();
            }
        }
        return encodedStrings[8];
    }

    /**
     * Joins the year, month and day strings with '-', using the parts as WDDate returns them with
     * no padding added here.
     */
    public static final String dateToIsoString(WDDate date) {
        return new StringBuffer(10).append(date.getChaineAnnee()).append('-').append(date.getChaineMois()).append('-').append(date.getChaineJour()).toString();
    }

    /**
     * Reads four groups from the cached dashed pattern. A missing one among the first three gets
     * slot 3 and a missing fourth gets slot 1; with ChaineUtil.flowFlag nonzero the first three
     * cases fall through and append slot 1 too. Null or unmatched input returns slot 0, and empty
     * input returns an empty string.
     */
    public static final String normalizeDateDashed(String dateStr) {
        if (dateStr != null) {
            if (dateStr.equals("")) {
                return String.valueOf("");
            }
            StringBuffer buffer = new StringBuffer(9);
            Matcher m = getDashedDatePattern().matcher(dateStr);
            if (m.find()) {
                String str;
                int numGroups = m.groupCount();
                for (int i = 1; i <= 4; i++) {
                    str = null;
                    if (i <= numGroups) {
                        str = m.group(i);
                    }
                    if (str != null && !str.equals("")) {
                        buffer.append(str);
                    } else {
                        switch (i) {
                        case 1:
                        case 2:
                        case 3:
                            buffer.append(encodedStrings[3]);
                            if (ChaineUtil.flowFlag == 0) {
                                break;
                            }
                        case 4:
                            buffer.append(encodedStrings[1]);
                            break;
                        }
                    }
                    if (ChaineUtil.flowFlag != 0) {
                        break;
                    }
                }
                return buffer.toString();
            }
        }
        return encodedStrings[0];
    }

    /**
     * Joins hours, minutes and seconds with ':' and puts the milliseconds after '.', as WDHeure's
     * strings return them.
     */
    public static final String timeToIsoString(WDHeure aWDHeure) {
        return new StringBuffer(12).append(aWDHeure.getChaineHeure()).append(':').append(aWDHeure.getChaineMinute()).append(':').append(aWDHeure.getChaineSeconde()).append('.')
            .append(aWDHeure.getChaineMilliseconde()).toString();
    }

    /**
     * Reads seven groups from the cached date-time pattern. A missing first group gets slot 2, a
     * missing second or third slot 4, a missing fourth to sixth slot 3, and a missing seventh slot
     * 1, matching the defaults of normalizeDate and normalizeDateDashed. As there, a nonzero
     * ChaineUtil.flowFlag makes a case fall through to the next default. Null or unmatched input
     * returns slot 5, and empty input returns an empty string.
     */
    public static final String normalizeDateTime(String dateTimeStr) {
        if (dateTimeStr != null) {
            if (dateTimeStr.equals("")) {
                return String.valueOf("");
            }
            StringBuffer buffer = new StringBuffer(17);
            Matcher m = getDateTimePattern().matcher(dateTimeStr);
            if (m.find()) {
                String str;
                int numGroups = m.groupCount();
                for (int i = 1; i <= 7; i++) {
                    str = null;
                    if (i <= numGroups) {
                        str = m.group(i);
                    }
                    if (str != null && !str.equals("")) {
                        buffer.append(str);
                    } else {
                        switch (i) {
                        case 1:
                            buffer.append(encodedStrings[2]);
                            break;
                        case 2:
                        case 3:
                            buffer.append(encodedStrings[4]);
                            if (ChaineUtil.flowFlag == 0) {
                                break;
                            }
                        case 4:
                        case 5:
                        case 6:
                            buffer.append(encodedStrings[3]);
                            if (ChaineUtil.flowFlag == 0) {
                                break;
                            }
                        case 7:
                            buffer.append(encodedStrings[1]);
                            break;
                        }
                    }
                    if (ChaineUtil.flowFlag != 0) {
                        break;
                    }
                }
                return buffer.toString();
            }
        }
        return encodedStrings[5];
    }

    /**
     * Joins date and time with 'T', using the same separators as dateToIsoString and
     * timeToIsoString.
     */
    public static final String dateTimeToIsoString(WDDateHeure aWDDateHeure) {
        return new StringBuffer(23).append(aWDDateHeure.getChaineAnnee()).append('-').append(aWDDateHeure.getChaineMois()).append('-').append(aWDDateHeure.getChaineJour()).append('T')
            .append(aWDDateHeure.getChaineHeure()).append(':').append(aWDDateHeure.getChaineMinute()).append(':').append(aWDDateHeure.getChaineSeconde()).append('.')
            .append(aWDDateHeure.getChaineMilliseconde()).toString();
    }

    /**
     * Turns the literal into a char array for decodeString. Only a string shorter than two
     * characters has its first character XORed with '&' here; longer strings pass through
     * unchanged.
     */
    private static char[] toXorChars(String value) {
        char[] c = value.toCharArray();
        if (c.length < 2) {
            c[0] ^= '&';
        }
        return c;
    }

    // XOR decoding with a five-value cyclic key
    private static String decodeString(char[] value) {
        char[] chars = value;
        char c;
        int[] _cstTab = {32, 'e', '<', '/', '&'};
        int mod = 0;
        for (int i = 0, le = mod = chars.length; le > i; i++) {
            c = chars[i];
            // Each character is XORed in place with the key entry at its position modulo five, so
            // position 5 reuses the first entry and the array passed in is overwritten. The result
            // is interned, so equal decoded entries share one String instance.
            mod = i % _cstTab.length;
            chars[i] = (char) (c ^ _cstTab[mod]);
        }
        return new String(chars).intern();
    }
}
