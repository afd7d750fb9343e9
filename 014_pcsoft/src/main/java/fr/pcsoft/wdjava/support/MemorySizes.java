/*
 * Gives fixed byte estimates for boxed values, strings and byte arrays, plus a byte width for each
 * numeric type code. The results are estimates from constants and simple formulas, not values
 * measured at runtime.
 */
package fr.pcsoft.wdjava.support;

public class MemorySizes {
    public static final int TAILLE_BIGDECIMAL = 72;
    public static final int TAILLE_BIGINTEGER = 56;
    public static final int TAILLE_BOOLEAN = 16;
    public static final int TAILLE_BYTE = 12;
    public static final int TAILLE_DATE = 24;
    public static final int TAILLE_DOUBLE = 16;
    public static final int TAILLE_FLOAT = 16;
    public static final int TAILLE_INTEGER = 16;
    public static final int TAILLE_LONG = 16;
    public static final int TAILLE_OBJECT = 8;
    public static final int TAILLE_REFERENCE = 4;
    public static final int TAILLE_SHORT = 16;
    public static final int TAILLE_TIME = 24;
    public static final int TAILLE_TIMESTAMP = 24;

    /**
     * Counts two bytes per char plus a fixed 38, so "abc" gives 3 × 2 + 38 = 44, and null gives 0.
     */
    public static long stringSize(String str) {
        if (str == null) {
            return 0L;
        }
        return (str.length() * 2) + 38;
    }

    /**
     * Length plus a fixed 14, so a 100-byte array gives 114.
     */
    public static long bytesSize(byte[] array) {
        return array.length + 14;
    }

    // Size in bytes of a value of the given type code, 0 when unknown
    public static int typeSize(int type) {
        int nbBytes;
        // The switch still matches the listed cases even though default comes first; for example,
        // 5 gives 8, 24 gives 9, and 2 gives 0.
        switch (type) {
            case 1:
                nbBytes = 4;
                break;
            default:
                nbBytes = 0;
                break;
            case 4:
            case 8:
                nbBytes = 4;
                break;
            case 5:
            case 9:
            case 14:
                nbBytes = 8;
                break;
            case 17:
                nbBytes = 1;
                break;
            case 10:
            case 25:
                nbBytes = 10;
                break;
            case 26:
            case 27:
                nbBytes = 8;
                break;
            case 12:
                nbBytes = 8;
                break;
            case 19:
                nbBytes = 4;
                break;
            case 24:
                nbBytes = 9;
                break;
            case 28:
                nbBytes = 4;
                break;
            case 30:
                nbBytes = 4;
                break;
            case 37:
            case 111:
                nbBytes = 4;
                break;
        }
        return nbBytes;
    }
}
