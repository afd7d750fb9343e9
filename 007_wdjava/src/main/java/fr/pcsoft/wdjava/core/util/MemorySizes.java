/*
 * Holds fixed byte-size estimates for objects, arrays and collections, used to approximate memory
 * use. There are helpers for strings and byte arrays, and a lookup from numeric type codes to
 * per-value sizes.
 */
package fr.pcsoft.wdjava.core.util;

public class MemorySizes {

    public static final int OBJECT_OVERHEAD = 16;
    public static final int ARRAY_OVERHEAD = 16;
    public static final int BUFFER_OVERHEAD = 16;
    public static final int INTEGER_SIZE = 12;
    public static final int LONG_SIZE = 16;
    public static final int POINTER_PAIR = 16;
    public static final int DATE_SIZE = 16;
    public static final int HASHMAP_SIZE = 56;
    public static final int TREEMAP_SIZE = 72;
    public static final int LIST_SIZE = 24;
    public static final int BOXED_SIZE = 24;
    public static final int CALENDAR_SIZE = 24;
    public static final int REFERENCE_SIZE = 4;
    public static final int WORD_SIZE = 8;

    /**
     * Counts two bytes per char plus a fixed 38. For example, "abc" gives 38 + 6 = 44, and null
     * gives 0.
     */
    public static long stringSize(String str) {
        return str == null ? 0 : (long)(38 + 2 * str.length());
    }

    /**
     * Adds a fixed 14 bytes to the array length, so a 10-byte array gives 24.
     */
    public static long byteArraySize(byte[] arr) {
        return (long)(14 + arr.length);
    }

    /**
     * Returns the bytes one value of the given type code takes. REFERENCE_SIZE is 4 and WORD_SIZE
     * is 8. Unlisted codes give 0, so they add nothing to a total.
     */
    public static int typeSize(int type) {
        switch (type) {
            case 1:
                return 4;
            case 4:
            case 8:
                return REFERENCE_SIZE;
            case 5:
            case 9:
            case 14:
                return WORD_SIZE;
            case 10:
                return 10;
            case 12:
                return 8;
            case 16:
            case 19:
                return REFERENCE_SIZE;
            case 17:
            case 81:
                return 1;
            case 24:
                return 9;
            case 25:
                return 10;
            case 26:
                return 8;
            case 27:
                return 8;
            case 28:
                return REFERENCE_SIZE;
            case 30:
                return REFERENCE_SIZE;
            case 36:
            case 37:
            case 111:
                return 4;
            default:
                return 0;
        }
    }
}
