/*
 * Formats an int or double according to a printf-like format string and wraps the text in a
 * WDChaine. parseFormatString strips the leading '+', '-' and '0' flags, an optional trailing 's'
 * or 'S' that turns on digit grouping, and a final conversion letter d, e, f, o or x in either
 * case. The remaining text gives the width and possibly a precision, which defaults to 6. It then
 * dispatches to formatFixed, formatExponent, formatOctal, formatDecimal or formatHex, upper-casing
 * the result for 'E' and 'X'. The decimal, hex and octal paths share formatInteger; formatFixed
 * builds on formatDecimal, and formatExponent builds on formatFixed.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class NumberFormatter {
    
    // Message identifier used when the format string is invalid
    private static String errorMessageId = xorDecode(toXorChars(""));
    
    /**
     * Casting to long truncates toward zero, so 3.7 renders as "3". Radix 10 uses the absolute
     * value and counts one extra position in len whenever a sign will be inserted. Radixes 16 and
     * 8 use Long's two's-complement text, so negative values come out as long digit strings.
     */
    private static String formatInteger(boolean leftJustify, boolean sign, boolean zeroPad, int width,
            int precision, boolean comma, double value, int radix) {
        String s = "";
        int len;
        if (radix == 10) {
            s = Long.toString(StrictMath.abs((long) value), radix);
        } else if (radix == 16) {
            s = Long.toHexString((long) value);
        } else if (radix == 8) {
            s = Long.toOctalString((long) value);
        }
        len = s.length();
        if (radix == 10) {
            if (sign || value < 0) {
                len++;
            }
            if (comma) {
                // Splits the digits into blocks of three from the right, joined by spaces, and
                // counts each separator in len. "1234567" gives blocks "567", "234" and "1",
                // producing "1 234 567"; len goes 7, then 10, then back to 9 after the trailing
                // separator is removed.
                int block = 3;
                String tmpStr = "";
                for (int i = 0; i < StrictMath.ceil(s.length() / (double) block); i++) {
                    String mbs;
                    int start = s.length() - block * (i + 1);
                    if (start < 0)
                        start = 0;
                    mbs = s.substring(start, s.length() - block * i);
                    tmpStr = mbs + " " + tmpStr;
                    len++;
                }
                s = tmpStr.substring(0, tmpStr.length()).trim();
                len--;
            }
        }
        // Padding loops run on len rather than s.length(), so the position reserved for a sign is
        // already counted toward the width.
        if (len < width) {
            if (leftJustify) {
                for (; len < width; len++) {
                    s = s + " ";
                }
            } else if (zeroPad) {
                for (; len < width; len++) {
                    if (comma && ((s.length() + 1) % 4) == 0) {
                        s = " " + s;
                    } else {
                        s = "" + s;
                    }
                }
            } else {
                for (; len < width; len++)
                    s = " " + s;
            }
        }
        // The sign text is inserted at the first non-space position, so right-aligned output keeps
        // the sign directly before the digits.
        if ((sign || value < 0) && radix == 10) {
            int pos = 0;
            while (s.charAt(pos) == ' ' && pos < len)
                pos++;
            String tmpVal = "";
            if (value < 0) {
                tmpVal = "";
            } else {
                tmpVal = "";
            }
            s = s.substring(0, pos) + tmpVal + s.substring(pos, s.length());
        } else {
            if (radix != 10) {
                // A negative hex or octal value is cut to its last width characters: -1 in hex
                // with width 4 becomes "ffffffffffffffff", then "ffff".
                if (value < 0 && width > 0) {
                    s = s.substring(s.length() - width, s.length());
                }
            }
        }
        return s;
    }
    
    private static String formatDecimal(boolean leftJustify, boolean positive, boolean zeroPad, int width, int digits, boolean grouping, double number) {
        return formatInteger(leftJustify, positive, zeroPad, width, digits, grouping, number, 10);
    }
    
    private static String formatHex(boolean leftJustify, boolean positive, boolean zeroPad, int width, int digits, boolean grouping, double number) {
        return formatInteger(leftJustify, positive, zeroPad, width, digits, grouping, number, 16);
    }
    
    private static String formatOctal(boolean leftJustify, boolean positive, boolean zeroPad, int width, int digits, boolean grouping, double number) {
        return formatInteger(leftJustify, positive, zeroPad, width, digits, grouping, number, 8);
    }
    
    /**
     * The exponent is the truncated base-10 logarithm of |number|. The value is divided by 10 to
     * that power, and the mantissa is formatted with formatFixed in the width left after the
     * exponent digits. For 1234.5, the log is about 3.09, so ee is 3 and the mantissa is 1.2345.
     */
    private static String formatExponent(boolean leftJustify, boolean positive, boolean zeroPad, int width, int digits, boolean grouping, double number) {
        int ee;
        double mdv;
        int mantissaWidth;
        String number_ = "";
        
        ee = (int) (StrictMath.log(StrictMath.abs(number)) / StrictMath.log(10));
        // The log of 0 is negative infinity, and casting that to int gives Integer.MIN_VALUE. This
        // check resets the exponent to 0, so zero is formatted with a zero mantissa.
        if (ee == Integer.MIN_VALUE) {
            ee = 0;
        }
        mdv = StrictMath.pow(10, ee);
        
        // Room left for the mantissa once the exponent part is taken out
        mantissaWidth = width - 2;
        if (ee < 10) {
            mantissaWidth--;
        }
        
        number_ = "" + formatFixed(leftJustify, positive, zeroPad, mantissaWidth - ("" + StrictMath.abs(ee)).length(), digits, grouping,
                number / mdv);
        
        // Trailing pad spaces from a left-justified mantissa are removed, so the exponent text
        // attaches directly to the digits.
        while (number_.charAt(number_.length() - 1) == ' ') {
            number_ = number_.substring(0, number_.length() - 1);
        }
        
        number_ = number_ + "";
        if (ee >= 0) {
            number_ = number_ + "";
        } else {
            number_ = number_ + "";
        }
        
        if (ee < 10) {
            number_ = number_ + "";
        }
        
        number_ = number_ + StrictMath.abs(ee);
        
        // Pads up to the width, appending when left-justified and prepending otherwise; a longer
        // result is never truncated.
        while (number_.length() < width) {
            if (leftJustify) {
                number_ = number_ + " ";
            } else {
                number_ = " " + number_;
            }
        }
        
        return number_;
    }
    
    /**
     * Builds the integer part with formatDecimal and the fraction digits separately. The fraction
     * is |number| minus its floor, rounded to digits places, and substring(2) drops the leading
     * "0." of its text. For 3.14159 with 2 digits, the fraction 0.14159 rounds to 14/100 = 0.14,
     * giving "14".
     */
    private static String formatFixed(boolean leftJustify, boolean positive, boolean zeroPad, int width, int digits, boolean grouping, double number) {
        String number_ = "";
        double encNum = number;
        String tmpNum = "" + StrictMath.round((StrictMath.abs(number) - StrictMath.floor(StrictMath.abs(number)))
                * StrictMath.pow(10, digits))
                / StrictMath.pow(10, digits);
        tmpNum = tmpNum.substring(2, tmpNum.length());
        
        // The integer part gets the width minus the fraction digits and one position for the
        // separator; formatInteger truncates number to its integer part.
        number_ = formatDecimal(leftJustify, positive, zeroPad, width - (digits + 1), digits, grouping, encNum);
        
        if (leftJustify) {
            while (number_.charAt(number_.length() - 1) == ' ') {
                number_ = number_.substring(0, number_.length() - 1);
            }
        }
        // Leading pad spaces are removed because the whole result is padded again at the end, so
        // the width applies to integer and fraction together.
        while (number_.charAt(0) == ' ') {
            number_ = number_.substring(1);
        }
        
        if (digits > 0) {
            number_ = number_ + "";
            while (tmpNum.length() < digits) {
                tmpNum = tmpNum + "";
            }
            // Only the first digits characters of the fraction text are kept.
            number_ = number_ + tmpNum.substring(0, digits);
        }
        
        while (number_.length() < width) {
            if (leftJustify) {
                number_ = number_ + ((zeroPad) ? "" : " ");
            } else {
                number_ = ((zeroPad) ? "" : " ") + number_;
            }
        }
        
        return number_;
    }
    
    private static String convertDecimal(boolean leftJustify, boolean positive, boolean zeroPad, int width, int digits, boolean grouping, double number) {
        return formatDecimal(leftJustify, positive, zeroPad, width, digits, grouping, number);
    }
    
    private static String convertExponent(boolean leftJustify, boolean positive, boolean zeroPad, int width, int digits, boolean grouping, double number) {
        return formatExponent(leftJustify, positive, zeroPad, width, digits, grouping, number);
    }
    
    private static String convertOctal(boolean leftJustify, boolean positive, boolean zeroPad, int width, int digits, boolean grouping, double number) {
        return formatOctal(leftJustify, positive, zeroPad, width, digits, grouping, number);
    }
    
    private static String convertUpperHex(boolean leftJustify, boolean positive, boolean zeroPad, int width, int digits, boolean grouping, double number) {
        return formatHex(leftJustify, positive, zeroPad, width, digits, grouping, number).toUpperCase();
    }
    
    private static String convertFixed(boolean leftJustify, boolean positive, boolean zeroPad, int width, int digits, boolean grouping, double number) {
        return formatFixed(leftJustify, positive, zeroPad, width, digits, grouping, number);
    }
    
    private static String parseFormatString(double value, String format) throws WDException {
        int dec = 0, pos = 0, pNbr = 0;
        char c;
        boolean lj = false, plus = false, zeroPad = false, grouping = false;
        // '+' and '-' loop for more flags, but '0' ends the scan, so it must come after any '+' or
        // '-'.
        do {
            switch (format.charAt(0)) {
                case '+':
                    plus = true;
                    format = format.substring(1, format.length());
                    pos = 1;
                    break;
                case '-':
                    lj = true;
                    format = format.substring(1, format.length());
                    pos = 1;
                    break;
                case '0':
                    zeroPad = true;
                    format = format.substring(1, format.length());
                    pos = 0;
                    break;
                default:
                    pos = 0;
            }
        } while (pos == 1);
        
        // The grouping suffix follows the conversion letter, so "10ds" means grouping on,
        // conversion 'd', width "10".
        if (format.charAt(format.length() - 1) == 's' || format.charAt(format.length() - 1) == 'S') {
            format = format.substring(0, format.length() - 1);
            grouping = true;
        }
        
        c = format.charAt(format.length() - 1);
        format = format.substring(0, format.length() - 1);
        
        // An unknown conversion letter raises a WDException with the message looked up in WDMSG;
        // otherwise WDChaine converts the remaining text into the width.
        if (c != 'd' && c != 'e' && c != 'f' && c != 'o' && c != 'x' && c != 'D'
                && c != 'E' && c != 'F' && c != 'O' && c != 'X') {
            throw new WDException(WDMSG.getMessage(errorMessageId));
        } else {
            pNbr = new WDChaine(format).getInt();
        }
        
        // Widths above 100 are rejected with the same message.
        if (pNbr > 100) {
            throw new WDException(WDMSG.getMessage(errorMessageId));
        }
        
        if (format.indexOf("") != -1) {
            String tmp = format.substring(format.indexOf("") + 1, format.length());
            dec = new WDChaine(tmp).getInt();
        } else {
            if (format.indexOf("") != -1) {
                String tmp = format.substring(format.indexOf("") + 1, format.length());
                dec = new WDChaine(tmp).getInt();
            } else {
                // When neither search finds its marker, the precision defaults to 6.
                dec = 6;
            }
        }
        
        // Precisions above 100 are rejected as well.
        if (dec > 100) {
            throw new WDException(WDMSG.getMessage(errorMessageId));
        }
        
        if (c == 'f' || c == 'F') {
            return formatFixed(lj, plus, zeroPad, pNbr, dec, grouping, value);
        }
        if (c == 'e') {
            return formatExponent(lj, plus, zeroPad, pNbr, dec, grouping, value);
        }
        if (c == 'E') {
            return formatExponent(lj, plus, zeroPad, pNbr, dec, grouping, value).toUpperCase();
        }
        if (c == 'o' || c == 'O') {
            return formatOctal(lj, plus, zeroPad, pNbr, dec, grouping, value);
        }
        if (c == 'd' || c == 'D') {
            // The value is rounded before integer formatting, so 2.5 becomes 3 and -2.5 becomes
            // -2, as StrictMath.round rounds halves upward.
            return formatDecimal(lj, plus, zeroPad, pNbr, dec, grouping, StrictMath.round((value)));
        }
        if (c == 'x') {
            return formatHex(lj, plus, zeroPad, pNbr, dec, grouping, value);
        }
        if (c == 'X') {
            return formatHex(lj, plus, zeroPad, pNbr, dec, grouping, value).toUpperCase();
        }
        return "";
    }
    
    /**
     * A null or empty format skips parsing and wraps the int directly.
     */
    public static WDChaine formatInt(int nArg, String sFormat) throws WDException {
        WDChaine iResult;
        if (sFormat == null || sFormat.equals("")) {
            iResult = new WDChaine(nArg);
        } else {
            iResult = new WDChaine(parseFormatString(nArg, sFormat));
        }
        return iResult;
    }
    
    /**
     * A null or empty format skips parsing and wraps the double directly.
     */
    public static WDChaine formatReal(double dArg, String sFormat) throws WDException {
        WDChaine iResult;
        if (sFormat == null || sFormat.equals("")) {
            iResult = new WDChaine(dArg);
        } else {
            iResult = new WDChaine(parseFormatString(dArg, sFormat));
        }
        return iResult;
    }
    
    // First step of the static string decoding
    private static char[] toXorChars(String s) {
        char[] c = s.toCharArray();
        if (c.length < 2) {
            c[0] ^= 0x69;
        }
        return c;
    }
    // XORs each character with a five-byte rotating key
    private static String xorDecode(char[] c) {
        for (int i = 0, length = c.length; i < length; i++) {
            c[i] ^= (i % 5 == 3) ? 0x2 : (i % 5 == 1) ? 0x4 : (i % 5 == 2) ? 0x73 : (i % 5 == 0) ? 0x26 : 0x69;
        }
        return new String(c).intern();
    }

}
