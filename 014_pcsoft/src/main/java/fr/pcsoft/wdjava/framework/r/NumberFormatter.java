/*
 * Static helpers that pick the smallest or largest of a set of WDObjet values, round a value to a
 * given count of decimals, and render int or double values through a printf-like pattern.
 * formatInt and formatDouble pass a non-empty pattern to formatWithPattern, which parses flags,
 * width, precision and a conversion letter, then hands off to formatFixed, formatExponent or the
 * base-specific wrappers around formatNumber. formatExponent builds on formatFixed, and
 * formatFixed on formatDecimal, so each layer strips the padding of the one below and pads again
 * to its own width. Error texts come from WDMSG through the keys array.
 */
package fr.pcsoft.wdjava.framework.r;

import fr.pcsoft.wdjava.util.StringTools;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class NumberFormatter {
    /**
     * Shared switch read into a local at the start of each method that uses it, so changing it
     * mid-call does not affect that call; when true, every loop that checks it stops after one
     * pass, so min and max look only at the first element and formatWithPattern falls back to six
     * decimals.
     */
    public static boolean stopEarly = false;
    /**
     * Two WDMSG message keys: index 1 is reported by round for a negative decimal count, index 0
     * whenever formatWithPattern rejects a pattern.
     */
    private static String[] keys = {NumberFormatter.decodeString(NumberFormatter.encodeChars("")), NumberFormatter.decodeString(NumberFormatter.encodeChars(""))};

    /**
     * Returns the smallest element, or an empty WDChaine for a null or empty array; elements whose
     * getValeur() is null are skipped. The running minimum starts as the raw first element, and
     * each element is then compared after getValeur(). Example with numbers 3, 1, 2: the minimum
     * starts at 3, 1 opInf 3 makes it 1, 2 is not below 1, so 1 is returned.
     */
    public static final WDObjet min(WDObjet[] min) {
        boolean stop = NumberFormatter.stopEarly;
        if (min == null || min.length == 0) {
            return new WDChaine("");
        }
        WDObjet wobj = min[0];
        WDObjet[] arr = min;
        int len = arr.length;
        for (int index = 0; index < len; index++) {
            WDObjet obj = arr[index].getValeur();
            if (obj != null) {
                if (obj.isChaine()) {
                    // strings are compared with the string comparison, not with opInf
                    if (StringTools.compare(obj.getString(), wobj.getString(), 8) < 0) {
                        wobj = obj;
                        if (stop && obj.opInf(wobj)) {
                            wobj = obj;
                        }
                    }
                } else if (obj.opInf(wobj)) {
                    wobj = obj;
                }
            }
            if (stop) {
                break;
            }
        }
        return wobj;
    }

    /**
     * Mirror of min: the same null, empty and null-value rules, but a string wins when
     * StringTools.compare returns a positive result and any other value when opSup holds. Example
     * with 3, 7, 5: the maximum starts at 3, becomes 7, and 5 does not replace it.
     */
    public static WDObjet max(WDObjet[] max) {
        boolean stop = NumberFormatter.stopEarly;
        if (max == null || max.length == 0) {
            return new WDChaine("");
        }
        WDObjet wobj = max[0];
        WDObjet[] arr = max;
        int len = arr.length;
        for (int index = 0; index < len; index++) {
            WDObjet obj = arr[index].getValeur();
            if (obj != null) {
                if (obj.isChaine()) {
                    // strings are compared with the string comparison, not with opSup
                    if (StringTools.compare(obj.getString(), wobj.getString(), 8) > 0) {
                        wobj = obj;
                        if (stop && obj.opSup(wobj)) {
                            wobj = obj;
                        }
                    }
                } else if (obj.opSup(wobj)) {
                    wobj = obj;
                }
            }
            if (stop) {
                break;
            }
        }
        return wobj;
    }

    /**
     * Rounds through BigDecimal.setScale, where round is a BigDecimal rounding-mode constant.
     * Example with 2.345, 2 decimals and half-up rounding: BigDecimal.valueOf gives 2.345,
     * setScale gives 2.35, returned as a WDReel.
     */
    public static final WDObjet round(WDObjet valeur, int nbDecimales, int round) {
        // A negative decimal count is reported through ErrorHandler; the code then goes on to
        // setScale with that same count.
        if (nbDecimales < 0) {
            ErrorHandler.raise(WDMSG.getFormattedMessage(keys[1]));
        }
        // Monetary values keep their own BigDecimal, so they are never routed through a double and
        // the result stays a WDMonetaire.
        if (valeur.isMonetaire()) {
            BigDecimal bd = ((WDMonetaire) valeur).getMonetaire();
            return new WDMonetaire(bd.setScale(nbDecimales, round));
        }
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.345 becomes exactly
        // 2.345 and not the binary expansion that new BigDecimal(double) would give.
        BigDecimal bd2 = BigDecimal.valueOf(valeur.getDouble());
        WDObjet res2 = null;
        bd2 = bd2.setScale(nbDecimales, round);
        if (valeur.isReel()) {
            res2 = new WDReel(bd2.doubleValue());
        } else {
            // Any value that is neither monetary nor real comes back as a WDEntier; intValue drops
            // what remains after the scale.
            res2 = new WDEntier(bd2.intValue());
        }
        return res2;
    }

    /**
     * A null or empty mask gives the plain string form of the value; otherwise the int is widened
     * to double and formatted by the pattern.
     */
    public static final WDChaine formatInt(int pValue, String pMasque) throws NumberFormatException {
        if (pMasque == null || pMasque.equals("")) {
            return new WDChaine(pValue);
        }
        return new WDChaine(formatWithPattern(pValue, pMasque));
    }

    public static final WDChaine formatDouble(double pValue, String pMasque) throws NumberFormatException {
        if (pMasque == null || pMasque.equals("")) {
            return new WDChaine(pValue);
        }
        return new WDChaine(formatWithPattern(pValue, pMasque));
    }

    /**
     * Shared integer renderer for bases 10, 16 and 8. The double is cast to long, so any fraction
     * is dropped. workStringLen counts the visible width, including a slot for the sign in base
     * 10, and decides how much padding is added to reach padChars.
     */
    private static final String formatNumber(boolean justifyLeft, boolean showPlus, boolean zeroFill, int padChars, int decPlaces, boolean useThousands, double newVal, int base) {
        boolean stop = NumberFormatter.stopEarly;
        String workString = "";
        if (base == 10) {
            // Base 10 renders the magnitude only; the sign is added near the end.
            workString = Long.toString(StrictMath.abs((long) newVal), base);
        }
        if (base == 16) {
            // Hex and octal of a negative long give its full two's-complement digits, e.g. -1 in
            // hex is sixteen f characters.
            workString = Long.toHexString((long) newVal);
        }
        if (base == 8) {
            workString = Long.toOctalString((long) newVal);
        }
        int workStringLen = workString.length();
        if (base == 10) {
            if (showPlus || newVal < 0.0d) {
                workStringLen++;
            }
            if (useThousands) {
                String tempStr = "";
                // Groups of three digits are cut from the right and joined with spaces. Example
                // 1234567: groups 567, 234, 1 give "1 234 567", and the width goes from 7 to 10,
                // then back to 9 once the trailing space is trimmed.
                for (int g = 0; ((double) g) < StrictMath.ceil(((double) workString.length()) / 3.0d); g++) {
                    int start = workString.length() - (3 * (g + 1));
                    if (start < 0) {
                        start = 0;
                    }
                    tempStr = workString.substring(start, workString.length() - (3 * g)) + " " + tempStr;
                    workStringLen++;
                    if (stop) {
                        break;
                    }
                }
                workString = tempStr.substring(0, tempStr.length()).trim();
                workStringLen--;
            }
        }
        // Padding runs only when the text is narrower than padChars: left-justified values get
        // trailing spaces, and whatever is still missing is added at the front.
        if (workStringLen < padChars) {
            if (justifyLeft) {
                while (true) {
                    if (workStringLen >= padChars) {
                        break;
                    }
                    workString = workString + " ";
                    workStringLen++;
                    if (stop) {
                        break;
                    }
                }
            }
            if (zeroFill) {
                while (true) {
                    if (workStringLen >= padChars) {
                        break;
                    } else if (!useThousands || (workString.length() + 1) % 4 != 0) {
                        workString = "" + workString;
                        workStringLen++;
                        if (stop) {
                            break;
                        }
                    } else {
                        workString = " " + workString;
                        workStringLen++;
                        if (stop) {
                            break;
                        }
                    }
                }
            }
            while (true) {
                if (workStringLen >= padChars) {
                    break;
                }
                workString = " " + workString;
                workStringLen++;
                if (stop) {
                    break;
                }
            }
        }
        // Finds the first non-space character, which is where the sign text chosen by the sign of
        // newVal is spliced in, so the sign sits next to the digits and not before the padding.
        if ((showPlus || newVal < 0.0d) && base == 10) {
            int firstSign = 0;
            while (workString.charAt(firstSign) == ' ' && firstSign < workStringLen) {
                firstSign++;
                if (stop) {
                    break;
                }
            }
            workString = (workString.substring(0, firstSign) + (newVal < 0.0d ? "" : "") + workString.substring(firstSign, workString.length()));
        }
        // A negative hex or octal value keeps only its last padChars characters. Example: -1 in
        // hex with width 4 gives ffff. The earlier padding makes the string at least padChars
        // long, so this substring stays in range.
        if (base != 10 && newVal < 0.0d && padChars > 0) {
            workString = workString.substring(workString.length() - padChars, workString.length());
        }
        return workString;
    }

    private static final String formatDecimal(boolean justifyLeft, boolean showPlus, boolean zeroFill, int padChars, int decPlaces, boolean useThousands, double inValue) {
        return formatNumber(justifyLeft, showPlus, zeroFill, padChars, decPlaces, useThousands, inValue, 10);
    }

    private static final String formatHex(boolean justifyLeft, boolean showPlus, boolean zeroFill, int padChars, int decPlaces, boolean useThousands, double inValue) {
        return formatNumber(justifyLeft, showPlus, zeroFill, padChars, decPlaces, useThousands, inValue, 16);
    }

    private static final String formatOctal(boolean justifyLeft, boolean showPlus, boolean zeroFill, int padChars, int decPlaces, boolean useThousands, double inValue) {
        return formatNumber(justifyLeft, showPlus, zeroFill, padChars, decPlaces, useThousands, inValue, 8);
    }

    /**
     * Scales the value to a mantissa times a power of ten and formats the mantissa with
     * formatFixed. The exponent is log10 of the magnitude truncated toward zero, so 12345 gives 4
     * and a mantissa of 1.2345, and 0.05 gives -1 and a mantissa of 0.5.
     */
    private static final String formatExponent(boolean justifyLeft, boolean showPlus, boolean zeroFill, int padChars, int decPlaces, boolean useThousands, double inValue, char decSeparator) {
        boolean stop = NumberFormatter.stopEarly;
        int exponent = (int) (StrictMath.log(StrictMath.abs(inValue)) / StrictMath.log(10.0d));
        // For zero the log is negative infinity, and the int cast turns it into Integer.MIN_VALUE;
        // the exponent 0 is used instead, so the mantissa stays 0.
        if (exponent == Integer.MIN_VALUE) {
            exponent = 0;
        }
        double tempVal = StrictMath.pow(10.0d, (double) exponent);
        // The mantissa width leaves room for the exponent text. Example with width 10 and exponent
        // 4: 10 - 2 = 8, minus 1 for a single-digit exponent gives 7, minus one exponent digit
        // gives 6.
        int numChars = padChars - 2;
        if (exponent < 10) {
            numChars--;
        }
        String pmString = formatFixed(justifyLeft, showPlus, zeroFill, numChars - ("" + StrictMath.abs(exponent)).length(), decPlaces, useThousands, inValue / tempVal, decSeparator);
        // formatFixed may pad on the right; those spaces are removed so the exponent follows the
        // mantissa directly.
        while (pmString.charAt(pmString.length() - 1) == ' ') {
            pmString = pmString.substring(0, pmString.length() - 1);
            if (stop) {
                break;
            }
        }
        pmString = pmString + "";
        if (exponent >= 0) {
            pmString = pmString + "";
        }
        if (exponent < 0 || stop) {
            pmString = pmString + "";
        }
        if (exponent < 10) {
            pmString = pmString + "";
        }
        // The exponent is written as its absolute value, and the full string is then padded to
        // padChars on the side set by justifyLeft.
        pmString = pmString + StrictMath.abs(exponent);
        while (pmString.length() < padChars) {
            if (justifyLeft) {
                pmString = pmString + " ";
                if (!stop) {
                    continue;
                }
            }
            pmString = " " + pmString;
            if (stop) {
                break;
            }
        }
        return pmString;
    }

    /**
     * Renders the integer part and the rounded fraction separately, then joins them with
     * decSeparator. Example with 3.14159 and 2 places: the fraction 0.14159 times 100 rounds to
     * 14, giving 0.14, then "14" after the first two characters, and the result is "3.14".
     */
    private static final String formatFixed(boolean justifyLeft, boolean showPlus, boolean zeroFill, int padChars, int decPlaces, boolean useThousands, double inValue, char decSeparator) {
        boolean stop = NumberFormatter.stopEarly;
        double mainVal = inValue;
        double absVal = StrictMath.abs(inValue);
        String roundedFraction = "" + (StrictMath.round((absVal - StrictMath.floor(absVal)) * StrictMath.pow(10.0d, (double) decPlaces)) / StrictMath.pow(10.0d, (double) decPlaces));
        // skip the leading "0." of the rounded fraction
        String decPartString = roundedFraction.substring(2, roundedFraction.length());
        // The integer part gets the total width minus the fraction digits and the separator;
        // formatNumber truncates mainVal to a long, so only whole units appear here.
        String numberString = formatDecimal(justifyLeft, showPlus, zeroFill, padChars - (decPlaces + 1), decPlaces, useThousands, mainVal);
        if (justifyLeft) {
            while (numberString.charAt(numberString.length() - 1) == ' ') {
                numberString = numberString.substring(0, numberString.length() - 1);
                if (stop) {
                    break;
                }
            }
        }
        // Leading spaces are always removed, and trailing ones too when left-justified, so the
        // padding of the integer part does not end up between the digits and the fraction; the
        // full width is padded again below.
        while (numberString.charAt(0) == ' ') {
            numberString = numberString.substring(1);
            if (stop) {
                break;
            }
        }
        if (decPlaces > 0) {
            numberString = numberString + decSeparator;
            while (decPartString.length() < decPlaces) {
                decPartString = decPartString + "";
                if (stop) {
                    break;
                }
            }
            numberString = numberString + decPartString.substring(0, decPlaces);
        }
        // Pads the joined text to padChars, at the end when left-justified and at the front
        // otherwise; the zeroFill choice picks the padding text.
        while (numberString.length() < padChars) {
            if (justifyLeft) {
                numberString = numberString + (zeroFill ? "" : " ");
                if (!stop) {
                    continue;
                }
            }
            numberString = (zeroFill ? "" : " ") + numberString;
            if (stop) {
                break;
            }
        }
        return numberString;
    }

    /**
     * Parses a pattern made of optional flags, an optional width, an optional precision, an
     * optional trailing s or S for thousands grouping, and a final conversion letter. Example:
     * "+10d" sets showPlus, reads a width of 10 and formats as a rounded decimal. After the flags
     * the pattern must still contain a conversion letter, or charAt fails.
     */
    private static final String formatWithPattern(double pNumber, String pPattern) throws NumberFormatException {
        boolean stop = NumberFormatter.stopEarly;
        boolean justifyLeft = false;
        boolean showPlus = false;
        boolean zeroFill = false;
        boolean loop = true;
        int decPlaces = 6;
        char decSeparator = '.';
        boolean useThousands = false;
        String workPattern = pPattern;
        // leading flags; a '0' flag ends the flag list
        do {
            switch (workPattern.charAt(0)) {
                case '+':
                    showPlus = true;
                    loop = true;
                    workPattern = workPattern.substring(1, workPattern.length());
                    break;
                case '-':
                    justifyLeft = true;
                    loop = true;
                    workPattern = workPattern.substring(1, workPattern.length());
                    break;
                case '0':
                    zeroFill = true;
                    loop = false;
                    workPattern = workPattern.substring(1, workPattern.length());
                    break;
                default:
                    loop = false;
                    break;
            }
        } while (loop);
        // The grouping suffix comes after the conversion letter, so it is removed before that
        // letter is read.
        if (workPattern.charAt(workPattern.length() - 1) == 's' || workPattern.charAt(workPattern.length() - 1) == 'S') {
            useThousands = true;
            workPattern = workPattern.substring(0, workPattern.length() - 1);
        }
        char convType = workPattern.charAt(workPattern.length() - 1);
        String mString = workPattern.substring(0, workPattern.length() - 1);
        if (convType != 'd' && convType != 'e' && convType != 'f' && convType != 'o' && convType != 'x' && convType != 'D' && convType != 'E' && convType != 'F' && convType != 'O' && convType != 'X') {
            throw new NumberFormatException(WDMSG.getFormattedMessage(keys[0]));
        }
        // The width is read from what remains of the pattern by WDChaine.getInt; anything above
        // 100 is rejected.
        int precIntPart = new WDChaine(mString).getInt();
        if (precIntPart > 100) {
            throw new NumberFormatException(WDMSG.getFormattedMessage(keys[0]));
        }
        boolean decPlacesParsed = false;
        // The first branch reads the precision with '.' kept as the separator; when that branch
        // does not settle it, the second reads the precision and switches to ',' or falls back to
        // six decimals.
        if (mString.indexOf("") != -1) {
            mString = mString.substring(mString.indexOf("") + 1, mString.length());
            decPlaces = new WDChaine(mString).getInt();
            decPlacesParsed = !stop;
        }
        if (!decPlacesParsed) {
            if (mString.indexOf("") != -1) {
                decSeparator = ',';
                mString = mString.substring(mString.indexOf("") + 1, mString.length());
                decPlaces = new WDChaine(mString).getInt();
                if (stop) {
                    decPlaces = 6;
                }
            } else {
                decPlaces = 6;
            }
        }
        // Dispatch on the letter: f and e use decSeparator; d rounds to the nearest whole number
        // before formatting, while o, x and X truncate through the long cast; E and X are
        // uppercased after formatting.
        if (decPlaces > 100) {
            throw new NumberFormatException(WDMSG.getFormattedMessage(keys[0]));
        } else if (convType == 'f' || convType == 'F') {
            return formatFixed(justifyLeft, showPlus, zeroFill, precIntPart, decPlaces, useThousands, pNumber, decSeparator);
        } else {
            if (convType == 'e') {
                return formatExponent(justifyLeft, showPlus, zeroFill, precIntPart, decPlaces, useThousands, pNumber, decSeparator);
            }
            if (convType == 'E') {
                return formatExponent(justifyLeft, showPlus, zeroFill, precIntPart, decPlaces, useThousands, pNumber, decSeparator).toUpperCase();
            }
            if (convType == 'o' || convType == 'O') {
                return formatOctal(justifyLeft, showPlus, zeroFill, precIntPart, decPlaces, useThousands, pNumber);
            }
            if (convType == 'd' || convType == 'D') {
                return formatDecimal(justifyLeft, showPlus, zeroFill, precIntPart, decPlaces, useThousands, StrictMath.round(pNumber));
            } else if (convType == 'x') {
                return formatHex(justifyLeft, showPlus, zeroFill, precIntPart, decPlaces, useThousands, pNumber);
            } else {
                if (convType != 'X') {
                    return "";
                }
                return formatHex(justifyLeft, showPlus, zeroFill, precIntPart, decPlaces, useThousands, pNumber).toUpperCase();
            }
        }
    }

    // XORs each char with a key cycling over five values
    private static String decodeString(char[] chars) {
        // The array is changed in place and returned as an interned String, so equal results share
        // one instance.
        char[] decodedChars = chars;
        int length = decodedChars.length;
        for (int i = 0; i < length; i++) {
            char[] instructions = decodedChars;
            int decoderPos = i;
            instructions[decoderPos] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 2 : 123 : 93 : 22 : 38));
        }
        return new String(decodedChars).intern();
    }

    private static char[] encodeChars(String pString) {
        char[] masquesEncodes = pString.toCharArray();
        // Only an array of exactly one character is changed; longer or empty inputs are returned
        // as they are.
        if (masquesEncodes.length < 2 && masquesEncodes.length > 0) {
            masquesEncodes[0] = (char) (masquesEncodes[0] ^ 2);
        }
        return masquesEncodes;
    }
}
