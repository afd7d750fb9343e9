/*
 * Reads typed settings (boolean, int, string) from a Properties set chosen by ConfigScope, falling
 * back to a caller-supplied default when the key is absent. The SYSTEM scope reads the JVM system
 * properties directly, while every other scope loads a classpath resource once and keeps it in a
 * static cache. The resource path is assembled from entries of the decoded string table plus a
 * platform-dependent directory piece and the scope's file name. The static initializer must finish
 * before any getter runs, since getters read that table for paths, log messages and the boolean
 * spellings.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.core.support.StreamUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class AppConfig {
    /**
     * Thirteen internal strings: index 0 and 4 are log messages, 1 to 3 build the resource path, 5
     * to 12 are the accepted boolean spellings.
     */
    private static final String[] decodedStrings;
    /**
     * Holds only scopes whose resource was found and loaded; a missing or failing resource is
     * never stored, so the next call tries to load it again.
     */
    private static HashMap<ConfigScope, Properties> propertyCache = new HashMap<ConfigScope, Properties>();

    // First step of the string deobfuscation: single characters get an extra XOR.
    private static final char[] toXorChars(String value) {
        // toCharArray gives a fresh array, so the XOR steps below never touch the caller's string.
        char[] buffer = value.toCharArray();
        if (buffer.length < 2) {
            // A one-character input is XORed twice, here and again in decodeChars at position 0,
            // so its net key is 0x6A ^ 0x45.
            buffer[0] = (char) (buffer[0] ^ 0x6A);
        }
        return buffer;
    }

    // Second step: XOR each character with a key cycling over five values.
    private static final String decodeChars(char[] buffer) {
        int key = 0;
        int size = buffer.length;
        // Aliases the input array, so decoding happens in place and the caller's array ends up
        // holding the result.
        char[] decoded = buffer;
        for (int i = 0; i < size; i++) {
            // The key depends only on position modulo 5, e.g. index 7 gives 7 % 5 = 2 and uses
            // 0x6F; index 10 wraps back to 0x45.
            switch (i % 5) {
                case 0:
                    key = 0x45;
                    break;
                case 1:
                    key = 0x5B;
                    break;
                case 2:
                    key = 0x6F;
                    break;
                case 3:
                    key = 0x56;
                    break;
                default:
                    key = 0x6A;
                    ;
            }
            decoded[i] = (char) (decoded[i] ^ key);
        }
        // Interning makes each result share the pooled instance, so equal constants are the same
        // object.
        return new String(decoded).intern();
    }

    static {
        // Sized to match the thirteen temp assignments below; decodedStrings is published only
        // after all of them are filled.
        String[] temp = new String[13];
        stringConstF = decodeChars(toXorChars(""));
        stringConstJ2 = decodeChars(toXorChars(""));
        stringConstX = decodeChars(toXorChars(""));
        stringConstH2 = decodeChars(toXorChars(""));
        stringConstZ = decodeChars(toXorChars(""));
        stringConstA2 = decodeChars(toXorChars(""));
        stringConstL2 = decodeChars(toXorChars(""));
        stringConstE2 = decodeChars(toXorChars(""));
        stringConstK2 = decodeChars(toXorChars(""));
        stringConstU = decodeChars(toXorChars(""));
        stringConstR = decodeChars(toXorChars(""));
        stringConstT = decodeChars(toXorChars(""));
        stringConstO = decodeChars(toXorChars(""));
        stringConstN = decodeChars(toXorChars(""));
        stringConstE = decodeChars(toXorChars(""));
        stringConstI2 = decodeChars(toXorChars(""));
        stringConstR3 = decodeChars(toXorChars(""));
        stringConstB = decodeChars(toXorChars(""));
        stringConstQ = decodeChars(toXorChars(""));
        stringConstW = decodeChars(toXorChars(""));
        stringConstG2 = decodeChars(toXorChars(""));
        stringConstF2 = decodeChars(toXorChars(""));
        stringConstD2 = decodeChars(toXorChars(""));
        stringConstB2 = decodeChars(toXorChars(""));
        stringConstP = decodeChars(toXorChars(""));
        stringConstG = decodeChars(toXorChars(""));
        stringConstM2 = decodeChars(toXorChars(""));
        stringConstI = decodeChars(toXorChars(""));
        stringConstC = decodeChars(toXorChars(""));
        stringConstA = decodeChars(toXorChars(""));
        stringConstQ2 = decodeChars(toXorChars(""));
        stringConstD = decodeChars(toXorChars(""));
        stringConstN2 = decodeChars(toXorChars(""));
        stringConstJ = decodeChars(toXorChars(""));
        stringConstL = decodeChars(toXorChars(""));
        stringConstC2 = decodeChars(toXorChars(""));
        stringConstM = decodeChars(toXorChars(""));
        stringConstV = decodeChars(toXorChars(""));
        stringConstS = decodeChars(toXorChars(""));
        stringConstY = decodeChars(toXorChars(""));
        stringConstK = decodeChars(toXorChars(""));
        stringConstP2 = decodeChars(toXorChars(""));
        stringConstH = decodeChars(toXorChars(""));
        // Indices here must stay in step with the lookups in loadProperties, getInt and
        // getBoolean, which address this table by position.
        temp[0] = decodeChars(toXorChars(""));
        temp[1] = decodeChars(toXorChars(""));
        temp[2] = decodeChars(toXorChars(""));
        temp[3] = decodeChars(toXorChars(""));
        temp[4] = decodeChars(toXorChars(""));
        temp[5] = decodeChars(toXorChars(""));
        temp[6] = decodeChars(toXorChars(""));
        temp[7] = decodeChars(toXorChars(""));
        temp[8] = decodeChars(toXorChars(""));
        temp[9] = decodeChars(toXorChars(""));
        temp[10] = decodeChars(toXorChars(""));
        temp[11] = decodeChars(toXorChars(""));
        temp[12] = decodeChars(toXorChars(""));
        decodedStrings = temp;
    }

    /**
     * Returns the Properties for a scope, loading and caching non-system scopes on first use; the
     * caller gets an empty set when the resource is missing.
     */
    private static final Properties loadProperties(ConfigScope scope) {
        Properties props = null;
        if (scope == ConfigScope.SYSTEM) {
            // The live JVM properties are returned rather than a copy and are not cached, so later
            // System.setProperty changes are visible.
            props = System.getProperties();
        } else {
            props = AppConfig.propertyCache.get(scope);
            if (props == null) {
                props = new Properties();
                InputStream is = null;
                try {
                    String envDir = null;
                    // The directory piece of the resource path differs between Android and other
                    // platforms, taken from index 1 or 3 of the table.
                    if (PlatformInfo.getOsType() == ApplicationPlatform.ANDROID) {
                        envDir = decodedStrings[1];
                    } else {
                        envDir = decodedStrings[3];
                    }
                    is = AppConfig.class.getClassLoader()
                            .getResourceAsStream(
                                    (new StringBuilder()).append(decodedStrings[2]).append(envDir)
                                            .append("").append(scope.getFileName()).toString());
                    // A missing resource leaves props empty and uncached, so every getter falls
                    // back to its default for that scope.
                    if (is != null) {
                        props.load(is);
                        propertyCache.put(scope, props);
                    }
                } catch (IOException ioe) {
                    // On a read error the partly loaded props are still returned but not cached.
                    DebugAssert.logError(decodedStrings[0], ioe);
                } finally {
                    // Runs on every path, including when the stream is null or loading failed.
                    StreamUtils.closeQuietly((Closeable) is);
                }
            }
        }
        return props;
    }

    // Recognised true/false spellings; any other value yields the default.
    public static boolean getBoolean(ConfigScope scope, String key, boolean defaultValue) {
        // Lowercasing before the comparisons makes matching case-insensitive; the true spellings
        // are tested before the false ones.
        boolean result = defaultValue;
        Properties props = loadProperties(scope);
        if (props != null) {
            String value = props.getProperty(key);
            if (value != null) {
                value = value.toLowerCase();
                if (value.equals("") || value.equals(decodedStrings[5])
                        || value.equals("") || value.equals(decodedStrings[6])
                        || value.equals(decodedStrings[7])
                        || value.equals(decodedStrings[11])) {
                    result = true;
                } else if (value.equals("") || value.equals(decodedStrings[12])
                        || value.equals(decodedStrings[10])
                        || value.equals(decodedStrings[9])
                        || value.equals(decodedStrings[8])) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Returns the parsed value, the default when the key is absent, or 0 when present but
     * unparsable; e.g. "42" gives 42, "abc" gives 0 and logs.
     */
    public static int getInt(ConfigScope scope, String key, int defaultValue) {
        int result = defaultValue;
        Properties props = loadProperties(scope);
        if (props != null) {
            String value = props.getProperty(key);
            if (value != null) {
                try {
                    result = Integer.parseInt(value);
                } catch (NumberFormatException nfe) {
                    // Note the fallback here is 0, not defaultValue, so a malformed entry differs
                    // from a missing one.
                    result = 0;
                    DebugAssert.logError(decodedStrings[4], nfe);
                }
            }
        }
        return result;
    }

    /**
     * The stored value wins whenever the key exists, even if it is empty; the default applies only
     * to an absent key.
     */
    public static String getString(ConfigScope scope, String key, String defaultValue) {
        String result = defaultValue;
        Properties props = loadProperties(scope);
        if (props != null) {
            String value = props.getProperty(key);
            if (value != null) {
                result = value;
            }
        }
        return result;
    }

    /**
     * Filled once by the static initializer; none of these is read by the methods of this class.
     */
    public static final String stringConstF;
    public static final String stringConstJ2;
    public static final String stringConstX;
    public static final String stringConstH2;
    public static final String stringConstZ;
    public static final String stringConstL2;
    public static final String stringConstR;
    public static final String stringConstN;
    public static final String stringConstB;
    public static final String stringConstW;
    public static final String stringConstR3;
    public static final String stringConstA;
    public static final String stringConstY;
    public static final String stringConstK;
    public static final String stringConstH;
    public static final String stringConstA2;
    public static final String stringConstE2;
    public static final String stringConstK2;
    public static final String stringConstU;
    public static final String stringConstT;
    public static final String stringConstO;
    public static final String stringConstE;
    public static final String stringConstI2;
    public static final String stringConstQ;
    public static final String stringConstG2;
    public static final String stringConstF2;
    public static final String stringConstD2;
    public static final String stringConstB2;
    public static final String stringConstP;
    public static final String stringConstG;
    public static final String stringConstM2;
    public static final String stringConstI;
    public static final String stringConstC;
    public static final String stringConstQ2;
    public static final String stringConstD;
    public static final String stringConstN2;
    public static final String stringConstJ;
    public static final String stringConstL;
    public static final String stringConstC2;
    public static final String stringConstM;
    public static final String stringConstV;
    public static final String stringConstS;
    public static final String stringConstP2;
}
