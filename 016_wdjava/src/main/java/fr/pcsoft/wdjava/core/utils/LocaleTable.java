/*
 * Translates between numeric language codes, locale identifiers, charset codes, Java charset
 * names, java.util.Locale objects and translated labels, taking all of its text from one string
 * pool built when the class loads. Each pool entry is produced by toXorChars and then decodeChars,
 * and every other method reads the pool only by fixed index, so those index positions bind the
 * array to the switches that use it. getTypeCode and mapLocaleId convert a language code to a
 * locale id and back, toCharsetCode feeds getCharsetName, and getLangueCode turns a Locale back
 * into the language code that getTypeCode, getMessage and getLocale accept. Two five-column tables
 * are built lazily on first request; getLocaleTable chooses one from the current application
 * language, and formatTable flattens it into sorted, tab-separated lines.
 */
package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.core.WdConstants;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.dateformat.CharsetLocales;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;

/**
 * Every member is static, so callers use the class through its name and never need an instance.
 * Implementing WdConstants makes that interface's constants visible here without qualification.
 * The only state is the decoded pool, which is written once during class initialization, and the
 * two table caches, which are written on first request and then shared by every caller for the
 * rest of the class's lifetime.
 */
public class LocaleTable implements WdConstants {
    /**
     * Cache for the table returned when the current language resolves to Locale.FRENCH. It stays
     * null until buildFrenchTable first runs, and from then on the same array object is handed to
     * every caller. A caller that writes into one of its rows therefore changes what later callers
     * and formatTable see, because nothing copies the array on the way out.
     */
    private static String[][] frenchTable = null;
    /**
     * Cache for the table used for every language other than plain French. buildOtherTable fills
     * it on first use and returns the same shared array on each later call. Its rows have the same
     * five-column shape as frenchTable, which formatTable depends on when it reads columns by
     * position.
     */
    private static String[][] otherTable = null;

    /**
     * Text pool read everywhere else by fixed index. getCharsetName and getCharsetCode use indices
     * 0 to 14, getSupportedCharset uses 56 to 67, formatTable uses 68, and getMessage keys lie
     * between 69 and 117. getLocale and the two tables reach much higher. Each element is computed
     * once at class initialization by passing a literal through toXorChars and then decodeChars.
     * Inserting or removing an entry therefore shifts every later index and silently remaps all
     * the switches and tables that refer to those positions.
     */
    private final static String []strings = { //NOSONAR
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars(""))
    };

    /**
     * Prepares one literal for decodeChars. toCharArray returns a new array, so the in-place XOR
     * done here and later in decodeChars never changes the literal itself. Only an input of
     * exactly one character gets the extra step. Empty input passes through untouched and yields
     * an empty array, and inputs of two or more characters are returned unchanged for decodeChars
     * to process alone.
     */
    private static char[] toXorChars(String s) {
        char []result = s.toCharArray();

        // Les chaînes de moins de deux caractères reçoivent un XOR supplémentaire
        if (result.length < 2 && result.length > 0) {
            result[0] ^= 0x7a;
        }
        return result;
    }

    /**
     * XORs every character in place with a key that repeats every five positions, then wraps the
     * array in a String. The key depends only on the position modulo 5, so one character value
     * gives different results at different positions. For example, positions 0, 5 and 10 all use
     * 0x62, while position 7 (7 % 5 = 2) uses 0x37. XOR is its own inverse, so running the loop
     * twice over the same array restores the original characters. An empty array skips the loop
     * and produces an empty string.
     */
    private static String decodeChars(char[] result) {
        int l = result.length;
        for (int i = 0; i < l; i++) {
            // The switch expression yields the key for the current slot. Because the loop index is
            // never negative, i % 5 is always 0 to 4, and the default arm covers exactly remainder
            // 4. The int result of char ^ int is cast back to char. Every key is below 0x80, so
            // only the low seven bits of each character can change and the high byte of any
            // character passes through untouched.
            result[i] = (char) (result[i] ^ switch ( i %5 ){
                case 0 -> 0x62;
                case 1 -> 0x26;
                case 2 -> 0x37;
                case 3 -> 0x16;
                default -> 0x7a;
            });
        }
        // Interning returns the canonical instance for equal text, so pool entries with identical
        // decoded content end up as one shared String object. This also makes them equal under ==
        // as well as under equals. The rest of the class compares pool entries only through equals
        // and equalsIgnoreCase.
        return new String(result).intern(); //NOSONAR Optimisation de l'utilisation mémoire
    }

    // Code de jeu de caractères Windows -> nom du charset Java
    public static final String getCharsetName(int id) {
        // Maps a numeric charset code to a Java charset name. Fifteen codes select fixed pool
        // entries, code 255 defers to CharsetLocales, and every other code, including negative
        // ones, falls back to the JVM default charset name. The fixed arms and the default arm
        // never yield null. Every value toCharsetCode can produce (0, 128, 129, 134, 161, 162,
        // 163, 177, 178, 186, 204, 222 and 238) has its own arm here, so that pairing never
        // reaches the default.
        return switch ( id ) {
            case 0 -> strings[0];
            case 128 -> strings[9];
            case 129 -> strings[12];
            case 134 -> strings[7];
            case 136 -> strings[4];
            case 161 -> strings[8];
            case 162 -> strings[6];
            case 163 -> strings[10];
            case 177 -> strings[1];
            case 178 -> strings[2];
            case 186 -> strings[13];
            case 204 -> strings[14];
            case 222 -> strings[11];
            case 238 -> strings[5];
            // Code 255 has no fixed pool entry; its result is whatever
            // CharsetLocales.getCharsetName returns at call time. getCharsetCode has no branch
            // that yields 255, so a name obtained here maps back to 255 only if it happens to
            // match one of the fixed entries, and then it maps to that entry's code instead.
            case 255 -> CharsetLocales.getCharsetName();
            // 65001 is the only code above 255. It selects strings[3], and getCharsetCode maps
            // that same entry back to 65001, so this pair stays reversible even though the value
            // lies outside the byte range of the other codes.
            case 65001 -> strings[3];
            // Unknown codes do not fail; they resolve to the running JVM's default charset. The
            // same unknown code can therefore give different names on differently configured
            // machines. getCharsetCode reports 127 for such a name unless it equals one of the
            // fifteen fixed entries ignoring case, in which case it returns that entry's code
            // rather than the unknown code passed in here.
            default ->  Charset.defaultCharset().name();
        };
    }

    // Nom du charset -> code de jeu de caractères Windows (127 si inconnu)
    public static final int getCharsetCode(String charset) {
        // Works as the inverse of the fixed arms of getCharsetName. Each branch compares against
        // the same pool entry that getCharsetName returns for the code it yields, so for example
        // getCharsetCode(getCharsetName(238)) is 238, and all fifteen fixed codes round-trip this
        // way. Comparison ignores case, and the first matching branch wins, so if two entries were
        // equal ignoring case the earlier branch would decide. A null argument throws
        // NullPointerException here, because the method is called on the argument.
        if ( charset.equalsIgnoreCase(strings[0])) {
            return 0;
        } else if ( charset.equalsIgnoreCase(strings[2]) ) {
            return 178;
        } else if ( charset.equalsIgnoreCase(strings[13]) ) {
            return 186;
        } else if ( charset.equalsIgnoreCase(strings[7]) ) {
            return 134;
        } else if ( charset.equalsIgnoreCase(strings[4]) ) {
            return 136;
        } else if ( charset.equalsIgnoreCase(strings[12]) ) {
            return 129;
        } else if ( charset.equalsIgnoreCase(strings[5]) ) {
            return 238;
        } else if ( charset.equalsIgnoreCase(strings[8]) ) {
            return 161;
        } else if ( charset.equalsIgnoreCase(strings[1]) ) {
            return 177;
        } else if ( charset.equalsIgnoreCase(strings[9]) ) {
            return 128;
        } else if ( charset.equalsIgnoreCase(strings[3]) ) {
            return 65001;
        } else if ( charset.equalsIgnoreCase(strings[14]) ) {
            return 204;
        } else if ( charset.equalsIgnoreCase(strings[11]) ) {
            return 222;
        } else if ( charset.equalsIgnoreCase(strings[6]) ) {
            return 162;
        } else if ( charset.equalsIgnoreCase(strings[10]) ) {
            return 163;
        } else {
            // 127 is the fallback for any name outside the fifteen fixed entries. That includes a
            // name returned for 255 or for an unknown code, unless it matches a fixed entry.
            // getCharsetName has no arm for 127, so feeding this result back into it yields the
            // JVM default charset name rather than the original name.
            return 127;
        }
    }

    // Retourne le charset correspondant s'il est supporté, sinon defaultCharset
    public static final String getSupportedCharset(int charaterSet, String defaultCharset ) {
        // Resolves a small set of numbered charsets (2, 3 and 6 to 14) to pool names, then
        // validates the choice against the running JVM. The caller gets either a name
        // Charset.isSupported accepts or its own defaultCharset. The empty-string start value acts
        // as a no-choice marker that is tested after the switch.
        String charset = "";
        // A classic switch with break statements. Every case assigns charset, except the default,
        // which leaves it empty, and every case ends with break, so no case falls through into the
        // next one.
        switch (charaterSet) {
            // Code 1 leaves charset empty without logging, unlike the default arm. It therefore
            // also resolves to defaultCharset, but leaves no trace in DebugLog.
            case 1:
                charset = "";
                break;
            case 2:
                // Example: charaterSet 2 selects strings[59]. If Charset.isSupported reports that
                // name unavailable on this JVM, the check after the switch replaces it with
                // defaultCharset, so an unsupported pool name never reaches the caller.
                charset = strings[59];
                break;
            case 3:
                charset = strings[61];
                break;
            case 6:
                charset = strings[65];
                break;
            case 7:
                charset = strings[62];
                break;
            case 8:
                charset = strings[67];
                break;
            case 9:
                charset = strings[64];
                break;
            case 10:
                charset = strings[58];
                break;
            case 11:
                charset = strings[63];
                break;
            case 12:
                charset = strings[56];
                break;
            case 13:
                charset = strings[66];
                break;
            case 14:
                charset = strings[57];
                break;
            // Codes 0, 4 and 5, anything above 14, and any negative code land here. The diagnostic
            // text strings[60] goes to DebugLog without the offending code, and charset stays
            // empty, which forces the fallback below.
            default:
                DebugLog.log(strings[60]);
                break;
        }

        // The empty test is evaluated first, so Charset.isSupported only ever receives a non-empty
        // pool name. Passing it an empty name would make it throw IllegalCharsetNameException
        // rather than return false, because an empty string is not a legal charset name. A
        // non-empty pool entry that is not a legal charset name would throw the same exception
        // from this call.
        if ( (charset.equals(""))
            || (!Charset.isSupported(charset)) ) {
            // defaultCharset is returned as given, without any check, so a null or unsupported
            // default passes straight through to the caller.
            charset = defaultCharset;
        }
        return charset;
    }

    // Langue + sous-type -> identifiant de locale
    public static int getTypeCode( int langue,int sousType)
    {
        // Turns a language code plus a subtype into a locale identifier. The subtype matters only
        // for languages 4, 9, 12, 22 and 26 and is ignored for every other language. Examples: (9,
        // 1) gives 2, (9, 3) gives 4, (9, 6) gives 30 and (9, 0) falls to 3, while (26, 2) and
        // (26, 3) both give 36. Languages with no arm, such as 23, 28 or 32, give 0. For every
        // language listed here, mapLocaleId maps each possible result back to that same language,
        // so the language survives a round trip even though the subtype is lost.
        return switch ( langue ) {
            // Single-id languages such as this one ignore the subtype entirely. mapLocaleId(19)
            // returns 1, closing the round trip.
            case 1 ->  19;
            case 2 ->  21;
            case 3 ->  45;
            // Language 4 has two ids. Subtype 1 gives 22, and every other subtype, including the 0
            // that getLocaleId always passes, gives 23. getMessage and getLocale's typeCharset
            // switch use the same split on 1, so the three methods stay aligned only if they are
            // changed together.
            case 4 ->  switch ( sousType ){
                case 1 -> 22;
                default ->  23;
            };
            case 5 ->  18;
            case 6 ->  6;
            case 7 ->  1;
            case 8 ->  27;
            // Language 9 splits four ways, on subtypes 1, 3 and 6 plus the default. Its id 30 sits
            // apart from the 2 to 4 block, yet mapLocaleId(30) still returns 9. getLocale groups
            // subtypes 3 and 6 into one Locale, while this switch and getMessage keep them apart.
            case 9 ->  switch ( sousType ){
                case 1 -> 2;
                case 3 -> 4;
                case 6 -> 30;
                default ->  3;
            };
            case 10 ->  7;
            case 11 -> 8;
            // Language 12: subtype 3 gives 9 and anything else gives 5. mapLocaleId maps both 5
            // and 9 back to 12, and getLocale uses the same subtype 3 to choose
            // Locale.CANADA_FRENCH.
            case 12 ->  switch ( sousType ){
                case 3 -> 9;
                default -> 5;
            };
            case 13 ->  28;
            case 14 ->  29;
            case 15 ->  10;
            case 16 ->  11;
            case 17 ->  31;
            case 18 ->  24;
            case 19 ->  12;
            case 20 ->  13;
            case 21 ->  34;
            // Language 22: subtype 1 gives 15 and every other subtype gives 14. mapLocaleId sends
            // both ids back to 22, and getLocale uses the same subtype 1 to change only the
            // country part of its Locale.
            case 22 ->  switch ( sousType ){
                case 1 -> 15;
                default -> 14;
            };
            case 24 ->  35;
            case 25 ->  16;
            // Language 26 treats subtypes 2 and 3 alike, giving 36, and other subtypes give 25.
            // mapLocaleId maps 25 and 36 back to 26, and it also maps 20 to 26 although no arm
            // here yields 20.
            case 26 ->  switch ( sousType ) {
                case 2, 3 -> 36;
                default ->  25;
            };
            case 27 ->  37;
            case 29 ->  17;
            case 30 ->  39;
            case 31 ->  40;
            case 33 ->  46;
            case 35 ->  44;
            case 36 ->  38;
            case 37 ->  26;
            case 38 ->  32;
            case 39 ->  33;
            case 42 ->  41;
            case 47 ->  47;
            case 54 ->  42;
            case 57 ->  50;
            case 69 ->  43;
            case 70 ->  48;
            case 89 ->  49;
            // 0 marks an unlisted language, and mapLocaleId(0) is also 0, so the unknown value
            // survives a round trip. getLocaleId reaches this arm whenever getLangueCode returns
            // -1.
            default ->  0;
        };
    }

    // Langue -> code de jeu de caractères Windows
    public static int toCharsetCode(int langue) {
        // Chooses a charset code for a language so it can be passed to getCharsetName. Every code
        // returned here has a fixed arm there, so this pairing never reaches getCharsetName's
        // JVM-default fallback. Several languages share a code; for example 2, 25, 34 and 35 all
        // give 204, so the mapping cannot be inverted back to a language. Languages with no arm,
        // including 3, 6, 7, 9, 12 and 16, give 0.
        return switch ( langue ) {
            case 1 -> 178;
            case 2, 25, 34, 35 -> 204;
            case 4 -> 134;
            // The largest group: twelve language codes share 238. They include 43, 55 and 67,
            // which getLocale handles but getTypeCode and getMessage do not list.
            case 5, 14, 21, 24, 26, 27, 28, 36, 43, 47, 55, 67 -> 238;
            case 8 -> 161;
            case 13 -> 177;
            case 17 -> 128;
            case 18 -> 129;
            case 30 -> 222;
            case 31 -> 162;
            case 37, 38, 39 -> 186;
            case 42 -> 163;
            case 57, 69, 70, 89 -> 0;
            default -> 0;
        };
    }

    // Libellé traduit de la langue
    public static final String getMessage(int langue,int sousType) {
        // Returns the localized label for a language and subtype by passing a pool key and an
        // empty argument array to ErrorMessages.getMessage. The text therefore depends on the
        // message resources available at call time, not on this class. The language arms and
        // subtype splits match getTypeCode one for one, so every pair that getTypeCode maps to a
        // nonzero id also has a label key here. Unlisted languages return the empty string
        // directly, without calling ErrorMessages.
        return switch ( langue ) {
            // Each arm allocates a new empty String array as the argument list, so no substitution
            // values are supplied and the key alone selects the text.
            case 1 ->  ErrorMessages.getMessage(strings[116],new String[0]);
            case 2 ->  ErrorMessages.getMessage(strings[117],new String[0]);
            case 3 ->  ErrorMessages.getMessage(strings[100],new String[0]);
            // Subtype 1 selects a separate key for language 4, mirroring getTypeCode's split
            // between 22 and 23.
            case 4-> switch (sousType) {
                case 1 -> ErrorMessages.getMessage(strings[73], new String[0]);
                default -> ErrorMessages.getMessage(strings[87], new String[0]);
            };
            case 5 ->  ErrorMessages.getMessage(strings[104],new String[0]);
            case 6 ->  ErrorMessages.getMessage(strings[78],new String[0]);
            case 7 ->  ErrorMessages.getMessage(strings[83],new String[0]);
            case 8 ->  ErrorMessages.getMessage(strings[82],new String[0]);
            // Language 9 uses four keys. Subtypes 3 and 6 get distinct labels here, although
            // getLocale builds the same Locale for both.
            case 9-> switch (sousType) {
                case 1 -> ErrorMessages.getMessage(strings[96], new String[0]);
                case 3 -> ErrorMessages.getMessage(strings[94], new String[0]);
                case 6 -> ErrorMessages.getMessage(strings[98], new String[0]);
                default -> ErrorMessages.getMessage(strings[71], new String[0]);
            };
            case 10 ->  ErrorMessages.getMessage(strings[74],new String[0]);
            case 11 ->  ErrorMessages.getMessage(strings[103],new String[0]);
            // Subtype 3 gets its own label, matching the id 9 that getTypeCode returns for (12,
            // 3); every other subtype shares the label for id 5.
            case 12-> switch (sousType) {
                case 3 -> ErrorMessages.getMessage(strings[108], new String[0]);
                default -> ErrorMessages.getMessage(strings[84], new String[0]);
            };
            case 13 ->  ErrorMessages.getMessage(strings[81],new String[0]);
            case 14 ->  ErrorMessages.getMessage(strings[86],new String[0]);
            case 15 ->  ErrorMessages.getMessage(strings[85],new String[0]);
            case 16 ->  ErrorMessages.getMessage(strings[97],new String[0]);
            case 17 ->  ErrorMessages.getMessage(strings[113],new String[0]);
            case 18 ->  ErrorMessages.getMessage(strings[91],new String[0]);
            case 19 ->  ErrorMessages.getMessage(strings[90],new String[0]);
            case 20 ->  ErrorMessages.getMessage(strings[69],new String[0]);
            case 21 ->  ErrorMessages.getMessage(strings[112],new String[0]);
            case 22-> switch (sousType) {
                case 1 -> ErrorMessages.getMessage(strings[109], new String[0]);
                default -> ErrorMessages.getMessage(strings[80], new String[0]);
            };
            case 24 ->  ErrorMessages.getMessage(strings[111],new String[0]);
            case 25 ->  ErrorMessages.getMessage(strings[95],new String[0]);
            // Subtypes 2 and 3 share one key, the same grouping getTypeCode uses to produce 36;
            // every other subtype takes the key matching id 25.
            case 26-> switch (sousType) {
                case 2, 3 -> ErrorMessages.getMessage(strings[92], new String[0]);
                default -> ErrorMessages.getMessage(strings[106], new String[0]);
            };
            case 27 ->  ErrorMessages.getMessage(strings[77],new String[0]);
            case 29 ->  ErrorMessages.getMessage(strings[107],new String[0]);
            case 30 ->  ErrorMessages.getMessage(strings[114],new String[0]);
            case 31 ->  ErrorMessages.getMessage(strings[93],new String[0]);
            case 33 ->  ErrorMessages.getMessage(strings[110],new String[0]);
            case 35 ->  ErrorMessages.getMessage(strings[99],new String[0]);
            case 36 ->  ErrorMessages.getMessage(strings[115],new String[0]);
            case 37 ->  ErrorMessages.getMessage(strings[88],new String[0]);
            case 38 ->  ErrorMessages.getMessage(strings[101],new String[0]);
            case 39 ->  ErrorMessages.getMessage(strings[89],new String[0]);
            case 42 ->  ErrorMessages.getMessage(strings[70],new String[0]);
            case 47 ->  ErrorMessages.getMessage(strings[72],new String[0]);
            case 54 ->  ErrorMessages.getMessage(strings[75],new String[0]);
            case 57 ->  ErrorMessages.getMessage(strings[105],new String[0]);
            case 69 ->  ErrorMessages.getMessage(strings[79],new String[0]);
            case 70 ->  ErrorMessages.getMessage(strings[76],new String[0]);
            case 89 ->  ErrorMessages.getMessage(strings[102],new String[0]);
            // An unknown language yields an empty string rather than null, so callers can
            // concatenate or compare the result without a null check.
            default ->  "";
        };
    }

    /**
     * Returns a per-language count from a fixed list. Only the listed languages get a nonzero
     * value: 30 is the largest at 6, 4 and 9 give 3, and 36 gives 2. Codes 43 to 46 and 48 to 50
     * are listed here but have no arm in getTypeCode or getMessage, so this switch accepts a wider
     * range of language codes than those two.
     */
    public static final int getFlagCount(int langue)
    {
        return switch ( langue ) {
            // The default arm is written first. In a switch expression the position of default
            // does not affect matching, so any code not listed below still yields 0.
            default ->  0;
            case 2 -> 1;
            case 4 -> 3;
            case 9 -> 3;
            case 15 -> 1;
            case 22 -> 1;
            // Example: getFlagCount(30) is 6, getFlagCount(2) is 1, and getFlagCount(3) falls to
            // the default and gives 0.
            case 30 -> 6;
            case 36 -> 2;
            case 42 -> 1;
            case 43 -> 1;
            case 44 -> 1;
            case 45 -> 1;
            case 46 -> 1;
            // Four consecutive codes share one arm. Together with the single arms for 42 to 46
            // above, every code from 42 to 50 returns 1.
            case 47,48, 49, 50 -> 1;
        };
    }

    // Identifiant de locale -> langue
    public static final int mapLocaleId( int typeLangue) {
        // Inverse of getTypeCode: turns a locale identifier back into a language code. Several ids
        // collapse onto one language: 2, 3, 4 and 30 give 9, 5 and 9 give 12, 14 and 15 give 22,
        // 20, 25 and 36 give 26, and 22 and 23 give 4. The subtype therefore cannot be recovered
        // from the language code returned. Every id from 1 to 50 has an arm; 0 and anything
        // outside that range give 0.
        return switch (typeLangue) {
            case 1 -> 7;
            // Example: getTypeCode(9, 1) = 2, getTypeCode(9, 0) = 3 and getTypeCode(9, 3) = 4 all
            // come back here as 9. The fourth id in that group, 30, is handled further down.
            case 2, 3, 4 -> 9;
            case 5 -> 12;
            case 6 -> 6;
            case 7 -> 10;
            case 8 -> 11;
            case 9 -> 12;
            case 10 -> 15;
            case 11 -> 16;
            case 12 -> 19;
            case 13 -> 20;
            case 14, 15 -> 22;
            case 16 -> 25;
            case 17 -> 29;
            case 18 -> 5;
            case 19 -> 1;
            case 20, 25 -> 26;
            case 21 -> 2;
            case 22, 23 -> 4;
            case 24 -> 18;
            case 26 -> 37;
            case 27 -> 8;
            case 28 -> 13;
            case 29 -> 14;
            case 30 -> 9;
            case 31 -> 17;
            case 32 -> 38;
            case 33 -> 39;
            case 34 -> 21;
            case 35 -> 24;
            case 36 -> 26;
            case 37 -> 27;
            case 38 -> 36;
            case 39 -> 30;
            case 40 -> 31;
            case 41 -> 42;
            case 42 -> 54;
            case 43 -> 69;
            case 44 -> 35;
            case 45 -> 3;
            case 46 -> 33;
            case 47 -> 47;
            case 48 -> 70;
            case 49 -> 89;
            case 50 -> 57;
            // Any id outside 1 to 50 returns 0, the same value getTypeCode uses for an unknown
            // language, so 0 passes through both directions unchanged.
            default -> 0;
        };
    }


    /**
     * Maps a locale identifier to another numeric code in three bands. Ids 2 to 9 are remapped
     * onto 1 to 4 and 6 to 9, and 10 to 18 are kept unchanged. Ids 19 to 30 become 201 to 212, and
     * ids 31 to 61 shift down by 12, with 65 as a lone extra that gives 50. Ids with no arm, such
     * as 1, 62, 63, 64 or anything outside the range, give 5. No listed arm produces 5, so a
     * result of 5 always means the id was unlisted.
     */
    public static int mapLanguageId(int localeId) {
        return switch (localeId) {
            case 2 -> 3;
            case 3 -> 1;
            case 4 -> 2;
            case 5 -> 4;
            case 6 -> 9;
            case 7 -> 6;
            case 8 -> 7;
            case 9 -> 8;
            case 10 -> 10;
            case 11 -> 11;
            case 12 -> 12;
            case 13 -> 13;
            case 14 -> 14;
            case 15 -> 15;
            case 16 -> 16;
            case 17 -> 17;
            case 18 -> 18;
            // Ids 19 to 30 form a contiguous block mapped to id + 182, from 201 to 212. For
            // example, 26 gives 208 and 30 gives 212.
            case 19 -> 201;
            case 20 -> 202;
            case 21 -> 203;
            case 22 -> 204;
            case 23 -> 205;
            case 24 -> 206;
            case 25 -> 207;
            case 26 -> 208;
            case 27 -> 209;
            case 28 -> 210;
            case 29 -> 211;
            case 30 -> 212;
            // From 31 to 61 the result is id - 12, so 31 gives 19, 40 gives 28 and 61 gives 49.
            // Because ids 19 to 30 go to the 201 block, results 19 to 49 come only from this band.
            case 31 -> 19;
            case 32 -> 20;
            case 33 -> 21;
            case 34 -> 22;
            case 35 -> 23;
            case 36 -> 24;
            case 37 -> 25;
            case 38 -> 26;
            case 39 -> 27;
            case 40 -> 28;
            case 41 -> 29;
            case 42 -> 30;
            case 43 -> 31;
            case 44 -> 32;
            case 45 -> 33;
            case 46 -> 34;
            case 47 -> 35;
            case 48 -> 36;
            case 49 -> 37;
            case 50 -> 38;
            case 51 -> 39;
            case 52 -> 40;
            case 53 -> 41;
            case 54 -> 42;
            case 55 -> 43;
            case 56 -> 44;
            case 57 -> 45;
            case 58 -> 46;
            case 59 -> 47;
            case 60 -> 48;
            case 61 -> 49;
            // There are no arms for 62 to 64, so those ids fall to the default, and 65 stands
            // alone, giving 50 and continuing the id - 12 band's output sequence after 49.
            case 65 -> 50;
            default -> 5;
        };
    }

    /**
     * Builds a java.util.Locale for a language code, using typeCharset only for languages 4, 9,
     * 12, 22 and 26, the same five that split on subtype in getTypeCode. Most arms construct a new
     * Locale from two pool entries, a language part and a country part, so each call returns a new
     * object. A few arms return shared JDK constants such as Locale.GERMAN or Locale.US. This
     * method also accepts 28, 34, 43, 55 and 67, which getTypeCode does not list. An unknown code
     * logs a diagnostic and returns Locale.UK rather than null.
     */
    public static Locale getLocale(int langageCode,int typeCharset)
    {
        return switch ( langageCode ) {
            // The language parts come from pool entries in the 15 to 55 range, except those for
            // language 34 and the 3 and 6 subtypes of 9, which use higher indices. Country parts
            // come from higher indices. getLangueCode recognises most of these Locales by the
            // language part alone.
            case 1 -> new Locale(strings[47],strings[686]);
            case 2 -> new Locale(strings[46],strings[588]);
            case 3 -> new Locale(strings[42],strings[629]);
            // Only typeCharset 1 gives Locale.TRADITIONAL_CHINESE; 0 and every other value give
            // Locale.SIMPLIFIED_CHINESE. This matches getTypeCode, where subtype 1 yields 22 and
            // every other subtype yields 23. getLangueCode maps both constants back to 4.
            case 4 -> switch (typeCharset) {
                default -> Locale.SIMPLIFIED_CHINESE;
                case 1 -> Locale.TRADITIONAL_CHINESE;
            };
            case 5 -> new Locale(strings[15],strings[917]);
            case 6 -> new Locale(strings[20],strings[282]);
            case 7 -> Locale.GERMAN;
            case 8 -> new Locale(strings[26],strings[306]);
            // Subtype 1 gives Locale.US, subtypes 3 and 6 share one constructed Locale, and
            // everything else, including 0, gives Locale.UK. Both JDK constants map back to
            // language 9 through getLangueCode's equality tests.
            case 9 -> switch (typeCharset) {
                default -> Locale.UK;
                case 1 -> Locale.US;
                case 3, 6 -> new Locale(strings[1150], strings[51]);
            };
            case 10 -> new Locale(strings[55],strings[629]);
            case 11 -> new Locale(strings[37],strings[847]);
            // For French, only typeCharset 3 selects Locale.CANADA_FRENCH. getLangueCode maps both
            // FRENCH and CANADA_FRENCH back to 12, and getLocaleId then gives 5 for either,
            // because it always passes subtype 0.
            case 12 -> switch (typeCharset) {
                default -> Locale.FRENCH;
                case 3 -> Locale.CANADA_FRENCH;
            };
            case 13 -> new Locale(strings[25],strings[145]);
            case 14 -> new Locale(strings[34],strings[302]);
            case 15 -> new Locale(strings[44],strings[164]);
            case 16 -> Locale.ITALIAN;
            case 17 -> Locale.JAPANESE;
            case 18 -> Locale.KOREAN;
            case 19 -> new Locale(strings[54],strings[381]);
            case 20 -> new Locale(strings[49],strings[834]);
            case 21 -> new Locale(strings[33],strings[559]);
            // Both arms share the language part strings[41] and differ only in the country part.
            // getLangueCode tests language 22 by that language part alone, so either Locale maps
            // back to 22.
            case 22 -> switch (typeCharset) {
                default -> new Locale(strings[41],strings[503]);
                case 1 -> new Locale(strings[41],strings[837]);
            };
            case 24 -> new Locale(strings[27],strings[701]);
            case 25 -> new Locale(strings[39],strings[236]);
            // Here the two arms use different language parts, strings[23] and strings[16].
            // getLangueCode tests both in a single branch, so either result maps back to 26.
            case 26 -> switch (typeCharset) {
                default -> new Locale(strings[23],strings[1151]);
                case 2, 3 -> new Locale(strings[16],strings[630]);
            };
            case 27 -> new Locale(strings[19],strings[173]);
            case 28 -> new Locale(strings[31],strings[1022]);
            case 29 -> new Locale(strings[50],strings[1029]);
            case 30 -> new Locale(strings[32],strings[187]);
            case 31 -> new Locale(strings[21],strings[685]);
            case 33 -> new Locale(strings[45],strings[574]);
            case 34 -> new Locale(strings[1153],strings[239]);
            case 35 -> new Locale(strings[35],strings[738]);
            case 36 -> new Locale(strings[43],strings[494]);
            case 37 -> new Locale(strings[53],strings[1107]);
            case 38 -> new Locale(strings[30],strings[951]);
            case 39 -> new Locale(strings[40],strings[910]);
            case 42 -> new Locale(strings[29],strings[790]);
            case 43 -> new Locale(strings[24],strings[245]);
            case 47 -> new Locale(strings[18],strings[807]);
            case 54 -> new Locale(strings[48],strings[643]);
            // 43, 55 and 67 are accepted here although getTypeCode has no arm for them. A Locale
            // built by these arms therefore gives a locale id of 0 through getLocaleId, even when
            // getLangueCode recognises its language part.
            case 55 -> new Locale(strings[52],strings[237]);
            case 57 -> new Locale(strings[22],strings[266]);
            case 67 -> new Locale(strings[38],strings[267]);
            case 69 -> new Locale(strings[28],strings[839]);
            case 70 -> new Locale(strings[17],strings[124]);
            case 89 -> new Locale(strings[47],strings[661]);
            // The default arm logs the pool prefix strings[1152] followed by the numeric code, so
            // the log line identifies the unhandled value, and then yields Locale.UK. Callers
            // always receive a usable Locale. By return value alone, an unknown code cannot be
            // told apart from language 9 with a subtype other than 1, 3 or 6.
            default -> {
                DebugLog.log(strings[1152]+langageCode);
                yield Locale.UK;
            }
        };
    }

    /**
     * Derives a locale identifier from a Locale by finding its language code first and then asking
     * getTypeCode with subtype 0, so the default subtype arm always applies. Examples: Locale.US
     * and Locale.UK both give language 9 and then id 3, Locale.CANADA_FRENCH gives 12 and then 5,
     * not 9, and Locale.TRADITIONAL_CHINESE gives 4 and then 23. A Locale that getLangueCode does
     * not recognise gives -1, which getTypeCode turns into 0.
     */
    public static int getLocaleId(java.util.Locale locale) {
        return LocaleTable.getTypeCode(LocaleTable.getLangueCode(locale), 0);
    }

    /**
     * Recognises a Locale by trying a fixed sequence of tests and keeping the first that matches,
     * so branch order decides any overlap. French, English, German, Italian, Japanese, Chinese and
     * Korean are tested with Locale.equals against JDK constants, which compares every field. A
     * German Locale with a country other than Germany therefore fails the German branch and can
     * only be caught by a later language-part test. Most other languages are tested by language
     * part only, so any country or variant is accepted. A null locale throws NullPointerException
     * at the first call.
     */
    public static int getLangueCode(java.util.Locale locale) {
        // -1 is the no-match result. getTypeCode has no arm for it and maps it to 0, and getLocale
        // treats it as unknown and returns Locale.UK.
        int result = -1;
        if ( locale.equals(Locale.FRENCH)
                || locale.equals(Locale.FRANCE)
                || locale.equals(Locale.CANADA_FRENCH) ){
            result = 12;
        } else if (locale.equals(Locale.US)
                || locale.equals(Locale.UK)
                || locale.equals(Locale.ENGLISH)
                || locale.getVariant().equals(strings[51])) {
            // English is detected by equality with the US, UK or ENGLISH constants, or by the
            // Locale's variant equalling pool entry strings[51]. The variant test does not look at
            // the language part at all.
            result = 9;
        } else if (locale.getLanguage().equals(strings[55])) {
            result = 10;
        } else if (locale.equals(Locale.GERMAN)
                || locale.equals(Locale.GERMANY)) {
            result = 7;
        } else if (locale.equals(Locale.ITALIAN)
                || locale.equals(Locale.ITALY)) {
            result = 16;
        } else if (locale.equals(Locale.JAPANESE)
                || locale.equals(Locale.JAPAN)) {
            result = 17;
        } else if (locale.getLanguage().equals(strings[41])) {
            result = 22;
        } else if (locale.equals(Locale.TRADITIONAL_CHINESE)
                || locale.equals(Locale.SIMPLIFIED_CHINESE)
                || locale.equals(Locale.CHINESE)
                || locale.equals(Locale.CHINA)) {
            // Chinese is tested against four JDK constants by full equality. A Chinese Locale with
            // any other country, or one carrying a script, matches none of them and can only reach
            // a later language-part branch.
            result = 4;
        } else if (locale.getLanguage().equals(strings[47])) {
            result = 1;
        } else if (locale.getLanguage().equals(strings[46])) {
            result = 2;
        } else if (locale.equals(Locale.KOREAN)
                || locale.equals(Locale.KOREA)) {
            result = 18;
        } else if (locale.getLanguage().equals(strings[16])
                || locale.getLanguage().equals(strings[23])) {
            result = 26;
        } else if (locale.getLanguage().equals(strings[20])) {
            result = 6;
        } else if (locale.getLanguage().equals(strings[53])) {
            result = 37;
        } else if (locale.getLanguage().equals(strings[37])) {
            result = 11;
        } else if (locale.getLanguage().equals(strings[26])) {
            result = 8;
        } else if (locale.getLanguage().equals(strings[25])) {
            result = 13;
        } else if (locale.getLanguage().equals(strings[34])) {
            result = 14;
        } else if (locale.getLanguage().equals(strings[44])) {
            result = 15;
        } else if (locale.getLanguage().equals(strings[30])) {
            result = 38;
        } else if (locale.getLanguage().equals(strings[40])) {
            result = 39;
        } else if (locale.getLanguage().equals(strings[54])) {
            result = 19;
        } else if (locale.getLanguage().equals(strings[49])) {
            result = 20;
        } else if (locale.getLanguage().equals(strings[33])) {
            result = 21;
        } else if (locale.getLanguage().equals(strings[27])) {
            result = 24;
        } else if (locale.getLanguage().equals(strings[39])) {
            result = 25;
        } else if (locale.getLanguage().equals(strings[19])) {
            result = 27;
        } else if (locale.getLanguage().equals(strings[43])) {
            result = 36;
        } else if (locale.getLanguage().equals(strings[50])) {
            result = 29;
        } else if (locale.getLanguage().equals(strings[15])) {
            result = 5;
        } else if (locale.getLanguage().equals(strings[32])) {
            result = 30;
        } else if (locale.getLanguage().equals(strings[21])) {
            result = 31;
        } else if (locale.getLanguage().equals(strings[29])) {
            result = 42;
        } else if (locale.getLanguage().equals(strings[35])) {
            result = 35;
        } else if (locale.getLanguage().equals(strings[18])) {
            result = 47;
        } else if (locale.getLanguage().equals(strings[48])) {
            result = 54;
        } else if (locale.getLanguage().equals(strings[28])) {
            result = 69;
        } else if (locale.getLanguage().equals(strings[42])) {
            result = 3;
        } else if (locale.getLanguage().equals(strings[45])) {
            result = 33;
        } else if (locale.getLanguage().equals(strings[17])) {
            result = 70;
        } else if (locale.getLanguage().equals(strings[47])) {
            result = 89;
        } else if (locale.getLanguage().equals(strings[22])) {
            result = 57;
        } else if (locale.getLanguage().equals(strings[31])) {
            result = 28;
        } else if (locale.getLanguage().equals(strings[36])) {
            result = 34;
        } else if (locale.getLanguage().equals(strings[24])) {
            result = 43;
        } else if (locale.getLanguage().equals(strings[52])) {
            result = 55;
        } else if (locale.getLanguage().equals(strings[38])) {
            result = 67;
        }
        // The result uses the language-code numbering accepted by getTypeCode and getLocale, or is
        // -1. It is not a locale id; callers that need an id go through getLocaleId.
        return result;
    }

    /**
     * Lazily creates the table used when the current language is plain French and caches it in
     * frenchTable, so the pool lookups below run only on the first call. Each row holds five
     * strings taken from the pool, with an empty literal in the fifth slot for many rows.
     * formatTable reads columns 0 to 4 by position, so every row must keep at least five entries,
     * or a selected column throws ArrayIndexOutOfBoundsException.
     */
    private static String[][] buildFrenchTable()
    {
        // A null cache means first use. Afterwards the existing array is returned as is, so edits
        // to the literal below take effect only when the class is loaded again.
        if (frenchTable == null)
        {
            // Rows share pool indices heavily. The same entry, such as strings[614] in the fifth
            // column, appears in many rows. The second to fifth columns of most rows reappear in
            // otherTable with a different first column, so the first column is where the two
            // tables mainly differ. Row order carries no meaning for formatTable, which sorts its
            // output.
            frenchTable = new String[][] {
                {strings[867],strings[517],strings[129],strings[133],""},
                {strings[1310],strings[643],strings[621],strings[467],strings[957]},
                {strings[1208],strings[820],strings[763],strings[899],""},
                {strings[1253],strings[1022],strings[389],strings[308],""},
                {strings[1283],strings[895],strings[215],strings[972],strings[614]},
                {strings[1274],strings[950],strings[172],strings[708],""},
                {strings[1236],strings[1132],strings[329],strings[784],strings[875]},
                {strings[131],strings[408],strings[473],strings[209],strings[1040]},
                {strings[653],strings[958],strings[159],strings[789],""},
                {strings[1269],strings[560],strings[310],strings[1089],""},
                {strings[1166],strings[902],strings[1085],strings[593],""},
                {strings[1268],strings[686],strings[876],strings[929],strings[614]},
                {strings[1261],strings[626],strings[352],strings[316],""},
                {strings[1155],strings[245],strings[1105],strings[913],""},
                {strings[404],strings[1147],strings[296],strings[835],strings[776]},
                {strings[1163],strings[51],strings[301],strings[654],""},
                {strings[1214],strings[160],strings[275],strings[712],""},
                {strings[1254],strings[505],strings[425],strings[846],""},
                {strings[304],strings[490],strings[472],strings[191],""},
                {strings[1228],strings[710],strings[522],strings[680],strings[614]},
                {strings[830],strings[839],strings[1033],strings[224],strings[688]},
                {strings[1330],strings[928],strings[814],strings[596],""},
                {strings[1267],strings[465],strings[353],strings[413],""},
                {strings[579],strings[198],strings[664],strings[213],""},
                {strings[1259],strings[416],strings[675],strings[476],""},
                {strings[1249],strings[483],strings[486],strings[578],""},
                {strings[1160],strings[690],strings[667],strings[1091],""},
                {strings[1221],strings[485],strings[289],strings[165],strings[776]},
                {strings[1171],strings[542],strings[1123],strings[489],strings[293]},
                {strings[833],strings[373],strings[747],strings[849],""},
                {strings[1239],strings[419],strings[988],strings[756],strings[742]},
                {strings[1223],strings[822],strings[152],strings[459],""},
                {strings[1297],strings[837],strings[265],strings[438],strings[309]},
                {strings[1195],strings[588],strings[148],strings[216],strings[174]},
                {strings[1245],strings[262],strings[729],strings[914],""},
                {strings[739],strings[594],strings[816],strings[567],""},
                {strings[1323],strings[738],strings[683],strings[676],strings[217]},
                {strings[1173],strings[383],strings[874],strings[581],""},
                {strings[394],strings[590],strings[300],strings[427],strings[1040]},
                {strings[1309],strings[620],strings[580],strings[1122],""},
                {strings[1295],strings[700],strings[482],strings[376],""},
                {strings[322],strings[207],strings[745],strings[553],""},
                {strings[1191],strings[358],strings[694],strings[344],""},
                {strings[1290],strings[449],strings[918],strings[978],""},
                {strings[1177],strings[780],strings[668],strings[856],strings[234]},
                {strings[1289],strings[804],strings[848],strings[270],""},
                {strings[1207],strings[669],strings[1030],strings[636],strings[622]},
                {strings[1275],strings[513],strings[203],strings[384],""},
                {strings[1230],strings[230],strings[743],strings[356],""},
                {strings[1201],strings[403],strings[878],strings[607],""},
                {strings[916],strings[954],strings[897],strings[943],""},
                {strings[1200],strings[214],strings[193],strings[799],""},
                {strings[1313],strings[760],strings[406],strings[475],""},
                {strings[1205],strings[960],strings[495],strings[1007],strings[858]},
                {strings[1176],strings[1093],strings[181],strings[1037],strings[858]},
                {strings[953],strings[693],strings[627],strings[346],""},
                {strings[1264],strings[630],strings[183],strings[887],strings[293]},
                {strings[869],strings[1043],strings[321],strings[925],""},
                {strings[844],strings[227],strings[1034],strings[226],strings[776]},
                {strings[933],strings[393],strings[854],strings[379],""},
                {strings[1285],strings[282],strings[143],strings[547],""},
                {strings[838],strings[861],strings[691],strings[338],""},
                {strings[1210],strings[451],strings[405],strings[146],""},
                {strings[1243],strings[650],strings[272],strings[752],""},
                {strings[1188],strings[901],strings[808],strings[210],strings[614]},
                {strings[544],strings[491],strings[399],strings[920],""},
                {strings[1227],strings[818],strings[1143],strings[879],strings[614]},
                {strings[1154],strings[554],strings[1052],strings[377],""},
                {strings[1305],strings[402],strings[375],strings[606],strings[614]},
                {strings[1311],strings[629],strings[561],strings[777],""},
                {strings[1322],strings[1107],strings[659],strings[1129],strings[827]},
                {strings[1282],strings[141],strings[741],strings[1102],""},
                {strings[1262],strings[1045],strings[877],strings[883],""},
                {strings[1234],strings[911],strings[704],strings[865],""},
                {strings[1179],strings[524],strings[1067],strings[409],""},
                {strings[1172],strings[847],strings[398],strings[180],""},
                {strings[1023],strings[297],strings[884],strings[285],""},
                {strings[1197],strings[543],strings[220],strings[1097],""},
                {strings[1021],strings[532],strings[982],strings[521],""},
                {strings[1204],strings[731],strings[1104],strings[868],""},
                {strings[1139],strings[885],strings[167],strings[445],""},
                {strings[1028],strings[968],strings[616],strings[987],""},
                {strings[1288],strings[806],strings[225],strings[648],""},
                {strings[1266],strings[746],strings[781],strings[750],""},
                {strings[1162],strings[306],strings[391],strings[221],strings[622]},
                {strings[421],strings[331],strings[714],strings[1078],""},
                {strings[366],strings[1051],strings[1133],strings[478],""},
                {strings[305],strings[537],strings[531],strings[253],""},
                {strings[1247],strings[709],strings[488],strings[264],""},
                {strings[1294],strings[185],strings[993],strings[277],""},
                {strings[1203],strings[177],strings[613],strings[204],""},
                {strings[1316],strings[635],strings[1108],strings[1039],""},
                {strings[1088],strings[888],strings[400],strings[231],""},
                {strings[1202],strings[195],strings[823],strings[791],""},
                {strings[1303],strings[237],strings[611],strings[1056],""},
                {strings[1238],strings[772],strings[963],strings[284],""},
                {strings[1260],strings[564],strings[811],strings[212],""},
                {strings[1246],strings[311],strings[452],strings[984],""},
                {strings[940],strings[388],strings[1077],strings[525],""},
                {strings[663],strings[703],strings[549],strings[1000],strings[234]},
                {strings[1296],strings[302],strings[510],strings[462],strings[604]},
                {strings[1287],strings[569],strings[728],strings[175],""},
                {strings[1157],strings[962],strings[923],strings[246],""},
                {strings[1168],strings[266],strings[803],strings[638],strings[460]},
                {strings[1280],strings[845],strings[218],strings[382],""},
                {strings[1164],strings[574],strings[986],strings[711],strings[603]},
                {strings[1326],strings[235],strings[1050],strings[499],""},
                {strings[609],strings[179],strings[1053],strings[906],strings[614]},
                {strings[1327],strings[1070],strings[873],strings[813],strings[826]},
                {strings[1192],strings[164],strings[697],strings[1019],strings[456]},
                {strings[1298],strings[145],strings[976],strings[255],strings[1112]},
                {strings[1240],strings[1083],strings[702],strings[123],strings[178]},
                {strings[1291],strings[448],strings[307],strings[863],""},
                {strings[1158],strings[1042],strings[575],strings[973],strings[1001]},
                {strings[1063],strings[615],strings[828],strings[168],""},
                {strings[1217],strings[1047],strings[363],strings[771],strings[614]},
                {strings[1086],strings[1031],strings[778],strings[1111],strings[1144]},
                {strings[498],strings[842],strings[640],strings[922],""},
                {strings[1169],strings[959],strings[257],strings[315],strings[1144]},
                {strings[434],strings[698],strings[716],strings[810],""},
                {strings[1279],strings[656],strings[726],strings[130],strings[614]},
                {strings[1170],strings[642],strings[696],strings[163],""},
                {strings[965],strings[1148],strings[788],strings[392],""},
                {strings[1213],strings[951],strings[912],strings[401],strings[652]},
                {strings[1329],strings[362],strings[969],strings[223],strings[614]},
                {strings[1270],strings[1110],strings[480],strings[545],strings[614]},
                {strings[1206],strings[170],strings[283],strings[536],""},
                {strings[247],strings[190],strings[634],strings[238],""},
                {strings[1300],strings[910],strings[347],strings[1057],strings[625]},
                {strings[298],strings[775],strings[774],strings[587],""},
                {strings[1263],strings[1064],strings[641],strings[1103],strings[234]},
                {strings[1317],strings[807],strings[707],strings[1066],strings[722]},
                {strings[166],strings[905],strings[938],strings[1146],""},
                {strings[1271],strings[417],strings[378],strings[681],""},
                {strings[599],strings[859],strings[757],strings[936],""},
                {strings[484],strings[241],strings[1137],strings[372],""},
                {strings[946],strings[518],strings[1114],strings[492],""},
                {strings[1308],strings[572],strings[1140],strings[1048],""},
                {strings[1315],strings[796],strings[343],strings[233],""},
                {strings[1183],strings[857],strings[689],strings[232],strings[614]},
                {strings[1241],strings[199],strings[526],strings[1082],""},
                {strings[205],strings[1142],strings[502],strings[677],""},
                {strings[1255],strings[514],strings[864],strings[260],""},
                {strings[1165],strings[934],strings[169],strings[568],strings[614]},
                {strings[713],strings[539],strings[206],strings[556],""},
                {strings[1156],strings[1024],strings[666],strings[1121],""},
                {strings[1178],strings[907],strings[915],strings[723],""},
                {strings[1194],strings[582],strings[853],strings[550],strings[769]},
                {strings[151],strings[566],strings[463],strings[1004],""},
                {strings[1273],strings[501],strings[1010],strings[360],""},
                {strings[157],strings[326],strings[446],strings[250],""},
                {strings[1216],strings[1130],strings[1012],strings[333],strings[323]},
                {strings[981],strings[610],strings[249],strings[647],strings[1040]},
                {strings[1141],strings[882],strings[577],strings[974],""},
                {strings[1215],strings[892],strings[748],strings[132],""},
                {strings[182],strings[802],strings[576],strings[644],""},
                {strings[623],strings[1075],strings[461],strings[898],""},
                {strings[695],strings[281],strings[1055],strings[1124],""},
                {strings[1181],strings[158],strings[1069],strings[930],""},
                {strings[992],strings[678],strings[291],strings[211],""},
                {strings[1250],strings[1013],strings[454],strings[773],""},
                {strings[1314],strings[834],strings[571],strings[584],strings[742]},
                {strings[1224],strings[990],strings[880],strings[138],""},
                {strings[1299],strings[529],strings[956],strings[1106],""},
                {strings[1281],strings[1149],strings[801],strings[519],""},
                {strings[795],strings[649],strings[755],strings[718],strings[614]},
                {strings[1321],strings[1094],strings[295],strings[937],""},
                {strings[1286],strings[267],strings[674],strings[1002],""},
                {strings[967],strings[124],strings[533],strings[458],strings[705]},
                {strings[1185],strings[256],strings[370],strings[1059],""},
                {strings[1248],strings[964],strings[687],strings[1096],strings[614]},
                {strings[1003],strings[126],strings[758],strings[432],""},
                {strings[1233],strings[325],strings[1049],strings[150],""},
                {strings[431],strings[511],strings[1017],strings[541],""},
                {strings[1307],strings[381],strings[786],strings[364],strings[776]},
                {strings[139],strings[171],strings[779],strings[415],""},
                {strings[762],strings[768],strings[966],strings[672],""},
                {strings[1174],strings[559],strings[792],strings[585],strings[481]},
                {strings[1196],strings[412],strings[783],strings[765],""},
                {strings[1186],strings[939],strings[450],strings[1006],""},
                {strings[586],strings[503],strings[320],strings[332],strings[1040]},
                {strings[1209],strings[1098],strings[1071],strings[1100],""},
                {strings[949],strings[766],strings[633],strings[496],strings[614]},
                {strings[1180],strings[701],strings[135],strings[1038],strings[769]},
                {strings[1319],strings[970],strings[825],strings[546],""},
                {strings[1182],strings[236],strings[682],strings[374],strings[1144]},
                {strings[1016],strings[1113],strings[655],strings[313],""},
                {strings[1244],strings[985],strings[534],strings[1128],strings[614]},
                {strings[1272],strings[424],strings[1116],strings[945],""},
                {strings[1175],strings[1060],strings[1127],strings[1062],""},
                {strings[1325],strings[852],strings[122],strings[1058],strings[614]},
                {strings[1257],strings[840],strings[715],strings[120],""},
                {strings[1237],strings[1092],strings[583],strings[1126],""},
                {strings[1320],strings[330],strings[509],strings[1011],strings[178]},
                {strings[1265],strings[280],strings[248],strings[991],""},
                {strings[1324],strings[1115],strings[1218],strings[1212],strings[776]},
                {strings[1306],strings[350],strings[730],strings[997],""},
                {strings[1232],strings[361],strings[428],strings[258],strings[178]},
                {strings[1284],strings[1099],strings[365],strings[504],""},
                {strings[1219],strings[706],strings[520],strings[924],""},
                {strings[1225],strings[737],strings[487],strings[794],""},
                {strings[1231],strings[337],strings[832],strings[658],""},
                {strings[1015],strings[977],strings[154],strings[948],""},
                {strings[1220],strings[1134],strings[147],strings[862],""},
                {strings[1258],strings[793],strings[947],strings[134],strings[1040]},
                {strings[1318],strings[530],strings[259],strings[144],strings[323]},
                {strings[345],strings[273],strings[548],strings[121],""},
                {strings[850],strings[494],strings[1131],strings[736],""},
                {strings[1190],strings[474],strings[565],strings[1026],strings[234]},
                {strings[1328],strings[173],strings[153],strings[624],strings[188]},
                {strings[1312],strings[684],strings[1074],strings[196],strings[612]},
                {strings[1242],strings[932],strings[527],strings[673],strings[614]},
                {strings[1187],strings[661],strings[538],strings[540],strings[614]},
                {strings[1276],strings[336],strings[631],strings[466],strings[614]},
                {strings[335],strings[442],strings[732],strings[201],""},
                {strings[1278],strings[692],strings[1027],strings[118],""},
                {strings[430],strings[407],strings[469],strings[390],strings[776]},
                {strings[1161],strings[1029],strings[441],strings[800],strings[1080]},
                {strings[1293],strings[935],strings[507],strings[1135],strings[742]},
                {strings[229],strings[926],strings[1136],strings[410],""},
                {strings[1198],strings[523],strings[893],strings[904],""},
                {strings[1251],strings[240],strings[156],strings[186],""},
                {strings[1256],strings[570],strings[720],strings[724],""},
                {strings[1302],strings[1081],strings[890],strings[192],strings[670]},
                {strings[1199],strings[829],strings[618],strings[651],""},
                {strings[1211],strings[917],strings[942],strings[339],strings[359]},
                {strings[1277],strings[508],strings[1054],strings[782],""},
                {strings[1167],strings[187],strings[1041],strings[557],strings[371]},
                {strings[351],strings[276],strings[440],strings[894],strings[1040]},
                {strings[591],strings[1020],strings[349],strings[980],""},
                {strings[278],strings[437],strings[477],strings[551],""},
                {strings[979],strings[909],strings[263],strings[1009],""},
                {strings[1229],strings[961],strings[767],strings[595],""},
                {strings[1226],strings[735],strings[512],strings[341],strings[614]},
                {strings[1193],strings[367],strings[327],strings[645],""},
                {strings[1252],strings[149],strings[197],strings[628],""},
                {strings[1301],strings[685],strings[600],strings[851],strings[355]},
                {strings[996],strings[414],strings[294],strings[493],""},
                {strings[1032],strings[239],strings[764],strings[290],""},
                {strings[699],strings[140],strings[1120],strings[805],""},
                {strings[1119],strings[328],strings[535],strings[751],""},
                {strings[1222],strings[1079],strings[395],strings[420],""},
                {strings[1292],strings[1035],strings[733],strings[891],""},
                {strings[1189],strings[1109],strings[385],strings[357],""},
                {strings[1184],strings[790],strings[288],strings[1084],strings[506]},
                {strings[1304],strings[1014],strings[817],strings[1068],""},
                {strings[1235],strings[563],strings[597],strings[1090],strings[614]},
                {strings[1159],strings[334],strings[602],strings[592],""},
                {strings[601],strings[836],strings[721],strings[1018],""},
            };
        }

        return frenchTable;
    }

    /**
     * Counterpart of buildFrenchTable for every current language other than plain French, with the
     * same lazy caching in otherTable and the same five-column row shape. Some rows are identical
     * in both tables, such as the first one, while others keep columns two to five and use a
     * different first entry. Rows also appear in a different order, which does not affect
     * formatTable because it sorts the lines.
     */
    private static final String[][] buildOtherTable()
    {
        // Null only until the first call. Later calls skip construction and return the cached
        // array, so getLocaleTable can call this on every request without rebuilding the table
        // each time.
        if (otherTable == null)
        {
            otherTable = new String[][] {
                {strings[867],strings[517],strings[129],strings[133],""},
                {strings[202],strings[820],strings[763],strings[899],""},
                {strings[646],strings[1022],strings[389],strings[308],""},
                {strings[662],strings[895],strings[215],strings[972],strings[614]},
                {strings[632],strings[1134],strings[147],strings[862],""},
                {strings[254],strings[1132],strings[329],strings[784],strings[875]},
                {strings[131],strings[408],strings[473],strings[209],strings[1040]},
                {strings[653],strings[958],strings[159],strings[789],""},
                {strings[386],strings[560],strings[310],strings[1089],""},
                {strings[931],strings[902],strings[1085],strings[593],""},
                {strings[608],strings[626],strings[352],strings[316],""},
                {strings[889],strings[245],strings[1105],strings[913],""},
                {strings[404],strings[1147],strings[296],strings[835],strings[776]},
                {strings[244],strings[51],strings[301],strings[654],""},
                {strings[435],strings[160],strings[275],strings[712],""},
                {strings[952],strings[505],strings[425],strings[846],""},
                {strings[304],strings[490],strings[472],strings[191],""},
                {strings[516],strings[710],strings[522],strings[680],strings[614]},
                {strings[830],strings[839],strings[1033],strings[224],strings[688]},
                {strings[314],strings[928],strings[814],strings[596],""},
                {strings[208],strings[738],strings[683],strings[676],strings[217]},
                {strings[368],strings[465],strings[353],strings[413],""},
                {strings[579],strings[198],strings[664],strings[213],""},
                {strings[927],strings[383],strings[874],strings[581],""},
                {strings[299],strings[416],strings[675],strings[476],""},
                {strings[155],strings[483],strings[486],strings[578],""},
                {strings[637],strings[690],strings[667],strings[1091],""},
                {strings[228],strings[485],strings[289],strings[165],strings[776]},
                {strings[598],strings[542],strings[1123],strings[489],strings[293]},
                {strings[833],strings[373],strings[747],strings[849],""},
                {strings[983],strings[419],strings[988],strings[756],strings[742]},
                {strings[436],strings[837],strings[265],strings[438],strings[309]},
                {strings[433],strings[1035],strings[733],strings[891],""},
                {strings[660],strings[822],strings[152],strings[459],""},
                {strings[443],strings[588],strings[148],strings[216],strings[174]},
                {strings[555],strings[262],strings[729],strings[914],""},
                {strings[739],strings[594],strings[816],strings[567],""},
                {strings[394],strings[590],strings[300],strings[427],strings[1040]},
                {strings[340],strings[620],strings[580],strings[1122],""},
                {strings[1072],strings[700],strings[482],strings[376],""},
                {strings[322],strings[207],strings[745],strings[553],""},
                {strings[387],strings[358],strings[694],strings[344],""},
                {strings[348],strings[424],strings[1116],strings[945],""},
                {strings[1117],strings[829],strings[618],strings[651],""},
                {strings[886],strings[449],strings[918],strings[978],""},
                {strings[162],strings[780],strings[668],strings[856],strings[234]},
                {strings[453],strings[804],strings[848],strings[270],""},
                {strings[562],strings[513],strings[203],strings[384],""},
                {strings[422],strings[230],strings[743],strings[356],""},
                {strings[798],strings[403],strings[878],strings[607],""},
                {strings[916],strings[954],strings[897],strings[943],""},
                {strings[1125],strings[214],strings[193],strings[799],""},
                {strings[479],strings[760],strings[406],strings[475],""},
                {strings[953],strings[693],strings[627],strings[346],""},
                {strings[161],strings[630],strings[183],strings[887],strings[293]},
                {strings[869],strings[1043],strings[321],strings[925],""},
                {strings[844],strings[227],strings[1034],strings[226],strings[776]},
                {strings[944],strings[669],strings[1030],strings[636],strings[622]},
                {strings[871],strings[917],strings[942],strings[339],strings[359]},
                {strings[933],strings[393],strings[854],strings[379],""},
                {strings[464],strings[282],strings[143],strings[547],""},
                {strings[838],strings[861],strings[691],strings[338],""},
                {strings[552],strings[650],strings[272],strings[752],""},
                {strings[872],strings[451],strings[405],strings[146],""},
                {strings[194],strings[554],strings[1052],strings[377],""},
                {strings[292],strings[901],strings[808],strings[210],strings[614]},
                {strings[544],strings[491],strings[399],strings[920],""},
                {strings[819],strings[177],strings[613],strings[204],""},
                {strings[515],strings[402],strings[375],strings[606],strings[614]},
                {strings[971],strings[1107],strings[659],strings[1129],strings[827]},
                {strings[719],strings[1045],strings[877],strings[883],""},
                {strings[744],strings[911],strings[704],strings[865],""},
                {strings[261],strings[543],strings[220],strings[1097],""},
                {strings[426],strings[524],strings[1067],strings[409],""},
                {strings[380],strings[847],strings[398],strings[180],""},
                {strings[1023],strings[297],strings[884],strings[285],""},
                {strings[268],strings[195],strings[823],strings[791],""},
                {strings[127],strings[412],strings[783],strings[765],""},
                {strings[319],strings[508],strings[1054],strings[782],""},
                {strings[1021],strings[532],strings[982],strings[521],""},
                {strings[287],strings[731],strings[1104],strings[868],""},
                {strings[423],strings[237],strings[611],strings[1056],""},
                {strings[1073],strings[950],strings[172],strings[708],""},
                {strings[1139],strings[885],strings[167],strings[445],""},
                {strings[1028],strings[968],strings[616],strings[987],""},
                {strings[455],strings[306],strings[391],strings[221],strings[622]},
                {strings[447],strings[746],strings[781],strings[750],""},
                {strings[219],strings[806],strings[225],strings[648],""},
                {strings[421],strings[331],strings[714],strings[1078],""},
                {strings[366],strings[1051],strings[1133],strings[478],""},
                {strings[305],strings[537],strings[531],strings[253],""},
                {strings[657],strings[709],strings[488],strings[264],""},
                {strings[815],strings[185],strings[993],strings[277],""},
                {strings[1087],strings[635],strings[1108],strings[1039],""},
                {strings[1088],strings[888],strings[400],strings[231],""},
                {strings[1008],strings[564],strings[811],strings[212],""},
                {strings[1061],strings[311],strings[452],strings[984],""},
                {strings[812],strings[361],strings[428],strings[258],strings[178]},
                {strings[940],strings[388],strings[1077],strings[525],""},
                {strings[663],strings[703],strings[549],strings[1000],strings[234]},
                {strings[941],strings[302],strings[510],strings[462],strings[604]},
                {strings[1095],strings[164],strings[697],strings[1019],strings[456]},
                {strings[397],strings[266],strings[803],strings[638],strings[460]},
                {strings[589],strings[845],strings[218],strings[382],""},
                {strings[903],strings[574],strings[986],strings[711],strings[603]},
                {strings[866],strings[235],strings[1050],strings[499],""},
                {strings[609],strings[179],strings[1053],strings[906],strings[614]},
                {strings[369],strings[1070],strings[873],strings[813],strings[826]},
                {strings[439],strings[569],strings[728],strings[175],""},
                {strings[999],strings[145],strings[976],strings[255],strings[1112]},
                {strings[995],strings[1083],strings[702],strings[123],strings[178]},
                {strings[317],strings[448],strings[307],strings[863],""},
                {strings[881],strings[1042],strings[575],strings[973],strings[1001]},
                {strings[1063],strings[615],strings[828],strings[168],""},
                {strings[251],strings[1047],strings[363],strings[771],strings[614]},
                {strings[1086],strings[1031],strings[778],strings[1111],strings[1144]},
                {strings[498],strings[842],strings[640],strings[922],""},
                {strings[434],strings[698],strings[716],strings[810],""},
                {strings[444],strings[1093],strings[181],strings[1037],strings[858]},
                {strings[497],strings[960],strings[495],strings[1007],strings[858]},
                {strings[809],strings[656],strings[726],strings[130],strings[614]},
                {strings[528],strings[959],strings[257],strings[315],strings[1144]},
                {strings[274],strings[642],strings[696],strings[163],""},
                {strings[843],strings[951],strings[912],strings[401],strings[652]},
                {strings[831],strings[362],strings[969],strings[223],strings[614]},
                {strings[965],strings[1148],strings[788],strings[392],""},
                {strings[1036],strings[170],strings[283],strings[536],""},
                {strings[457],strings[1110],strings[480],strings[545],strings[614]},
                {strings[247],strings[190],strings[634],strings[238],""},
                {strings[860],strings[910],strings[347],strings[1057],strings[625]},
                {strings[298],strings[775],strings[774],strings[587],""},
                {strings[429],strings[1064],strings[641],strings[1103],strings[234]},
                {strings[1044],strings[807],strings[707],strings[1066],strings[722]},
                {strings[166],strings[905],strings[938],strings[1146],""},
                {strings[599],strings[859],strings[757],strings[936],""},
                {strings[136],strings[417],strings[378],strings[681],""},
                {strings[484],strings[241],strings[1137],strings[372],""},
                {strings[946],strings[518],strings[1114],strings[492],""},
                {strings[242],strings[572],strings[1140],strings[1048],""},
                {strings[176],strings[199],strings[526],strings[1082],""},
                {strings[205],strings[1142],strings[502],strings[677],""},
                {strings[470],strings[934],strings[169],strings[568],strings[614]},
                {strings[734],strings[514],strings[864],strings[260],""},
                {strings[713],strings[539],strings[206],strings[556],""},
                {strings[740],strings[1024],strings[666],strings[1121],""},
                {strings[279],strings[907],strings[915],strings[723],""},
                {strings[1138],strings[582],strings[853],strings[550],strings[769]},
                {strings[151],strings[566],strings[463],strings[1004],""},
                {strings[753],strings[501],strings[1010],strings[360],""},
                {strings[671],strings[1130],strings[1012],strings[333],strings[323]},
                {strings[157],strings[326],strings[446],strings[250],""},
                {strings[1025],strings[857],strings[689],strings[232],strings[614]},
                {strings[981],strings[610],strings[249],strings[647],strings[1040]},
                {strings[1141],strings[882],strings[577],strings[974],""},
                {strings[870],strings[892],strings[748],strings[132],""},
                {strings[182],strings[802],strings[576],strings[644],""},
                {strings[994],strings[1149],strings[801],strings[519],""},
                {strings[955],strings[381],strings[786],strings[364],strings[776]},
                {strings[184],strings[990],strings[880],strings[138],""},
                {strings[252],strings[529],strings[956],strings[1106],""},
                {strings[623],strings[1075],strings[461],strings[898],""},
                {strings[695],strings[281],strings[1055],strings[1124],""},
                {strings[342],strings[158],strings[1069],strings[930],""},
                {strings[992],strings[678],strings[291],strings[211],""},
                {strings[318],strings[1013],strings[454],strings[773],""},
                {strings[271],strings[796],strings[343],strings[233],""},
                {strings[824],strings[834],strings[571],strings[584],strings[742]},
                {strings[795],strings[649],strings[755],strings[718],strings[614]},
                {strings[967],strings[124],strings[533],strings[458],strings[705]},
                {strings[468],strings[256],strings[370],strings[1059],""},
                {strings[1005],strings[964],strings[687],strings[1096],strings[614]},
                {strings[1003],strings[126],strings[758],strings[432],""},
                {strings[821],strings[325],strings[1049],strings[150],""},
                {strings[431],strings[511],strings[1017],strings[541],""},
                {strings[785],strings[1098],strings[1071],strings[1100],""},
                {strings[139],strings[171],strings[779],strings[415],""},
                {strings[762],strings[768],strings[966],strings[672],""},
                {strings[396],strings[559],strings[792],strings[585],strings[481]},
                {strings[586],strings[503],strings[320],strings[332],strings[1040]},
                {strings[998],strings[939],strings[450],strings[1006],""},
                {strings[949],strings[766],strings[633],strings[496],strings[614]},
                {strings[841],strings[1060],strings[1127],strings[1062],""},
                {strings[1046],strings[701],strings[135],strings[1038],strings[769]},
                {strings[749],strings[236],strings[682],strings[374],strings[1144]},
                {strings[1016],strings[1113],strings[655],strings[313],""},
                {strings[727],strings[840],strings[715],strings[120],""},
                {strings[896],strings[706],strings[520],strings[924],""},
                {strings[222],strings[1092],strings[583],strings[1126],""},
                {strings[354],strings[737],strings[487],strings[794],""},
                {strings[679],strings[280],strings[248],strings[991],""},
                {strings[787],strings[350],strings[730],strings[997],""},
                {strings[1015],strings[977],strings[154],strings[948],""},
                {strings[418],strings[330],strings[509],strings[1011],strings[178]},
                {strings[900],strings[793],strings[947],strings[134],strings[1040]},
                {strings[617],strings[686],strings[876],strings[929],strings[614]},
                {strings[137],strings[523],strings[893],strings[904],""},
                {strings[717],strings[530],strings[259],strings[144],strings[323]},
                {strings[345],strings[273],strings[548],strings[121],""},
                {strings[850],strings[494],strings[1131],strings[736],""},
                {strings[1145],strings[474],strings[565],strings[1026],strings[234]},
                {strings[921],strings[1115],strings[248],strings[991],strings[776]},
                {strings[761],strings[173],strings[153],strings[624],strings[188]},
                {strings[573],strings[684],strings[1074],strings[196],strings[612]},
                {strings[500],strings[337],strings[832],strings[658],""},
                {strings[411],strings[932],strings[527],strings[673],strings[614]},
                {strings[989],strings[643],strings[621],strings[467],strings[957]},
                {strings[855],strings[772],strings[963],strings[284],""},
                {strings[189],strings[336],strings[631],strings[466],strings[614]},
                {strings[1076],strings[629],strings[561],strings[777],""},
                {strings[335],strings[442],strings[732],strings[201],""},
                {strings[200],strings[1099],strings[365],strings[504],""},
                {strings[639],strings[661],strings[538],strings[540],strings[614]},
                {strings[430],strings[407],strings[469],strings[390],strings[776]},
                {strings[303],strings[935],strings[507],strings[1135],strings[742]},
                {strings[229],strings[926],strings[1136],strings[410],""},
                {strings[286],strings[1029],strings[441],strings[800],strings[1080]},
                {strings[725],strings[692],strings[1027],strings[118],""},
                {strings[665],strings[985],strings[534],strings[1128],strings[614]},
                {strings[975],strings[1081],strings[890],strings[192],strings[670]},
                {strings[324],strings[240],strings[156],strings[186],""},
                {strings[619],strings[570],strings[720],strings[724],""},
                {strings[243],strings[187],strings[1041],strings[557],strings[371]},
                {strings[351],strings[276],strings[440],strings[894],strings[1040]},
                {strings[591],strings[1020],strings[349],strings[980],""},
                {strings[278],strings[437],strings[477],strings[551],""},
                {strings[979],strings[909],strings[263],strings[1009],""},
                {strings[754],strings[961],strings[767],strings[595],""},
                {strings[125],strings[735],strings[512],strings[341],strings[614]},
                {strings[119],strings[685],strings[600],strings[851],strings[355]},
                {strings[558],strings[367],strings[327],strings[645],""},
                {strings[142],strings[149],strings[197],strings[628],""},
                {strings[996],strings[414],strings[294],strings[493],""},
                {strings[759],strings[1094],strings[295],strings[937],""},
                {strings[1032],strings[239],strings[764],strings[290],""},
                {strings[605],strings[818],strings[1143],strings[879],strings[614]},
                {strings[797],strings[970],strings[825],strings[546],""},
                {strings[1118],strings[962],strings[923],strings[246],""},
                {strings[128],strings[1109],strings[385],strings[357],""},
                {strings[471],strings[141],strings[741],strings[1102],""},
                {strings[699],strings[140],strings[1120],strings[805],""},
                {strings[1065],strings[267],strings[674],strings[1002],""},
                {strings[1119],strings[328],strings[535],strings[751],""},
                {strings[269],strings[1079],strings[395],strings[420],""},
                {strings[919],strings[790],strings[288],strings[1084],strings[506]},
                {strings[1101],strings[1014],strings[817],strings[1068],""},
                {strings[770],strings[852],strings[122],strings[1058],strings[614]},
                {strings[908],strings[563],strings[597],strings[1090],strings[614]},
                {strings[312],strings[334],strings[602],strings[592],""},
                {strings[601],strings[836],strings[721],strings[1018],""},
            };
        }

        return otherTable;
    }

    // Table en français si la langue courante est le français, sinon l'autre table
    public static String[][] getLocaleTable() {
        // Picks the table by asking CharsetLocales for the Locale of the current application
        // language, with 0 as the second argument, and comparing it with Locale.FRENCH using
        // equals. Only a Locale equal in every field to the language-only French constant selects
        // the French table; a result such as Locale.FRANCE or Locale.CANADA_FRENCH selects the
        // other one. The check runs on every call, so a change of application language switches
        // tables on the next call, while each table stays cached.
        return (CharsetLocales.localeFor(Application.getCurrentLanguage(), 0).equals(java.util.Locale.FRENCH))
                ? buildFrenchTable()
                : buildOtherTable();
    }

    /**
     * @param nbColonnes - masque des colonnes à retourner (1, 2, 4, 8, 16)
     * @return lignes triées, colonnes séparées par des tabulations
     */
    public static String formatTable(int nbColonnes) {
        // Fetches the table on every call, so the output follows the application language at the
        // moment of the call rather than the language in effect when the table was first built.
        String[][] table = LocaleTable.getLocaleTable();
        // One output line per table row. Every slot is filled before sorting, so the array length
        // equals the row count and Arrays.sort never meets a null element.
        String[]buffer = new String[table.length];
        StringBuilder sb;
        for (int i=0;i<table.length;i++)
        {
            // A new builder for each row. The length checks below rely on it starting empty for
            // each row.
            sb = new StringBuilder();
            // Bits are tested in increasing order 1, 2, 4, 8 and 16, each selecting column 0 to 4,
            // so column order within a line is fixed and the mask cannot rearrange it. Example:
            // nbColonnes = 5 (1 | 4) gives column 0, a tab, then column 2. A mask of 0 gives an
            // empty line for every row, and bits above 16 are ignored.
            if ((nbColonnes&1) > 0){
                sb.append(table[i][0]);
            }
            if ((nbColonnes&2) > 0){
                // A tab is added only when the builder already holds text, so no line starts with
                // a tab. The test looks at content, not at which bits were set. When an earlier
                // selected value is empty, the next value is therefore appended without a
                // separator before it.
                if(sb.length()>0)
                    sb.append("\t");
                sb.append(table[i][1]);
            }
            if ((nbColonnes&4) > 0){
                if(sb.length()>0)
                    sb.append("\t");
                sb.append(table[i][2]);
            }
            if ((nbColonnes&8) > 0){
                if(sb.length()>0)
                    sb.append("\t");
                sb.append(table[i][3]);
            }
            // The fifth column is the empty literal in many rows. For such a row, selecting bit 16
            // together with any earlier column appends a tab followed by nothing, leaving a
            // trailing tab on the line.
            if ((nbColonnes&16) > 0){
                if(sb.length()>0)
                    sb.append("\t");
                sb.append(table[i][4]);
            }
            buffer[i]=sb.toString();
        }

        // Sorts the lines in String natural order, which compares UTF-16 code units and is
        // case-sensitive. The result follows the first selected column first and is not
        // locale-aware. Duplicate lines are kept, and with a mask of 0 every line is empty, so
        // sorting changes nothing.
        Arrays.sort(buffer);

        // The sorted lines and pool entry strings[68] are handed to TextFormat.join, and its
        // result is returned unchanged as the single string holding every row.
        return TextFormat.join(buffer, strings[68]);
    }
}
