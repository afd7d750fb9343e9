/*
 * Converts between integer locale codes, a derived range of type codes, numeric charset codes,
 * charset names, java.util.Locale objects and message keys, using fixed switch tables. getTypeCode
 * and getMappedCode turn locale codes into type codes and back. getCodePage followed by
 * getCharsetName leads from a locale code to a charset name, and getLocale and getLocaleCode move
 * between codes and Locale objects. getLocaleId chains getLocaleCode into getTypeCode, and
 * formatTable renders one of two five-column tables as tab-separated lines. Every literal comes
 * from one static string array filled during class initialisation, so indices shared across
 * methods must stay consistent.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.CoreConstants;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Has only static members. Its sole field, the string array, is filled once while the class
 * initialises, and no method here writes to it afterwards. Answers that depend on the project come
 * from WDProjet.getInstance() at call time: in getCharsetName for code 255 and in formatTable for
 * the choice of table. The indices used reach 1328, so the array must keep at least 1329 entries.
 * Moving an entry affects every method that names its index; entry 52, for example, is what
 * getCharsetName returns for code 0 and what getCharsetCode compares to return 0.
 */
public class LocaleMapper implements CoreConstants {
    // Encoded strings, decoded when the class is loaded
    private static final String[] stringTable = {decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))};

    /**
     * Resolves a numeric charset code to a name through one switch. Fifteen codes pick a table
     * entry, code 255 defers to the charset configured on the project singleton, and any other
     * value falls back to the JVM default charset name. Each of the fifteen table-backed codes has
     * a mirror test in getCharsetCode. Every value getCodePage can return is one of these
     * table-backed codes, so getCharsetName(getCodePage(code)) always ends in a table entry and
     * never in the project or JVM fallback.
     */
    public static final String getCharsetName(int lCharSet) {
        // Every branch of the switch below assigns this variable, so the initial empty string is
        // never what the method returns.
        String csCharSet = "";
        switch (lCharSet) {
            // Code 0 and the fourteen other table-backed codes form round-trip pairs with
            // getCharsetCode. For example, getCharsetName(0) returns entry 52 and
            // getCharsetCode(entry 52) returns 0. Changing an index in one method without the
            // matching test in the other breaks that round trip without any error.
            case 0:
                csCharSet = stringTable[52];
                break;
            // Codes from 128 upward are the values getCodePage hands out for particular locale
            // codes: 128 for 17, 129 for 18, 134 for 4, 161 for 8, 162 for 31, 163 for 42, 177 for
            // 13, 178 for 1, 186 for 37 to 39, 204 for 2, 25, 34 and 35, 222 for 30, and 238 for
            // twelve codes. Editing one of these cases therefore changes the charset name chosen
            // for those locale codes.
            case 128:
                csCharSet = stringTable[58];
                break;
            case 129:
                csCharSet = stringTable[56];
                break;
            case 134:
                csCharSet = stringTable[59];
                break;
            case 136:
                csCharSet = stringTable[55];
                break;
            case 161:
                csCharSet = stringTable[54];
                break;
            case 162:
                csCharSet = stringTable[57];
                break;
            case 163:
                csCharSet = stringTable[61];
                break;
            case 177:
                csCharSet = stringTable[62];
                break;
            case 178:
                csCharSet = stringTable[51];
                break;
            case 186:
                csCharSet = stringTable[50];
                break;
            case 204:
                csCharSet = stringTable[63];
                break;
            case 222:
                csCharSet = stringTable[60];
                break;
            // 238 is the code getCodePage returns most often, for locale codes 5, 14, 21, 24, 26,
            // 27, 28, 36, 43, 47, 55 and 67. Entry 53 is therefore the name all of those locale
            // codes end up with.
            case 238:
                csCharSet = stringTable[53];
                break;
            // Code 255 bypasses the table and reads the charset from WDProjet.getInstance() on
            // every call, so the result follows the current project setting. getCharsetCode has no
            // test that returns 255. Passing this name to getCharsetCode yields whichever table
            // code matches it ignoring case, or 127 if none does.
            case 255:
                csCharSet = WDProjet.getInstance().getCharset();
                break;
            // 65001 is the only accepted code above 255. It maps to entry 49, which getCharsetCode
            // checks as its eleventh test.
            case 65001:
                csCharSet = stringTable[49];
                break;
            // Every other code lands here, including negative values and 127, which is what
            // getCharsetCode returns for an unknown name. Example: an unknown name passed through
            // getCharsetCode becomes 127, and 127 comes back here as
            // Charset.defaultCharset().name() rather than as the original name.
            default:
                csCharSet = Charset.defaultCharset().name();
                break;
        }

        return csCharSet;
    }

    /**
     * Performs the inverse of the table-backed part of getCharsetName. The name is compared,
     * ignoring case, against the same fifteen entries in a fixed order, and the first hit decides
     * the code. If two entries were equal ignoring case, the earlier test would always win and the
     * later code could not be reached from a name. Names that match nothing, such as a JVM default
     * or project charset missing from the table, return 127. A null argument throws
     * NullPointerException, because equalsIgnoreCase is invoked on it.
     */
    public static final int getCharsetCode(String csCharSet) {
        // Example: a name equal to entry 52 in any letter case returns 0 here at once, and none of
        // the remaining tests run. The test order matters only when entries collide ignoring case.
        if (csCharSet.equalsIgnoreCase(stringTable[52])) {
            return 0;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[51])) {
            return 178;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[50])) {
            return 186;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[59])) {
            return 134;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[55])) {
            return 136;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[56])) {
            return 129;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[53])) {
            return 238;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[54])) {
            return 161;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[62])) {
            return 177;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[58])) {
            return 128;
        }
        // Entry 49 pairs with 65001, the one code outside the 0 to 255 range that the other
        // results use.
        if (csCharSet.equalsIgnoreCase(stringTable[49])) {
            return 65001;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[63])) {
            return 204;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[60])) {
            return 222;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[57])) {
            return 162;
        }
        if (csCharSet.equalsIgnoreCase(stringTable[61])) {
            return 163;
        }
        // 127 is the not-found result. It lies inside the 0 to 255 range of the real codes, so a
        // caller must compare against 127 explicitly and cannot detect a miss from the range
        // alone.
        return 127;
    }

    /**
     * Maps a separate small code range, 1 to 14, to a charset name, and returns it only if the JVM
     * supports it. The table entry chosen by the switch is checked with Charset.isSupported.
     * csDefault is returned instead when no entry was chosen or the entry is unsupported. These
     * codes index their own region of the table (entries 1097 to 1108), not the entries 49 to 63
     * used by getCharsetName. csDefault is returned unchanged, so a null default produces a null
     * result.
     */
    public static final String getCharsetNameOrDefault(int lCharSet, String csDefault) {
        // Stays empty for code 1 and for codes without a case. The emptiness test after the switch
        // turns both into csDefault.
        String csCharSet = "";
        switch (lCharSet) {
            // Code 1 selects no name, so it always resolves to csDefault, the same outcome as an
            // unknown code but without the debug log line.
            case 1:
                csCharSet = "";
                break;
            case 2:
                csCharSet = stringTable[1108];
                break;
            case 3:
                csCharSet = stringTable[1107];
                break;
            // Codes 4 and 5 have no case here. They take the default branch, write the log line
            // and fall back to csDefault.
            case 6:
                csCharSet = stringTable[1099];
                break;
            case 7:
                csCharSet = stringTable[1104];
                break;
            case 8:
                csCharSet = stringTable[1105];
                break;
            case 9:
                csCharSet = stringTable[1103];
                break;
            case 10:
                csCharSet = stringTable[1102];
                break;
            case 11:
                csCharSet = stringTable[1098];
                break;
            case 12:
                csCharSet = stringTable[1097];
                break;
            case 13:
                csCharSet = stringTable[1100];
                break;
            case 14:
                csCharSet = stringTable[1101];
                break;
            // Reached for 4, 5 and anything outside 1 to 14. The log line is entry 1106 on its
            // own, without the offending code, unlike getLocale, which appends the code to its
            // message.
            default:
                DebugLog.log(stringTable[1106]);
                break;
        }
        // The emptiness test runs first, and short-circuit evaluation then skips
        // Charset.isSupported, so that call only ever sees a non-empty name. For an unavailable
        // charset isSupported returns false. For a name that is not legal it throws
        // IllegalCharsetNameException, which this method does not catch. Example: code 2 with a
        // supported entry 1108 returns that entry; with an unsupported one it returns csDefault.
        if (csCharSet.equals("") || !Charset.isSupported(csCharSet)) {
            csCharSet = csDefault;
        }
        return csCharSet;
    }

    /**
     * Converts a locale code plus a secondary offset into a type code from 1 to 50, or 0 when the
     * locale code has no mapping. The offset matters only for locale codes 4, 9, 12, 22 and 26,
     * which split into several type codes; every other code ignores it. getMappedCode reverses
     * each nonzero result, and getLocalizedMessage branches on exactly the same code and offset
     * pairs, so a new locale code needs matching cases in all three. Example: (9, 3) gives 4 and
     * getMappedCode(4) gives 9, but the offset 3 cannot be recovered.
     */
    public static int getTypeCode(int lLocale, int lLocale2) {
        // 0 is the no-mapping result. It remains for codes without any case, such as 23, 28 or 32,
        // and for the long group of explicit cases below that only break.
        int lType = 0;
        switch (lLocale) {
            // Example trace: locale code 1 gives type 19, getMappedCode(19) returns 1, and
            // getLocalizedMessage(1, any offset) reads key entry 42, so one locale code is tied to
            // one type and one message.
            case 1:
                lType = 19;
                break;
            case 2:
                lType = 21;
                break;
            case 3:
                lType = 45;
                break;
            // Offset 1 selects type 22, and every other offset, including the 0 that getLocaleId
            // passes, selects 23. getLocale splits code 4 on the same offset into
            // Locale.TRADITIONAL_CHINESE and Locale.SIMPLIFIED_CHINESE.
            case 4:
                switch (lLocale2) {
                    case 1:
                        lType = 22;
                        break;
                    default:
                        lType = 23;
                }
                break;
            case 5:
                lType = 18;
                break;
            case 6:
                lType = 6;
                break;
            case 7:
                lType = 1;
                break;
            case 8:
                lType = 27;
                break;
            // Code 9 has the most variants: offsets 1, 3 and 6 give 2, 4 and 30, and any other
            // offset gives 3. getLocale also lists offsets 2, 4 and 5 for code 9, but there they
            // return Locale.UK like its default, and here they share type 3 with the default. With
            // offset 0, as passed by getLocaleId, the result is 3.
            case 9:
                switch (lLocale2) {
                    case 1:
                        lType = 2;
                        break;
                    case 3:
                        lType = 4;
                        break;
                    case 6:
                        lType = 30;
                        break;
                    default:
                        lType = 3;
                }
                break;
            case 10:
                lType = 7;
                break;
            case 11:
                lType = 8;
                break;
            // Only offset 3 is singled out, with type 9. getLocale likewise treats offset 3 of
            // code 12 as Locale.CANADA_FRENCH and all other offsets as Locale.FRENCH.
            // getLocaleCode, however, sends all three French constants back to 12, so getLocaleId
            // on Locale.CANADA_FRENCH yields 5, not 9.
            case 12:
                switch (lLocale2) {
                    case 3:
                        lType = 9;
                        break;
                    default:
                        lType = 5;
                }
                break;
            case 13:
                lType = 28;
                break;
            case 14:
                lType = 29;
                break;
            case 15:
                lType = 10;
                break;
            case 16:
                lType = 11;
                break;
            case 17:
                lType = 31;
                break;
            case 18:
                lType = 24;
                break;
            case 19:
                lType = 12;
                break;
            case 20:
                lType = 13;
                break;
            case 21:
                lType = 34;
                break;
            // Offset 1 gives 15 and any other offset gives 14. getLocale builds the two code 22
            // locales from the same language entry 1124 with different country entries.
            // getLocaleCode matches that language alone, provided no earlier test there matches,
            // so both variants return as 22 and, through getLocaleId, as type 14.
            case 22:
                switch (lLocale2) {
                    case 1:
                        lType = 15;
                        break;
                    default:
                        lType = 14;
                }
                break;
            case 24:
                lType = 35;
                break;
            case 25:
                lType = 16;
                break;
            // Offsets 2 and 3 share type 36, and all other offsets give 25. getLocale uses
            // language entry 1145 for offsets 2 and 3 and entry 1130 for the rest. getLocaleCode
            // accepts either language as 26, so the variant is not recovered from a Locale.
            case 26:
                switch (lLocale2) {
                    case 2:
                    case 3:
                        lType = 36;
                        break;
                    default:
                        lType = 25;
                }
                break;
            case 27:
                lType = 37;
                break;
            case 29:
                lType = 17;
                break;
            case 30:
                lType = 39;
                break;
            case 31:
                lType = 40;
                break;
            case 33:
                lType = 46;
                break;
            // These locale codes are known but have no type code. They break with 0, exactly as a
            // code without any case would, so listing them does not change the result. Several of
            // them, such as 34, 43 and 67, still have a Locale in getLocale and a charset code in
            // getCodePage, and getLocaleCode can return 34, 43 or 67. getLocaleId therefore gives
            // 0 for such locales.
            case 34:
            case 40:
            case 41:
            case 43:
            case 44:
            case 45:
            case 46:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 56:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
                break;
            case 35:
                lType = 44;
                break;
            case 37:
                lType = 26;
                break;
            case 38:
                lType = 32;
                break;
            case 39:
                lType = 33;
                break;
            case 42:
                lType = 41;
                break;
            case 47:
                lType = 47;
                break;
            case 54:
                lType = 42;
                break;
            // Case 36 sits after 54 here, but Java switch matching ignores label order, so moving
            // it changes nothing. It maps to type 38, which getMappedCode sends back to 36.
            case 36:
                lType = 38;
                break;
            case 57:
                lType = 50;
                break;
            case 69:
                lType = 43;
                break;
            case 70:
                lType = 48;
                break;
            // The last case has no break. Because it is the final statement of the switch, control
            // still leaves the switch and reaches the return with 49.
            case 89:
                lType = 49;
        }
        return lType;
    }

    /**
     * Chooses a charset code for a locale code, returning only 0, 128, 129, 134, 161, 162, 163,
     * 177, 178, 186, 204, 222 or 238. All of these resolve through getCharsetName's table; this
     * method never returns 255 or 65001. Several locale codes share a value: 238 for twelve codes
     * and 204 for four. Codes without a case, and the explicit group 57, 69, 70 and 89, return 0.
     * Example: getCharsetName(getCodePage(37)) goes from 37 to 186 and then to table entry 50.
     */
    public static int getCodePage(int lLocaleCode) {
        switch (lLocaleCode) {
            case 1:
                return 178;
            case 5:
                return 238;
            case 37:
            case 38:
            case 39:
                return 186;
            // Code 4 always yields 134, because this method takes no offset. Both locales that
            // getLocale builds for code 4 therefore share one charset code.
            case 4:
                return 134;
            case 42:
                return 163;
            case 18:
                return 129;
            case 13:
                return 177;
            case 55:
                return 238;
            case 2:
            case 25:
            case 34:
                return 204;
            case 30:
                return 222;
            case 8:
                return 161;
            case 27:
                return 238;
            case 14:
                return 238;
            case 21:
                return 238;
            case 31:
                return 162;
            case 17:
                return 128;
            case 24:
                return 238;
            case 35:
                return 204;
            case 26:
                return 238;
            case 36:
                return 238;
            case 28:
                return 238;
            case 43:
                return 238;
            case 67:
                return 238;
            case 47:
                return 238;
            // These four codes return 0 explicitly, the same value that codes without a case reach
            // through the final return, so removing them would change no result.
            case 57:
            case 70:
            case 89:
            case 69:
                return 0;
        }
        // Reached only for codes without a case. 0 is the code getCharsetName maps to entry 52, so
        // even an unknown locale code still leads to a table-backed charset name downstream.
        return 0;
    }

    /**
     * Returns the localized text for a locale code and offset by passing a key from table entries
     * 0 to 48 to MessageFormatter.getMessage. The code and offset branches are the same ones
     * getTypeCode uses, and each of the 49 branches picks a different key, so every nonzero type
     * code has its own message. An unknown code never reaches MessageFormatter and returns the
     * empty string. For a known key, MessageFormatter decides what is returned.
     */
    public static final String getLocalizedMessage(int lId, int lOffset) {
        // Remains the result for codes without a case, for example 23, 28 or 40, so such calls
        // return an empty string rather than null.
        String csMessage = "";
        switch (lId) {
            // Example: code 1 with any offset looks up key entry 42. The offset is read only
            // inside the nested switches for codes 4, 9, 12, 22 and 26.
            case 1:
                csMessage = MessageFormatter.getMessage(stringTable[42]);
                break;
            case 2:
                csMessage = MessageFormatter.getMessage(stringTable[35]);
                break;
            case 3:
                csMessage = MessageFormatter.getMessage(stringTable[27]);
                break;
            case 4:
                // Offset 1 selects key 31 and any other offset selects key 40, the same split as
                // getTypeCode's types 22 and 23.
                switch (lOffset) {
                    case 1:
                        csMessage = MessageFormatter.getMessage(stringTable[31]);
                        break;
                    default:
                        csMessage = MessageFormatter.getMessage(stringTable[40]);
                        break;
                }
                break;
            case 5:
                csMessage = MessageFormatter.getMessage(stringTable[44]);
                break;
            case 6:
                csMessage = MessageFormatter.getMessage(stringTable[43]);
                break;
            case 7:
                csMessage = MessageFormatter.getMessage(stringTable[37]);
                break;
            case 8:
                csMessage = MessageFormatter.getMessage(stringTable[29]);
                break;
            case 9:
                // Code 9 has four keys, one for each type code getTypeCode gives it: offset 1 uses
                // key 1 (type 2), offset 3 uses key 4 (type 4), offset 6 uses key 24 (type 30),
                // and any other offset uses key 10 (type 3).
                switch (lOffset) {
                    case 1:
                        csMessage = MessageFormatter.getMessage(stringTable[1]);
                        break;
                    case 3:
                        csMessage = MessageFormatter.getMessage(stringTable[4]);
                        break;
                    case 6:
                        csMessage = MessageFormatter.getMessage(stringTable[24]);
                        break;
                    default:
                        csMessage = MessageFormatter.getMessage(stringTable[10]);
                        break;
                }
                break;
            case 10:
                csMessage = MessageFormatter.getMessage(stringTable[25]);
                break;
            case 11:
                csMessage = MessageFormatter.getMessage(stringTable[22]);
                break;
            case 12:
                // Offset 3 uses key 38 and every other offset uses key 9, mirroring types 9 and 5
                // in getTypeCode.
                switch (lOffset) {
                    case 3:
                        csMessage = MessageFormatter.getMessage(stringTable[38]);
                        break;
                    default:
                        csMessage = MessageFormatter.getMessage(stringTable[9]);
                        break;
                }
                break;
            case 13:
                csMessage = MessageFormatter.getMessage(stringTable[12]);
                break;
            case 14:
                csMessage = MessageFormatter.getMessage(stringTable[13]);
                break;
            case 15:
                csMessage = MessageFormatter.getMessage(stringTable[8]);
                break;
            case 16:
                csMessage = MessageFormatter.getMessage(stringTable[21]);
                break;
            case 17:
                csMessage = MessageFormatter.getMessage(stringTable[36]);
                break;
            case 18:
                csMessage = MessageFormatter.getMessage(stringTable[39]);
                break;
            case 19:
                csMessage = MessageFormatter.getMessage(stringTable[45]);
                break;
            case 20:
                csMessage = MessageFormatter.getMessage(stringTable[26]);
                break;
            case 21:
                csMessage = MessageFormatter.getMessage(stringTable[34]);
                break;
            case 22:
                // Offset 1 uses key 7, matching type 15. Any other offset uses key 6, matching
                // type 14.
                switch (lOffset) {
                    case 1:
                        csMessage = MessageFormatter.getMessage(stringTable[7]);
                        break;
                    default:
                        csMessage = MessageFormatter.getMessage(stringTable[6]);
                        break;
                }
                break;
            case 24:
                csMessage = MessageFormatter.getMessage(stringTable[16]);
                break;
            case 25:
                csMessage = MessageFormatter.getMessage(stringTable[47]);
                break;
            case 26:
                // Offsets 2 and 3 share key 14, matching type 36. All other offsets take key 46,
                // matching type 25.
                switch (lOffset) {
                    case 2:
                    case 3:
                        csMessage = MessageFormatter.getMessage(stringTable[14]);
                        break;
                    default:
                        csMessage = MessageFormatter.getMessage(stringTable[46]);
                        break;
                }
                break;
            case 27:
                csMessage = MessageFormatter.getMessage(stringTable[0]);
                break;
            case 29:
                csMessage = MessageFormatter.getMessage(stringTable[32]);
                break;
            case 30:
                csMessage = MessageFormatter.getMessage(stringTable[18]);
                break;
            case 31:
                csMessage = MessageFormatter.getMessage(stringTable[17]);
                break;
            case 33:
                csMessage = MessageFormatter.getMessage(stringTable[30]);
                break;
            case 35:
                csMessage = MessageFormatter.getMessage(stringTable[20]);
                break;
            case 36:
                csMessage = MessageFormatter.getMessage(stringTable[19]);
                break;
            case 37:
                csMessage = MessageFormatter.getMessage(stringTable[41]);
                break;
            case 38:
                csMessage = MessageFormatter.getMessage(stringTable[3]);
                break;
            case 39:
                csMessage = MessageFormatter.getMessage(stringTable[48]);
                break;
            case 42:
                csMessage = MessageFormatter.getMessage(stringTable[28]);
                break;
            case 47:
                csMessage = MessageFormatter.getMessage(stringTable[33]);
                break;
            case 54:
                csMessage = MessageFormatter.getMessage(stringTable[5]);
                break;
            case 57:
                csMessage = MessageFormatter.getMessage(stringTable[11]);
                break;
            case 69:
                csMessage = MessageFormatter.getMessage(stringTable[2]);
                break;
            case 70:
                csMessage = MessageFormatter.getMessage(stringTable[23]);
                break;
            // As the last case it needs no break; control falls out of the switch to the return.
            case 89:
                csMessage = MessageFormatter.getMessage(stringTable[15]);
        }
        return csMessage;
    }

    /**
     * Returns a fixed count for a code. It is 0 unless the code is one of those in the second
     * group: 1 for 2, 15, 22 and 42 to 50, 3 for 4 and 9, 2 for 36, and 6 for 30. The long run of
     * cases that return 0 behaves the same as the default label they share, so it only spells
     * codes out. Example: getArgCount(9) returns 3, while getArgCount(94) returns 0 through the
     * default.
     */
    public static final int getArgCount(int lId) {
        // Starts at 0 and is changed only by the nonzero cases. The zero group returns directly
        // without touching it.
        int lArgCount = 0;
        switch (lId) {
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 95:
            case 96:
            // Java allows default to sit among other labels. Every case label is still tried
            // first, so the codes in the second group reach their own counts even though default
            // appears above them.
            default:
                return 0;
            case 2:
            case 15:
            case 22:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
                // Twelve codes share the count 1. Their break leaves the switch, and the final
                // return delivers the count.
                lArgCount = 1;
                break;
            case 4:
            case 9:
                lArgCount = 3;
                break;
            // 30 is the only code with count 6, the largest value this method returns.
            case 30:
                lArgCount = 6;
                break;
            case 36:
                // As the last case, reaching the end of the switch sends count 2 to the return.
                lArgCount = 2;
        }
        return lArgCount;
    }

    /**
     * Reverses getTypeCode, turning a type code from 1 to 50 back into the locale code it came
     * from and returning 0 outside that range. Every type code getTypeCode can produce maps back
     * to its locale code. Where getTypeCode split a locale code by offset, several types lead here
     * to the same locale code and the offset is lost; types 2, 3, 4 and 30 all give 9. Example:
     * getTypeCode(26, 2) is 36, and getMappedCode(36) is 26.
     */
    public static final int getMappedCode(int lId) {
        // 0 is also getTypeCode's no-mapping value, so getMappedCode(getTypeCode(x, y)) is 0 for
        // any locale code x that has no type.
        int nCode = 0;
        switch (lId) {
            case 1:
                nCode = 7;
                break;
            // Types 2, 3, 4 and 30 are the four variants getTypeCode makes for locale code 9, so
            // all of them map to 9 here; case 30 joins them further down.
            case 2:
                nCode = 9;
                break;
            case 3:
                nCode = 9;
                break;
            case 4:
                nCode = 9;
                break;
            // Types 5 and 9 (case 9 below) are the two variants of locale code 12 and both return
            // 12.
            case 5:
                nCode = 12;
                break;
            case 6:
                nCode = 6;
                break;
            case 7:
                nCode = 10;
                break;
            case 8:
                nCode = 11;
                break;
            case 9:
                nCode = 12;
                break;
            case 10:
                nCode = 15;
                break;
            case 11:
                nCode = 16;
                break;
            case 12:
                nCode = 19;
                break;
            case 13:
                nCode = 20;
                break;
            // Types 14 and 15 are the two variants of locale code 22, so both return 22.
            case 14:
                nCode = 22;
                break;
            case 15:
                nCode = 22;
                break;
            case 16:
                nCode = 25;
                break;
            case 17:
                nCode = 29;
                break;
            case 18:
                nCode = 5;
                break;
            case 19:
                nCode = 1;
                break;
            case 20:
                nCode = 26;
                break;
            case 21:
                nCode = 2;
                break;
            // Types 22 and 23 are the offset-1 and default variants of locale code 4, so both
            // return 4.
            case 22:
                nCode = 4;
                break;
            case 23:
                nCode = 4;
                break;
            case 24:
                nCode = 18;
                break;
            // Types 25 and 36 (case 36 below) are the two variants of locale code 26, so both
            // return 26.
            case 25:
                nCode = 26;
                break;
            case 26:
                nCode = 37;
                break;
            case 27:
                nCode = 8;
                break;
            case 28:
                nCode = 13;
                break;
            case 29:
                nCode = 14;
                break;
            case 30:
                nCode = 9;
                break;
            case 31:
                nCode = 17;
                break;
            case 32:
                nCode = 38;
                break;
            case 33:
                nCode = 39;
                break;
            case 34:
                nCode = 21;
                break;
            case 35:
                nCode = 24;
                break;
            case 36:
                nCode = 26;
                break;
            case 37:
                nCode = 27;
                break;
            case 38:
                nCode = 36;
                break;
            case 39:
                nCode = 30;
                break;
            case 40:
                nCode = 31;
                break;
            case 41:
                nCode = 42;
                break;
            case 42:
                nCode = 54;
                break;
            case 43:
                nCode = 69;
                break;
            case 44:
                nCode = 35;
                break;
            case 45:
                nCode = 3;
                break;
            case 46:
                nCode = 33;
                break;
            case 47:
                nCode = 47;
                break;
            case 48:
                nCode = 70;
                break;
            case 49:
                nCode = 89;
                break;
            case 50:
                nCode = 57;
        }
        return nCode;
    }

    /**
     * Maps a code onto a separate language id range by fixed rules. Inputs 2 to 9 are rearranged
     * into 1 to 9 without 5 (2→3, 3→1, 4→2, 5→4, 6→9, 7→6, 8→7, 9→8). Inputs 10 to 18 map to
     * themselves, 19 to 30 map to 201 to 212, 31 to 61 map to 19 to 49, and 65 maps to 50.
     * Everything else, including 1 and 62 to 64, returns 5. No explicit case returns 5, so a
     * result of 5 always marks an input without an id of its own.
     */
    public static int getLanguageId(int LocaleCode) {
        switch (LocaleCode) {
            case 2:
                return 3;
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 4;
            case 6:
                return 9;
            case 7:
                return 6;
            case 8:
                return 7;
            case 9:
                return 8;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 15;
            case 16:
                return 16;
            case 17:
                return 17;
            case 18:
                return 18;
            // Inputs 19 to 30 are the only ones mapped above 200, each to itself plus 182; for
            // example, 25 gives 207.
            case 19:
                return 201;
            case 20:
                return 202;
            case 21:
                return 203;
            case 22:
                return 204;
            case 23:
                return 205;
            case 24:
                return 206;
            case 25:
                return 207;
            case 26:
                return 208;
            case 27:
                return 209;
            case 28:
                return 210;
            case 29:
                return 211;
            case 30:
                return 212;
            // From 31 onward the id is the input minus 12, so 40 gives 28 and 61 gives 49. Input
            // 65 continues that sequence with 50, while 62 to 64 have no id of their own.
            case 31:
                return 19;
            case 32:
                return 20;
            case 33:
                return 21;
            case 34:
                return 22;
            case 35:
                return 23;
            case 36:
                return 24;
            case 37:
                return 25;
            case 38:
                return 26;
            case 39:
                return 27;
            case 40:
                return 28;
            case 41:
                return 29;
            case 42:
                return 30;
            case 43:
                return 31;
            case 44:
                return 32;
            case 45:
                return 33;
            case 46:
                return 34;
            case 47:
                return 35;
            case 48:
                return 36;
            case 49:
                return 37;
            case 50:
                return 38;
            case 51:
                return 39;
            case 52:
                return 40;
            case 53:
                return 41;
            case 54:
                return 42;
            case 55:
                return 43;
            case 56:
                return 44;
            case 57:
                return 45;
            case 58:
                return 46;
            case 59:
                return 47;
            case 60:
                return 48;
            case 61:
                return 49;
            case 65:
                return 50;
            // 62, 63 and 64 are listed explicitly but share the default, so they return 5 like 1
            // or any unknown input.
            case 62:
            case 63:
            case 64:
            default:
                return 5;
        }
    }

    /**
     * Builds the java.util.Locale for a locale code. Some codes return JDK constants; the rest
     * create a Locale from a language entry and a country entry of the table. The offset matters
     * only for codes 4, 9, 12, 22 and 26, the same codes getTypeCode splits, although code 9 lists
     * more offsets here. Unknown codes, and the codes explicitly grouped with them, write a log
     * line and return Locale.UK, so no code produces null. Table-based codes create a new Locale
     * on each call.
     */
    public static Locale getLocale(int lLocaleCode, int lLocaleOffset) {
        switch (lLocaleCode) {
            case 1:
                // Codes 1 and 89 both use language entry 1116 and differ only in the country
                // entry, 950 and 357.
                return new Locale(stringTable[1116], stringTable[950]);
            case 2:
                return new Locale(stringTable[1133], stringTable[754]);
            case 3:
                return new Locale(stringTable[1144], stringTable[1035]);
            // Offset 1 chooses the traditional constant, and every other offset, including 0, the
            // simplified one. getLocaleCode maps both constants, as well as Locale.CHINESE and
            // Locale.CHINA, back to 4.
            case 4:
                switch (lLocaleOffset) {
                    case 1:
                        return Locale.TRADITIONAL_CHINESE;
                    default:
                        return Locale.SIMPLIFIED_CHINESE;
                }
            case 5:
                return new Locale(stringTable[1109], stringTable[1039]);
            case 6:
                return new Locale(stringTable[1119], stringTable[971]);
            // Codes 7, 16, 17 and 18 return language-only JDK constants. getLocaleCode maps each
            // of those constants, and the matching country constant, straight back to the same
            // code.
            case 7:
                return Locale.GERMAN;
            case 8:
                return new Locale(stringTable[1136], stringTable[749]);
            // Offsets 3 and 6 build the same Locale from entries 1149 and 469. Offsets 2, 4 and 5
            // and any unknown offset all return Locale.UK. Only offsets 1, 3 and 6 therefore give
            // something other than the fallback.
            case 9:
                switch (lLocaleOffset) {
                    case 1:
                        return Locale.US;
                    case 2:
                        return Locale.UK;
                    case 3:
                        return new Locale(stringTable[1149], stringTable[469]);
                    case 4:
                        return Locale.UK;
                    case 5:
                        return Locale.UK;
                    case 6:
                        return new Locale(stringTable[1149], stringTable[469]);
                    default:
                        return Locale.UK;
                }
            // Code 10 shares country entry 1035 with code 3, while getLocaleCode recognises code
            // 10 by its language entry 1139 alone.
            case 10:
                return new Locale(stringTable[1139], stringTable[1035]);
            case 11:
                return new Locale(stringTable[1146], stringTable[175]);
            // Offset 1 is listed but returns the same Locale.FRENCH as the default, so only offset
            // 3 changes the result.
            case 12:
                switch (lLocaleOffset) {
                    case 1:
                        return Locale.FRENCH;
                    case 3:
                        return Locale.CANADA_FRENCH;
                    default:
                        return Locale.FRENCH;
                }
            case 13:
                return new Locale(stringTable[1147], stringTable[352]);
            case 14:
                return new Locale(stringTable[1131], stringTable[471]);
            case 15:
                return new Locale(stringTable[1126], stringTable[417]);
            case 16:
                return Locale.ITALIAN;
            case 17:
                return Locale.JAPANESE;
            case 18:
                return Locale.KOREAN;
            case 19:
                return new Locale(stringTable[1112], stringTable[270]);
            case 20:
                return new Locale(stringTable[1143], stringTable[1015]);
            case 21:
                return new Locale(stringTable[1121], stringTable[655]);
            // Both variants use language entry 1124 and differ only in the country entry: 442 for
            // offset 1 and 1056 otherwise.
            case 22:
                switch (lLocaleOffset) {
                    case 1:
                        return new Locale(stringTable[1124], stringTable[442]);
                    default:
                        return new Locale(stringTable[1124], stringTable[1056]);
                }
            // The codes listed here, such as 23, 32 and 40, have no Locale of their own and share
            // the default branch: entry 1150 is logged with the code appended, and Locale.UK is
            // returned. Placing default inside this group does not affect matching, because Java
            // tries every case label before falling back to default.
            case 23:
            case 32:
            case 40:
            case 41:
            case 44:
            case 45:
            case 46:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 56:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 68:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            default:
                // String concatenation appends the int as decimal digits, so the log line for code
                // 23 ends in 23. The log is written on every such call, before the fallback value
                // is returned.
                DebugLog.log(stringTable[1150] + lLocaleCode);
                return Locale.UK;
            case 24:
                return new Locale(stringTable[1127], stringTable[491]);
            case 25:
                return new Locale(stringTable[1148], stringTable[560]);
            // Offsets 2 and 3 use language entry 1145 with country entry 1042, and all other
            // offsets use language entry 1130 with country entry 1151.
            case 26:
                switch (lLocaleOffset) {
                    case 2:
                    case 3:
                        return new Locale(stringTable[1145], stringTable[1042]);
                    default:
                        return new Locale(stringTable[1130], stringTable[1151]);
                }
            case 27:
                return new Locale(stringTable[1113], stringTable[143]);
            case 28:
                return new Locale(stringTable[1117], stringTable[252]);
            case 29:
                return new Locale(stringTable[1118], stringTable[522]);
            case 30:
                return new Locale(stringTable[1125], stringTable[235]);
            case 31:
                return new Locale(stringTable[1134], stringTable[298]);
            case 33:
                return new Locale(stringTable[1123], stringTable[311]);
            case 34:
                return new Locale(stringTable[1152], stringTable[630]);
            case 35:
                return new Locale(stringTable[1132], stringTable[996]);
            case 36:
                return new Locale(stringTable[1110], stringTable[671]);
            case 37:
                return new Locale(stringTable[1129], stringTable[789]);
            case 38:
                return new Locale(stringTable[1122], stringTable[181]);
            case 39:
                return new Locale(stringTable[1140], stringTable[161]);
            case 42:
                return new Locale(stringTable[1111], stringTable[1075]);
            case 43:
                return new Locale(stringTable[1137], stringTable[619]);
            case 47:
                return new Locale(stringTable[1142], stringTable[849]);
            case 54:
                return new Locale(stringTable[1115], stringTable[835]);
            case 55:
                return new Locale(stringTable[1128], stringTable[1005]);
            case 57:
                return new Locale(stringTable[1135], stringTable[975]);
            case 67:
                return new Locale(stringTable[1141], stringTable[353]);
            case 69:
                return new Locale(stringTable[1138], stringTable[661]);
            case 70:
                return new Locale(stringTable[1114], stringTable[800]);
            case 89:
                return new Locale(stringTable[1116], stringTable[357]);
        }
    }

    /**
     * Chains getLocaleCode into getTypeCode with offset 0, so a locale code that getTypeCode
     * splits always resolves to its default variant. For example, Locale.US gives 9 and then type
     * 3, and Locale.TRADITIONAL_CHINESE gives 4 and then type 23. A locale that getLocaleCode does
     * not recognise gives -1, for which getTypeCode has no case, so the result is 0.
     */
    public static int getLocaleId(Locale locale) {
        return getTypeCode(getLocaleCode(locale), 0);
    }

    /**
     * Finds the locale code for a Locale through a chain of tests whose order decides the answer;
     * the first test that holds wins. Exact comparisons with JDK constants are mixed with tests on
     * the language alone against table entries. Locale.equals compares language, country and
     * variant, so a locale with German as its language but another country fails the GERMAN and
     * GERMANY tests. A locale that no test matches returns -1. A null argument throws
     * NullPointerException at the first equals call.
     */
    public static int getLocaleCode(Locale locale) {
        // Any of the three French constants gives 12, so the Canadian distinction that getLocale
        // and getTypeCode make with offset 3 is lost here.
        if (locale.equals(Locale.FRENCH) || locale.equals(Locale.FRANCE) || locale.equals(Locale.CANADA_FRENCH)) {
            return 12;
        }
        // Besides the three constants, any locale whose variant exactly equals entry 469 is taken
        // as 9, whatever its language or country.
        if (locale.equals(Locale.US) || locale.equals(Locale.UK) || locale.equals(Locale.ENGLISH)
                || locale.getVariant().equals(stringTable[469])) {
            return 9;
        }
        // Tests of this kind compare only getLanguage(), which Locale reports in lower case, using
        // String.equals. A table entry matches only if it is in that form, and country and variant
        // play no part.
        if (locale.getLanguage().equals(stringTable[1139])) {
            return 10;
        }
        if (locale.equals(Locale.GERMAN) || locale.equals(Locale.GERMANY)) {
            return 7;
        }
        if (locale.equals(Locale.ITALIAN) || locale.equals(Locale.ITALY)) {
            return 16;
        }
        if (locale.equals(Locale.JAPANESE) || locale.equals(Locale.JAPAN)) {
            return 17;
        }
        // Because only the language is compared, a locale with entry 1124 as its language gives 22
        // for any country or variant; both code 22 locales from getLocale end up here.
        if (locale.getLanguage().equals(stringTable[1124])) {
            return 22;
        }
        if (locale.equals(Locale.TRADITIONAL_CHINESE) || locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)
                || locale.equals(Locale.CHINA)) {
            return 4;
        }
        if (locale.getLanguage().equals(stringTable[1116])) {
            return 1;
        }
        if (locale.getLanguage().equals(stringTable[1133])) {
            return 2;
        }
        // Locale.KOREAN and Locale.KOREA give 18, the code that getLocale turns back into
        // Locale.KOREAN.
        if (locale.equals(Locale.KOREAN) || locale.equals(Locale.KOREA)) {
            return 18;
        }
        // Either of the two language entries that getLocale uses for code 26 leads back to 26, so
        // the offset that chose between them is not recovered.
        if (locale.getLanguage().equals(stringTable[1145]) || locale.getLanguage().equals(stringTable[1130])) {
            return 26;
        }
        if (locale.getLanguage().equals(stringTable[1119])) {
            return 6;
        }
        if (locale.getLanguage().equals(stringTable[1129])) {
            return 37;
        }
        if (locale.getLanguage().equals(stringTable[1146])) {
            return 11;
        }
        if (locale.getLanguage().equals(stringTable[1136])) {
            return 8;
        }
        if (locale.getLanguage().equals(stringTable[1147])) {
            return 13;
        }
        if (locale.getLanguage().equals(stringTable[1131])) {
            return 14;
        }
        if (locale.getLanguage().equals(stringTable[1126])) {
            return 15;
        }
        if (locale.getLanguage().equals(stringTable[1122])) {
            return 38;
        }
        if (locale.getLanguage().equals(stringTable[1140])) {
            return 39;
        }
        if (locale.getLanguage().equals(stringTable[1112])) {
            return 19;
        }
        if (locale.getLanguage().equals(stringTable[1143])) {
            return 20;
        }
        if (locale.getLanguage().equals(stringTable[1121])) {
            return 21;
        }
        if (locale.getLanguage().equals(stringTable[1127])) {
            return 24;
        }
        if (locale.getLanguage().equals(stringTable[1148])) {
            return 25;
        }
        if (locale.getLanguage().equals(stringTable[1113])) {
            return 27;
        }
        if (locale.getLanguage().equals(stringTable[1110])) {
            return 36;
        }
        if (locale.getLanguage().equals(stringTable[1118])) {
            return 29;
        }
        if (locale.getLanguage().equals(stringTable[1109])) {
            return 5;
        }
        if (locale.getLanguage().equals(stringTable[1125])) {
            return 30;
        }
        if (locale.getLanguage().equals(stringTable[1134])) {
            return 31;
        }
        if (locale.getLanguage().equals(stringTable[1111])) {
            return 42;
        }
        if (locale.getLanguage().equals(stringTable[1132])) {
            return 35;
        }
        if (locale.getLanguage().equals(stringTable[1142])) {
            return 47;
        }
        if (locale.getLanguage().equals(stringTable[1115])) {
            return 54;
        }
        if (locale.getLanguage().equals(stringTable[1138])) {
            return 69;
        }
        if (locale.getLanguage().equals(stringTable[1144])) {
            return 3;
        }
        if (locale.getLanguage().equals(stringTable[1123])) {
            return 33;
        }
        if (locale.getLanguage().equals(stringTable[1114])) {
            return 70;
        }
        if (locale.getLanguage().equals(stringTable[1116])) {
            return 89;
        }
        if (locale.getLanguage().equals(stringTable[1135])) {
            return 57;
        }
        if (locale.getLanguage().equals(stringTable[1117])) {
            return 28;
        }
        if (locale.getLanguage().equals(stringTable[1120])) {
            return 34;
        }
        if (locale.getLanguage().equals(stringTable[1137])) {
            return 43;
        }
        if (locale.getLanguage().equals(stringTable[1128])) {
            return 55;
        }
        // The last test is folded into the return: a match gives 67 and anything left over gives
        // -1. getTypeCode treats -1 as unknown and returns 0; getLocale treats it as unknown, logs
        // it and returns Locale.UK.
        return locale.getLanguage().equals(stringTable[1141]) ? 67 : -1;
    }

    /**
     * Builds a new table on every call. Each row holds five strings, and the fifth is either a
     * table entry or the empty literal. Because a fresh array is returned, a caller can change it
     * without affecting later calls, but each call pays for rebuilding the whole table.
     * formatTable indexes columns 0 to 4, so a row with fewer than five entries would throw
     * ArrayIndexOutOfBoundsException there.
     */
    public static final String[][] getLocaleTable() {
        // Fifth-column entries repeat across many rows, for example 891, 724 and 1007, so changing
        // one of those entries changes every row that uses it.
        return new String[][]{{stringTable[588], stringTable[966],
                stringTable[997], stringTable[611], ""}, {
                stringTable[1211], stringTable[835],
                stringTable[948], stringTable[368], stringTable[832]},
                {stringTable[1203], stringTable[269],
                        stringTable[914], stringTable[274], ""}, {
                stringTable[1252], stringTable[252],
                stringTable[919], stringTable[167], ""}, {
                stringTable[1246], stringTable[1016],
                stringTable[214], stringTable[689], stringTable[891]}, {
                stringTable[1316], stringTable[219],
                stringTable[191], stringTable[448], ""}, {
                stringTable[1241], stringTable[1046],
                stringTable[541], stringTable[500], stringTable[825]}, {
                stringTable[650], stringTable[988],
                stringTable[602], stringTable[282], stringTable[1007]}, {
                stringTable[1093], stringTable[876],
                stringTable[477], stringTable[816], ""}, {
                stringTable[1176], stringTable[566],
                stringTable[472], stringTable[677], ""}, {
                stringTable[1325], stringTable[338],
                stringTable[718], stringTable[310], ""}, {
                stringTable[1212], stringTable[950],
                stringTable[1031], stringTable[1060], stringTable[891]}, {
                stringTable[1233], stringTable[145],
                stringTable[725], stringTable[346], ""}, {
                stringTable[1273], stringTable[619],
                stringTable[738], stringTable[696], ""}, {
                stringTable[899], stringTable[493],
                stringTable[976], stringTable[243], stringTable[724]}, {
                stringTable[1162], stringTable[469],
                stringTable[1033], stringTable[186], ""}, {
                stringTable[1326], stringTable[926],
                stringTable[158], stringTable[711], ""}, {
                stringTable[1225], stringTable[487],
                stringTable[172], stringTable[409], ""}, {
                stringTable[363], stringTable[299],
                stringTable[1055], stringTable[702], ""}, {
                stringTable[1180], stringTable[775],
                stringTable[603], stringTable[599], stringTable[891]}, {
                stringTable[902], stringTable[661],
                stringTable[723], stringTable[210], stringTable[1084]}, {
                stringTable[1283], stringTable[466],
                stringTable[283], stringTable[864], ""}, {
                stringTable[1185], stringTable[131],
                stringTable[305], stringTable[337], ""}, {
                stringTable[468], stringTable[1063],
                stringTable[667], stringTable[508], ""}, {
                stringTable[1299], stringTable[747],
                stringTable[478], stringTable[1092], ""}, {
                stringTable[1258], stringTable[238],
                stringTable[445], stringTable[260], ""}, {
                stringTable[1324], stringTable[743],
                stringTable[73], stringTable[766], ""}, {
                stringTable[1254], stringTable[536],
                stringTable[91], stringTable[273], stringTable[724]}, {
                stringTable[1226], stringTable[515],
                stringTable[923], stringTable[404], stringTable[761]}, {
                stringTable[878], stringTable[963],
                stringTable[547], stringTable[170], ""}, {
                stringTable[1255], stringTable[898],
                stringTable[646], stringTable[422], stringTable[990]}, {
                stringTable[1266], stringTable[394],
                stringTable[656], stringTable[119], ""}, {
                stringTable[1222], stringTable[442],
                stringTable[233], stringTable[202], stringTable[967]}, {
                stringTable[1218], stringTable[754],
                stringTable[1062], stringTable[991], stringTable[1095]}, {
                stringTable[1182], stringTable[237],
                stringTable[306], stringTable[523], ""}, {
                stringTable[652], stringTable[942],
                stringTable[201], stringTable[562], ""}, {
                stringTable[1161], stringTable[996],
                stringTable[383], stringTable[132], stringTable[320]}, {
                stringTable[1179], stringTable[151],
                stringTable[110], stringTable[994], ""}, {
                stringTable[679], stringTable[444],
                stringTable[693], stringTable[129], stringTable[1007]}, {
                stringTable[1281], stringTable[1077],
                stringTable[633], stringTable[617], ""}, {
                stringTable[1240], stringTable[680],
                stringTable[328], stringTable[701], ""}, {
                stringTable[98], stringTable[84],
                stringTable[717], stringTable[381], ""}, {
                stringTable[1251], stringTable[166],
                stringTable[239], stringTable[246], ""}, {
                stringTable[1230], stringTable[392],
                stringTable[67], stringTable[348], ""}, {
                stringTable[1155], stringTable[974],
                stringTable[497], stringTable[113], stringTable[635]}, {
                stringTable[1206], stringTable[511],
                stringTable[915], stringTable[195], ""}, {
                stringTable[1156], stringTable[192],
                stringTable[1002], stringTable[356], stringTable[872]}, {
                stringTable[1278], stringTable[1011],
                stringTable[540], stringTable[1040], ""}, {
                stringTable[1294], stringTable[437],
                stringTable[868], stringTable[946], ""}, {
                stringTable[1317], stringTable[1032],
                stringTable[286], stringTable[122], ""}, {
                stringTable[1080], stringTable[204],
                stringTable[546], stringTable[698], ""}, {
                stringTable[1279], stringTable[278],
                stringTable[686], stringTable[979], ""}, {
                stringTable[1208], stringTable[1079],
                stringTable[806], stringTable[1068], ""}, {
                stringTable[1271], stringTable[326],
                stringTable[398], stringTable[531], stringTable[762]}, {
                stringTable[1199], stringTable[377],
                stringTable[70], stringTable[358], stringTable[762]}, {
                stringTable[231], stringTable[446],
                stringTable[382], stringTable[178], ""}, {
                stringTable[1319], stringTable[1042],
                stringTable[616], stringTable[1058], stringTable[761]}, {
                stringTable[1057], stringTable[802],
                stringTable[771], stringTable[612], ""}, {
                stringTable[164], stringTable[1008],
                stringTable[874], stringTable[1054], stringTable[724]}, {
                stringTable[199], stringTable[952],
                stringTable[245], stringTable[606], ""}, {
                stringTable[1290], stringTable[971],
                stringTable[708], stringTable[624], ""}, {
                stringTable[610], stringTable[826],
                stringTable[675], stringTable[333], ""}, {
                stringTable[1220], stringTable[589],
                stringTable[989], stringTable[447], ""}, {
                stringTable[1310], stringTable[851],
                stringTable[1083], stringTable[319], ""}, {
                stringTable[1242], stringTable[218],
                stringTable[460], stringTable[544], stringTable[891]}, {
                stringTable[154], stringTable[887],
                stringTable[554], stringTable[374], ""}, {
                stringTable[1284], stringTable[386],
                stringTable[419], stringTable[431], stringTable[891]}, {
                stringTable[1190], stringTable[94],
                stringTable[361], stringTable[461], ""}, {
                stringTable[1249], stringTable[426],
                stringTable[432], stringTable[608], stringTable[891]}, {
                stringTable[1244], stringTable[1035],
                stringTable[336], stringTable[484], ""}, {
                stringTable[1321], stringTable[789],
                stringTable[961], stringTable[911], stringTable[660]}, {
                stringTable[1303], stringTable[153],
                stringTable[162], stringTable[418], ""}, {
                stringTable[1172], stringTable[829],
                stringTable[87], stringTable[276], ""}, {
                stringTable[1264], stringTable[583],
                stringTable[425], stringTable[980], ""}, {
                stringTable[1298], stringTable[862],
                stringTable[303], stringTable[684], ""}, {
                stringTable[1280], stringTable[175],
                stringTable[538], stringTable[443], ""}, {
                stringTable[920], stringTable[221],
                stringTable[933], stringTable[196], ""}, {
                stringTable[1304], stringTable[301],
                stringTable[148], stringTable[836], ""}, {
                stringTable[739], stringTable[634],
                stringTable[741], stringTable[564], ""}, {
                stringTable[1257], stringTable[986],
                stringTable[823], stringTable[648], ""}, {
                stringTable[896], stringTable[400],
                stringTable[280], stringTable[436], ""}, {
                stringTable[297], stringTable[730],
                stringTable[791], stringTable[1001], ""}, {
                stringTable[1291], stringTable[485],
                stringTable[476], stringTable[953], ""}, {
                stringTable[1272], stringTable[742],
                stringTable[184], stringTable[139], ""}, {
                stringTable[1214], stringTable[749],
                stringTable[147], stringTable[215], stringTable[872]}, {
                stringTable[875], stringTable[886],
                stringTable[706], stringTable[719], ""}, {
                stringTable[451], stringTable[940],
                stringTable[503], stringTable[956], ""}, {
                stringTable[486], stringTable[96],
                stringTable[492], stringTable[951], ""}, {
                stringTable[1327], stringTable[883],
                stringTable[609], stringTable[416], ""}, {
                stringTable[1157], stringTable[858],
                stringTable[174], stringTable[855], ""}, {
                stringTable[1289], stringTable[992],
                stringTable[211], stringTable[764], ""}, {
                stringTable[1192], stringTable[81],
                stringTable[1000], stringTable[462], ""}, {
                stringTable[464], stringTable[666],
                stringTable[413], stringTable[424], ""}, {
                stringTable[1164], stringTable[830],
                stringTable[901], stringTable[673], ""}, {
                stringTable[1174], stringTable[1005],
                stringTable[1003], stringTable[827], ""}, {
                stringTable[1160], stringTable[871],
                stringTable[1004], stringTable[732], ""}, {
                stringTable[1287], stringTable[1038],
                stringTable[64], stringTable[808], ""}, {
                stringTable[1234], stringTable[970],
                stringTable[483], stringTable[141], ""}, {
                stringTable[103], stringTable[1025],
                stringTable[657], stringTable[495], ""}, {
                stringTable[712], stringTable[812],
                stringTable[92], stringTable[1027], stringTable[635]}, {
                stringTable[1158], stringTable[471],
                stringTable[397], stringTable[964], stringTable[653]}, {
                stringTable[1293], stringTable[439],
                stringTable[949], stringTable[908], ""}, {
                stringTable[1173], stringTable[585],
                stringTable[580], stringTable[112], ""}, {
                stringTable[1297], stringTable[975],
                stringTable[455], stringTable[551], stringTable[69]}, {
                stringTable[1285], stringTable[95],
                stringTable[209], stringTable[79], ""}, {
                stringTable[1187], stringTable[311],
                stringTable[217], stringTable[925], stringTable[312]}, {
                stringTable[1236], stringTable[1048],
                stringTable[205], stringTable[848], ""}, {
                stringTable[927], stringTable[242],
                stringTable[1051], stringTable[639], stringTable[891]}, {
                stringTable[1210], stringTable[548],
                stringTable[720], stringTable[1013], stringTable[135]}, {
                stringTable[1216], stringTable[417],
                stringTable[559], stringTable[481], stringTable[345]}, {
                stringTable[1274], stringTable[352],
                stringTable[1010], stringTable[705], stringTable[327]}, {
                stringTable[1307], stringTable[965],
                stringTable[458], stringTable[530], stringTable[244]}, {
                stringTable[1213], stringTable[341],
                stringTable[721], stringTable[973], ""}, {
                stringTable[1194], stringTable[840],
                stringTable[1017], stringTable[393], stringTable[225]}, {
                stringTable[342], stringTable[815],
                stringTable[407], stringTable[125], ""}, {
                stringTable[1204], stringTable[261],
                stringTable[642], stringTable[334], stringTable[891]}, {
                stringTable[962], stringTable[427],
                stringTable[421], stringTable[414], stringTable[317]}, {
                stringTable[737], stringTable[240],
                stringTable[365], stringTable[1074], ""}, {
                stringTable[1323], stringTable[490],
                stringTable[563], stringTable[330], stringTable[317]}, {
                stringTable[524], stringTable[729],
                stringTable[692], stringTable[745], ""}, {
                stringTable[1223], stringTable[882],
                stringTable[248], stringTable[457], stringTable[891]}, {
                stringTable[1169], stringTable[1066],
                stringTable[784], stringTable[852], ""}, {
                stringTable[521], stringTable[324],
                stringTable[408], stringTable[845], ""}, {
                stringTable[1315], stringTable[181],
                stringTable[1085], stringTable[691], stringTable[82]}, {
                stringTable[1306], stringTable[1091],
                stringTable[1090], stringTable[300], stringTable[891]}, {
                stringTable[1193], stringTable[758],
                stringTable[364], stringTable[316], stringTable[891]}, {
                stringTable[1296], stringTable[801],
                stringTable[1065], stringTable[532], ""}, {
                stringTable[776], stringTable[649],
                stringTable[71], stringTable[676], ""}, {
                stringTable[1232], stringTable[161],
                stringTable[313], stringTable[535], stringTable[85]}, {
                stringTable[302], stringTable[681],
                stringTable[482], stringTable[678], ""}, {
                stringTable[1262], stringTable[581],
                stringTable[309], stringTable[644], stringTable[635]}, {
                stringTable[1228], stringTable[849],
                stringTable[697], stringTable[615], stringTable[1078]}, {
                stringTable[360], stringTable[290],
                stringTable[281], stringTable[627], ""}, {
                stringTable[1270], stringTable[379],
                stringTable[371], stringTable[928], ""}, {
                stringTable[593], stringTable[604],
                stringTable[224], stringTable[1045], ""}, {
                stringTable[77], stringTable[643],
                stringTable[498], stringTable[1071], ""}, {
                stringTable[805], stringTable[272],
                stringTable[786], stringTable[434], ""}, {
                stringTable[1170], stringTable[102],
                stringTable[768], stringTable[574], ""}, {
                stringTable[1219], stringTable[1006],
                stringTable[411], stringTable[578], ""}, {
                stringTable[1183], stringTable[796],
                stringTable[757], stringTable[208], stringTable[891]}, {
                stringTable[1318], stringTable[659],
                stringTable[755], stringTable[888], ""}, {
                stringTable[756], stringTable[391],
                stringTable[440], stringTable[863], ""}, {
                stringTable[1178], stringTable[1059],
                stringTable[271], stringTable[1087], ""}, {
                stringTable[1198], stringTable[853],
                stringTable[982], stringTable[1023], stringTable[891]}, {
                stringTable[613], stringTable[707],
                stringTable[931], stringTable[533], ""}, {
                stringTable[1177], stringTable[223],
                stringTable[441], stringTable[389], ""}, {
                stringTable[1159], stringTable[798],
                stringTable[638], stringTable[945], ""}, {
                stringTable[1197], stringTable[193],
                stringTable[107], stringTable[1064], stringTable[203]}, {
                stringTable[658], stringTable[512],
                stringTable[390], stringTable[180], ""}, {
                stringTable[1256], stringTable[622],
                stringTable[897], stringTable[601], ""}, {
                stringTable[99], stringTable[171],
                stringTable[843], stringTable[987], ""}, {
                stringTable[1248], stringTable[793],
                stringTable[1073], stringTable[885], stringTable[115]}, {
                stringTable[241], stringTable[228],
                stringTable[308], stringTable[430], stringTable[1007]}, {
                stringTable[936], stringTable[984],
                stringTable[114], stringTable[1067], ""}, {
                stringTable[1175], stringTable[594],
                stringTable[821], stringTable[654], ""}, {
                stringTable[584], stringTable[279],
                stringTable[473], stringTable[631], ""}, {
                stringTable[502], stringTable[1021],
                stringTable[350], stringTable[929], ""}, {
                stringTable[372], stringTable[375],
                stringTable[785], stringTable[89], ""}, {
                stringTable[1320], stringTable[420],
                stringTable[590], stringTable[573], ""}, {
                stringTable[545], stringTable[385],
                stringTable[565], stringTable[401], ""}, {
                stringTable[1259], stringTable[257],
                stringTable[1029], stringTable[329], ""}, {
                stringTable[1313], stringTable[1015],
                stringTable[905], stringTable[592], stringTable[990]}, {
                stringTable[1202], stringTable[1044],
                stringTable[292], stringTable[716], ""}, {
                stringTable[1309], stringTable[569],
                stringTable[263], stringTable[728], ""}, {
                stringTable[1201], stringTable[120],
                stringTable[339], stringTable[809], ""}, {
                stringTable[841], stringTable[760],
                stringTable[470], stringTable[985], stringTable[891]}, {
                stringTable[1314], stringTable[690],
                stringTable[735], stringTable[998], ""}, {
                stringTable[1171], stringTable[353],
                stringTable[778], stringTable[355], ""}, {
                stringTable[586], stringTable[800],
                stringTable[918], stringTable[813], stringTable[124]}, {
                stringTable[1215], stringTable[501],
                stringTable[322], stringTable[820], ""}, {
                stringTable[1231], stringTable[799],
                stringTable[450], stringTable[197], stringTable[891]}, {
                stringTable[285], stringTable[514],
                stringTable[670], stringTable[177], ""}, {
                stringTable[1167], stringTable[910],
                stringTable[869], stringTable[452], ""}, {
                stringTable[315], stringTable[247],
                stringTable[1014], stringTable[267], ""}, {
                stringTable[1163], stringTable[270],
                stringTable[83], stringTable[376], stringTable[724]}, {
                stringTable[552], stringTable[714],
                stringTable[291], stringTable[130], ""}, {
                stringTable[165], stringTable[618],
                stringTable[726], stringTable[480], ""}, {
                stringTable[1247], stringTable[655],
                stringTable[176], stringTable[740], stringTable[198]}, {
                stringTable[1221], stringTable[788],
                stringTable[265], stringTable[636], ""}, {
                stringTable[1267], stringTable[895],
                stringTable[542], stringTable[496], ""}, {
                stringTable[1028], stringTable[1056],
                stringTable[366], stringTable[504], stringTable[1007]}, {
                stringTable[1181], stringTable[921],
                stringTable[577], stringTable[860], ""}, {
                stringTable[200], stringTable[190],
                stringTable[251], stringTable[769], stringTable[891]}, {
                stringTable[1292], stringTable[491],
                stringTable[782], stringTable[913], stringTable[203]}, {
                stringTable[1243], stringTable[344],
                stringTable[519], stringTable[983], ""}, {
                stringTable[1245], stringTable[560],
                stringTable[133], stringTable[623], stringTable[317]}, {
                stringTable[75], stringTable[1061],
                stringTable[687], stringTable[509], ""}, {
                stringTable[1207], stringTable[924],
                stringTable[857], stringTable[510], stringTable[891]}, {
                stringTable[1269], stringTable[136],
                stringTable[632], stringTable[553], ""}, {
                stringTable[1191], stringTable[916],
                stringTable[479], stringTable[903], ""}, {
                stringTable[1312], stringTable[266],
                stringTable[433], stringTable[475], stringTable[891]}, {
                stringTable[1322], stringTable[907],
                stringTable[550], stringTable[1069], ""}, {
                stringTable[1166], stringTable[955],
                stringTable[703], stringTable[736], ""}, {
                stringTable[1188], stringTable[981],
                stringTable[109], stringTable[1009], stringTable[244]}, {
                stringTable[1229], stringTable[68],
                stringTable[763], stringTable[922], ""}, {
                stringTable[1277], stringTable[74],
                stringTable[763], stringTable[922], stringTable[724]}, {
                stringTable[1275], stringTable[287],
                stringTable[549], stringTable[596], ""}, {
                stringTable[1253], stringTable[331],
                stringTable[314], stringTable[685], stringTable[244]}, {
                stringTable[1239], stringTable[817],
                stringTable[787], stringTable[220], ""}, {
                stringTable[1227], stringTable[138],
                stringTable[396], stringTable[146], ""}, {
                stringTable[1184], stringTable[598],
                stringTable[811], stringTable[108], ""}, {
                stringTable[1195], stringTable[972],
                stringTable[867], stringTable[1043], ""}, {
                stringTable[106], stringTable[759],
                stringTable[1047], stringTable[349], ""}, {
                stringTable[1186], stringTable[640],
                stringTable[111], stringTable[284], ""}, {
                stringTable[1311], stringTable[1050],
                stringTable[822], stringTable[294], stringTable[1007]}, {
                stringTable[1295], stringTable[539],
                stringTable[152], stringTable[865], stringTable[115]}, {
                stringTable[97], stringTable[790],
                stringTable[669], stringTable[415], ""}, {
                stringTable[699], stringTable[671],
                stringTable[467], stringTable[304], ""}, {
                stringTable[1286], stringTable[258],
                stringTable[1019], stringTable[595], stringTable[635]}, {
                stringTable[1308], stringTable[143],
                stringTable[939], stringTable[259], stringTable[412]}, {
                stringTable[1250], stringTable[844],
                stringTable[870], stringTable[227], stringTable[370]}, {
                stringTable[1301], stringTable[149],
                stringTable[947], stringTable[387], stringTable[891]}, {
                stringTable[1154], stringTable[357],
                stringTable[506], stringTable[66], stringTable[891]}, {
                stringTable[1328], stringTable[977],
                stringTable[709], stringTable[944], stringTable[891]}, {
                stringTable[80], stringTable[232],
                stringTable[456], stringTable[528], ""}, {
                stringTable[1224], stringTable[288],
                stringTable[351], stringTable[558], ""}, {
                stringTable[722], stringTable[1052],
                stringTable[343], stringTable[628], stringTable[724]}, {
                stringTable[1282], stringTable[522],
                stringTable[837], stringTable[751], stringTable[995]}, {
                stringTable[1200], stringTable[780],
                stringTable[904], stringTable[803], stringTable[990]}, {
                stringTable[710], stringTable[1053],
                stringTable[842], stringTable[207], ""}, {
                stringTable[1265], stringTable[859],
                stringTable[665], stringTable[767], ""}, {
                stringTable[1263], stringTable[410],
                stringTable[575], stringTable[1036], ""}, {
                stringTable[1305], stringTable[877],
                stringTable[772], stringTable[715], ""}, {
                stringTable[1165], stringTable[1037],
                stringTable[169], stringTable[250], stringTable[662]}, {
                stringTable[1237], stringTable[909],
                stringTable[621], stringTable[993], ""}, {
                stringTable[1235], stringTable[1039],
                stringTable[694], stringTable[626], stringTable[663]}, {
                stringTable[1168], stringTable[395],
                stringTable[173], stringTable[517], ""}, {
                stringTable[1276], stringTable[235],
                stringTable[163], stringTable[213], stringTable[765]}, {
                stringTable[605], stringTable[833],
                stringTable[727], stringTable[155], stringTable[1007]}, {
                stringTable[474], stringTable[568],
                stringTable[406], stringTable[325], ""}, {
                stringTable[1076], stringTable[88],
                stringTable[1088], stringTable[206], ""}, {
                stringTable[335], stringTable[405],
                stringTable[182], stringTable[123], ""}, {
                stringTable[1300], stringTable[157],
                stringTable[773], stringTable[234], ""}, {
                stringTable[1205], stringTable[293],
                stringTable[529], stringTable[454], stringTable[891]}, {
                stringTable[1238], stringTable[850],
                stringTable[777], stringTable[295], ""}, {
                stringTable[1302], stringTable[688],
                stringTable[185], stringTable[367], ""}, {
                stringTable[1288], stringTable[298],
                stringTable[513], stringTable[567], stringTable[779]}, {
                stringTable[254], stringTable[819],
                stringTable[488], stringTable[168], ""}, {
                stringTable[117], stringTable[630],
                stringTable[194], stringTable[792], ""}, {
                stringTable[866], stringTable[212],
                stringTable[537], stringTable[968], ""}, {
                stringTable[651], stringTable[600],
                stringTable[307], stringTable[255], ""}, {
                stringTable[1260], stringTable[894],
                stringTable[930], stringTable[1034], ""}, {
                stringTable[1217], stringTable[137],
                stringTable[682], stringTable[463], ""}, {
                stringTable[1268], stringTable[954],
                stringTable[1041], stringTable[347], ""}, {
                stringTable[1261], stringTable[1075],
                stringTable[526], stringTable[731], stringTable[384]}, {
                stringTable[1196], stringTable[1089],
                stringTable[807], stringTable[65], ""}, {
                stringTable[1189], stringTable[373],
                stringTable[76], stringTable[629], stringTable[891]}, {
                stringTable[1209], stringTable[380],
                stringTable[518], stringTable[637], ""}, {
                stringTable[733], stringTable[557],
                stringTable[647], stringTable[78],
                ""}};
    }

    /**
     * Provides the counterpart of getLocaleTable, which formatTable uses when the project reports
     * the US framework. Rows have the same five-column shape. Many rows share their last four
     * entries with a row of the other table while the first entry and the row order differ: the
     * row ending in entries 835, 948, 368 and 832 starts with 1211 there and with 587 here. Some
     * rows, such as the one starting with entry 588, are identical in both tables.
     */
    public static final String[][] getUsLocaleTable() {
        // Fifth-column entries such as 891 repeat here too. The empty literal marks rows with
        // nothing in that column, and formatTable still writes them as an empty field after a tab
        // when bit 0x10 is set together with an earlier column.
        return new String[][]{{stringTable[588],
                stringTable[966], stringTable[997],
                stringTable[611], ""}, {
                stringTable[797], stringTable[269],
                stringTable[914], stringTable[274],
                ""}, {
                stringTable[1094], stringTable[252],
                stringTable[919], stringTable[167],
                ""}, {
                stringTable[795], stringTable[1016],
                stringTable[214], stringTable[689],
                stringTable[891]}, {
                stringTable[912], stringTable[640],
                stringTable[111], stringTable[284],
                ""}, {
                stringTable[527], stringTable[1046],
                stringTable[541], stringTable[500],
                stringTable[825]}, {
                stringTable[650], stringTable[988],
                stringTable[602], stringTable[282],
                stringTable[1007]}, {
                stringTable[1093], stringTable[876],
                stringTable[477], stringTable[816],
                ""}, {
                stringTable[999], stringTable[566],
                stringTable[472], stringTable[677],
                ""}, {
                stringTable[340], stringTable[338],
                stringTable[718], stringTable[310],
                ""}, {
                stringTable[783], stringTable[145],
                stringTable[725], stringTable[346],
                ""}, {
                stringTable[332], stringTable[619],
                stringTable[738], stringTable[696],
                ""}, {
                stringTable[899], stringTable[493],
                stringTable[976], stringTable[243],
                stringTable[724]}, {
                stringTable[893], stringTable[469],
                stringTable[1033], stringTable[186],
                ""}, {
                stringTable[695], stringTable[926],
                stringTable[158], stringTable[711],
                ""}, {
                stringTable[438], stringTable[487],
                stringTable[172], stringTable[409],
                ""}, {
                stringTable[363], stringTable[299],
                stringTable[1055], stringTable[702],
                ""}, {
                stringTable[620], stringTable[775],
                stringTable[603], stringTable[599],
                stringTable[891]}, {
                stringTable[902], stringTable[661],
                stringTable[723], stringTable[210],
                stringTable[1084]}, {
                stringTable[128], stringTable[466],
                stringTable[283], stringTable[864],
                ""}, {
                stringTable[906], stringTable[996],
                stringTable[383], stringTable[132],
                stringTable[320]}, {
                stringTable[744], stringTable[131],
                stringTable[305], stringTable[337],
                ""}, {
                stringTable[468], stringTable[1063],
                stringTable[667], stringTable[508],
                ""}, {
                stringTable[127], stringTable[151],
                stringTable[110], stringTable[994],
                ""}, {
                stringTable[543], stringTable[747],
                stringTable[478], stringTable[1092],
                ""}, {
                stringTable[770], stringTable[238],
                stringTable[445], stringTable[260],
                ""}, {
                stringTable[159], stringTable[743],
                stringTable[73], stringTable[766],
                ""}, {
                stringTable[126], stringTable[536],
                stringTable[91], stringTable[273],
                stringTable[724]}, {
                stringTable[134], stringTable[515],
                stringTable[923], stringTable[404],
                stringTable[761]}, {
                stringTable[878], stringTable[963],
                stringTable[547], stringTable[170],
                ""}, {
                stringTable[453], stringTable[898],
                stringTable[646], stringTable[422],
                stringTable[990]}, {
                stringTable[1024], stringTable[442],
                stringTable[233], stringTable[202],
                stringTable[967]}, {
                stringTable[507], stringTable[137],
                stringTable[682], stringTable[463],
                ""}, {
                stringTable[794], stringTable[394],
                stringTable[656], stringTable[119],
                ""}, {
                stringTable[428], stringTable[754],
                stringTable[1062], stringTable[991],
                stringTable[1095]}, {
                stringTable[378], stringTable[237],
                stringTable[306], stringTable[523],
                ""}, {
                stringTable[652], stringTable[942],
                stringTable[201], stringTable[562],
                ""}, {
                stringTable[679], stringTable[444],
                stringTable[693], stringTable[129],
                stringTable[1007]}, {
                stringTable[359], stringTable[1077],
                stringTable[633], stringTable[617],
                ""}, {
                stringTable[249], stringTable[680],
                stringTable[328], stringTable[701],
                ""}, {
                stringTable[98], stringTable[84],
                stringTable[717], stringTable[381],
                ""}, {
                stringTable[881], stringTable[166],
                stringTable[239], stringTable[246],
                ""}, {
                stringTable[144], stringTable[136],
                stringTable[632], stringTable[553],
                ""}, {
                stringTable[1072], stringTable[909],
                stringTable[621], stringTable[993],
                ""}, {
                stringTable[494], stringTable[392],
                stringTable[67], stringTable[348],
                ""}, {
                stringTable[264], stringTable[974],
                stringTable[497], stringTable[113],
                stringTable[635]}, {
                stringTable[403], stringTable[511],
                stringTable[915], stringTable[195],
                ""}, {
                stringTable[958], stringTable[1011],
                stringTable[540], stringTable[1040],
                ""}, {
                stringTable[160], stringTable[437],
                stringTable[868], stringTable[946],
                ""}, {
                stringTable[591], stringTable[1032],
                stringTable[286], stringTable[122],
                ""}, {
                stringTable[1080], stringTable[204],
                stringTable[546], stringTable[698],
                ""}, {
                stringTable[614], stringTable[278],
                stringTable[686], stringTable[979],
                ""}, {
                stringTable[960], stringTable[1079],
                stringTable[806], stringTable[1068],
                ""}, {
                stringTable[231], stringTable[446],
                stringTable[382], stringTable[178],
                ""}, {
                stringTable[229], stringTable[1042],
                stringTable[616], stringTable[1058],
                stringTable[761]}, {
                stringTable[1057], stringTable[802],
                stringTable[771], stringTable[612],
                ""}, {
                stringTable[164], stringTable[1008],
                stringTable[874], stringTable[1054],
                stringTable[724]}, {
                stringTable[140], stringTable[192],
                stringTable[1002], stringTable[356],
                stringTable[872]}, {
                stringTable[750], stringTable[1039],
                stringTable[694], stringTable[626],
                stringTable[663]}, {
                stringTable[199], stringTable[952],
                stringTable[245], stringTable[606],
                ""}, {
                stringTable[934], stringTable[971],
                stringTable[708], stringTable[624],
                ""}, {
                stringTable[610], stringTable[826],
                stringTable[675], stringTable[333],
                ""}, {
                stringTable[429], stringTable[851],
                stringTable[1083], stringTable[319],
                ""}, {
                stringTable[520], stringTable[589],
                stringTable[989], stringTable[447],
                ""}, {
                stringTable[150], stringTable[94],
                stringTable[361], stringTable[461],
                ""}, {
                stringTable[90], stringTable[218],
                stringTable[460], stringTable[544],
                stringTable[891]}, {
                stringTable[154], stringTable[887],
                stringTable[554], stringTable[374],
                ""}, {
                stringTable[1018], stringTable[992],
                stringTable[211], stringTable[764],
                ""}, {
                stringTable[1081], stringTable[426],
                stringTable[432], stringTable[608],
                stringTable[891]}, {
                stringTable[1022], stringTable[789],
                stringTable[961], stringTable[911],
                stringTable[660]}, {
                stringTable[296], stringTable[829],
                stringTable[87], stringTable[276],
                ""}, {
                stringTable[774], stringTable[583],
                stringTable[425], stringTable[980],
                ""}, {
                stringTable[121], stringTable[301],
                stringTable[148], stringTable[836],
                ""}, {
                stringTable[672], stringTable[862],
                stringTable[303], stringTable[684],
                ""}, {
                stringTable[935], stringTable[175],
                stringTable[538], stringTable[443],
                ""}, {
                stringTable[920], stringTable[221],
                stringTable[933], stringTable[196],
                ""}, {
                stringTable[449], stringTable[830],
                stringTable[901], stringTable[673],
                ""}, {
                stringTable[1070], stringTable[788],
                stringTable[265], stringTable[636],
                ""}, {
                stringTable[318], stringTable[395],
                stringTable[173], stringTable[517],
                ""}, {
                stringTable[739], stringTable[634],
                stringTable[741], stringTable[564],
                ""}, {
                stringTable[369], stringTable[986],
                stringTable[823], stringTable[648],
                ""}, {
                stringTable[941], stringTable[1005],
                stringTable[1003], stringTable[827],
                ""}, {
                stringTable[668], stringTable[219],
                stringTable[191], stringTable[448],
                ""}, {
                stringTable[896], stringTable[400],
                stringTable[280], stringTable[436],
                ""}, {
                stringTable[297], stringTable[730],
                stringTable[791], stringTable[1001],
                ""}, {
                stringTable[86], stringTable[749],
                stringTable[147], stringTable[215],
                stringTable[872]}, {
                stringTable[846], stringTable[742],
                stringTable[184], stringTable[139],
                ""}, {
                stringTable[277], stringTable[485],
                stringTable[476], stringTable[953],
                ""}, {
                stringTable[875], stringTable[886],
                stringTable[706], stringTable[719],
                ""}, {
                stringTable[451], stringTable[940],
                stringTable[503], stringTable[956],
                ""}, {
                stringTable[486], stringTable[96],
                stringTable[492], stringTable[951],
                ""}, {
                stringTable[838], stringTable[883],
                stringTable[609], stringTable[416],
                ""}, {
                stringTable[879], stringTable[858],
                stringTable[174], stringTable[855],
                ""}, {
                stringTable[93], stringTable[81],
                stringTable[1000], stringTable[462],
                ""}, {
                stringTable[464], stringTable[666],
                stringTable[413], stringTable[424],
                ""}, {
                stringTable[781], stringTable[1038],
                stringTable[64], stringTable[808],
                ""}, {
                stringTable[183], stringTable[970],
                stringTable[483], stringTable[141],
                ""}, {
                stringTable[700], stringTable[331],
                stringTable[314], stringTable[685],
                stringTable[244]}, {
                stringTable[103], stringTable[1025],
                stringTable[657], stringTable[495],
                ""}, {
                stringTable[712], stringTable[812],
                stringTable[92], stringTable[1027],
                stringTable[635]}, {
                stringTable[810], stringTable[471],
                stringTable[397], stringTable[964],
                stringTable[653]}, {
                stringTable[179], stringTable[417],
                stringTable[559], stringTable[481],
                stringTable[345]}, {
                stringTable[555], stringTable[975],
                stringTable[455], stringTable[551],
                stringTable[69]}, {
                stringTable[932], stringTable[95],
                stringTable[209], stringTable[79],
                ""}, {
                stringTable[435], stringTable[311],
                stringTable[217], stringTable[925],
                stringTable[312]}, {
                stringTable[674], stringTable[1048],
                stringTable[205], stringTable[848],
                ""}, {
                stringTable[927], stringTable[242],
                stringTable[1051], stringTable[639],
                stringTable[891]}, {
                stringTable[402], stringTable[548],
                stringTable[720], stringTable[1013],
                stringTable[135]}, {
                stringTable[101], stringTable[439],
                stringTable[949], stringTable[908],
                ""}, {
                stringTable[746], stringTable[352],
                stringTable[1010], stringTable[705],
                stringTable[327]}, {
                stringTable[262], stringTable[965],
                stringTable[458], stringTable[530],
                stringTable[244]}, {
                stringTable[839], stringTable[341],
                stringTable[721], stringTable[973],
                ""}, {
                stringTable[713], stringTable[840],
                stringTable[1017], stringTable[393],
                stringTable[225]}, {
                stringTable[342], stringTable[815],
                stringTable[407], stringTable[125],
                ""}, {
                stringTable[1096], stringTable[261],
                stringTable[642], stringTable[334],
                stringTable[891]}, {
                stringTable[962], stringTable[427],
                stringTable[421], stringTable[414],
                stringTable[317]}, {
                stringTable[737], stringTable[240],
                stringTable[365], stringTable[1074],
                ""}, {
                stringTable[524], stringTable[729],
                stringTable[692], stringTable[745],
                ""}, {
                stringTable[734], stringTable[377],
                stringTable[70], stringTable[358],
                stringTable[762]}, {
                stringTable[900], stringTable[326],
                stringTable[398], stringTable[531],
                stringTable[762]}, {
                stringTable[116], stringTable[882],
                stringTable[248], stringTable[457],
                stringTable[891]}, {
                stringTable[847], stringTable[490],
                stringTable[563], stringTable[330],
                stringTable[317]}, {
                stringTable[423], stringTable[1066],
                stringTable[784], stringTable[852],
                ""}, {
                stringTable[582], stringTable[181],
                stringTable[1085], stringTable[691],
                stringTable[82]}, {
                stringTable[943], stringTable[1091],
                stringTable[1090], stringTable[300],
                stringTable[891]}, {
                stringTable[521], stringTable[324],
                stringTable[408], stringTable[845],
                ""}, {
                stringTable[704], stringTable[801],
                stringTable[1065], stringTable[532],
                ""}, {
                stringTable[187], stringTable[758],
                stringTable[364], stringTable[316],
                stringTable[891]}, {
                stringTable[776], stringTable[649],
                stringTable[71], stringTable[676],
                ""}, {
                stringTable[142], stringTable[161],
                stringTable[313], stringTable[535],
                stringTable[85]}, {
                stringTable[302], stringTable[681],
                stringTable[482], stringTable[678],
                ""}, {
                stringTable[388], stringTable[581],
                stringTable[309], stringTable[644],
                stringTable[635]}, {
                stringTable[556], stringTable[849],
                stringTable[697], stringTable[615],
                stringTable[1078]}, {
                stringTable[360], stringTable[290],
                stringTable[281], stringTable[627],
                ""}, {
                stringTable[593], stringTable[604],
                stringTable[224], stringTable[1045],
                ""}, {
                stringTable[230], stringTable[379],
                stringTable[371], stringTable[928],
                ""}, {
                stringTable[77], stringTable[643],
                stringTable[498], stringTable[1071],
                ""}, {
                stringTable[805], stringTable[272],
                stringTable[786], stringTable[434],
                ""}, {
                stringTable[459], stringTable[102],
                stringTable[768], stringTable[574],
                ""}, {
                stringTable[828], stringTable[659],
                stringTable[755], stringTable[888],
                ""}, {
                stringTable[756], stringTable[391],
                stringTable[440], stringTable[863],
                ""}, {
                stringTable[752], stringTable[853],
                stringTable[982], stringTable[1023],
                stringTable[891]}, {
                stringTable[892], stringTable[1059],
                stringTable[271], stringTable[1087],
                ""}, {
                stringTable[613], stringTable[707],
                stringTable[931], stringTable[533],
                ""}, {
                stringTable[222], stringTable[223],
                stringTable[441], stringTable[389],
                ""}, {
                stringTable[534], stringTable[798],
                stringTable[638], stringTable[945],
                ""}, {
                stringTable[831], stringTable[193],
                stringTable[107], stringTable[1064],
                stringTable[203]}, {
                stringTable[658], stringTable[512],
                stringTable[390], stringTable[180],
                ""}, {
                stringTable[917], stringTable[622],
                stringTable[897], stringTable[601],
                ""}, {
                stringTable[72], stringTable[793],
                stringTable[1073], stringTable[885],
                stringTable[115]}, {
                stringTable[99], stringTable[171],
                stringTable[843], stringTable[987],
                ""}, {
                stringTable[607], stringTable[796],
                stringTable[757], stringTable[208],
                stringTable[891]}, {
                stringTable[241], stringTable[228],
                stringTable[308], stringTable[430],
                stringTable[1007]}, {
                stringTable[936], stringTable[984],
                stringTable[114], stringTable[1067],
                ""}, {
                stringTable[561], stringTable[594],
                stringTable[821], stringTable[654],
                ""}, {
                stringTable[584], stringTable[279],
                stringTable[473], stringTable[631],
                ""}, {
                stringTable[188], stringTable[120],
                stringTable[339], stringTable[809],
                ""}, {
                stringTable[399], stringTable[270],
                stringTable[83], stringTable[376],
                stringTable[724]}, {
                stringTable[641], stringTable[1044],
                stringTable[292], stringTable[716],
                ""}, {
                stringTable[354], stringTable[569],
                stringTable[263], stringTable[728],
                ""}, {
                stringTable[502], stringTable[1021],
                stringTable[350], stringTable[929],
                ""}, {
                stringTable[372], stringTable[375],
                stringTable[785], stringTable[89],
                ""}, {
                stringTable[236], stringTable[420],
                stringTable[590], stringTable[573],
                ""}, {
                stringTable[545], stringTable[385],
                stringTable[565], stringTable[401],
                ""}, {
                stringTable[253], stringTable[257],
                stringTable[1029], stringTable[329],
                ""}, {
                stringTable[156], stringTable[1006],
                stringTable[411], stringTable[578],
                ""}, {
                stringTable[861], stringTable[1015],
                stringTable[905], stringTable[592],
                stringTable[990]}, {
                stringTable[841], stringTable[760],
                stringTable[470], stringTable[985],
                stringTable[891]}, {
                stringTable[586], stringTable[800],
                stringTable[918], stringTable[813],
                stringTable[124]}, {
                stringTable[226], stringTable[501],
                stringTable[322], stringTable[820],
                ""}, {
                stringTable[216], stringTable[799],
                stringTable[450], stringTable[197],
                stringTable[891]}, {
                stringTable[285], stringTable[514],
                stringTable[670], stringTable[177],
                ""}, {
                stringTable[1026], stringTable[910],
                stringTable[869], stringTable[452],
                ""}, {
                stringTable[315], stringTable[247],
                stringTable[1014], stringTable[267],
                ""}, {
                stringTable[1020], stringTable[921],
                stringTable[577], stringTable[860],
                ""}, {
                stringTable[552], stringTable[714],
                stringTable[291], stringTable[130],
                ""}, {
                stringTable[165], stringTable[618],
                stringTable[726], stringTable[480],
                ""}, {
                stringTable[937], stringTable[655],
                stringTable[176], stringTable[740],
                stringTable[198]}, {
                stringTable[1028], stringTable[1056],
                stringTable[366], stringTable[504],
                stringTable[1007]}, {
                stringTable[321], stringTable[895],
                stringTable[542], stringTable[496],
                ""}, {
                stringTable[200], stringTable[190],
                stringTable[251], stringTable[769],
                stringTable[891]}, {
                stringTable[890], stringTable[916],
                stringTable[479], stringTable[903],
                ""}, {
                stringTable[978], stringTable[491],
                stringTable[782], stringTable[913],
                stringTable[203]}, {
                stringTable[597], stringTable[560],
                stringTable[133], stringTable[623],
                stringTable[317]}, {
                stringTable[75], stringTable[1061],
                stringTable[687], stringTable[509],
                ""}, {
                stringTable[489], stringTable[907],
                stringTable[550], stringTable[1069],
                ""}, {
                stringTable[118], stringTable[138],
                stringTable[396], stringTable[146],
                ""}, {
                stringTable[818], stringTable[955],
                stringTable[703], stringTable[736],
                ""}, {
                stringTable[969], stringTable[598],
                stringTable[811], stringTable[108],
                ""}, {
                stringTable[748], stringTable[68],
                stringTable[763], stringTable[922],
                ""}, {
                stringTable[465], stringTable[287],
                stringTable[549], stringTable[596],
                ""}, {
                stringTable[106], stringTable[759],
                stringTable[1047], stringTable[349],
                ""}, {
                stringTable[576], stringTable[981],
                stringTable[109], stringTable[1009],
                stringTable[244]}, {
                stringTable[856], stringTable[1050],
                stringTable[822], stringTable[294],
                stringTable[1007]}, {
                stringTable[880], stringTable[950],
                stringTable[1031], stringTable[1060],
                stringTable[891]}, {
                stringTable[804], stringTable[859],
                stringTable[665], stringTable[767],
                ""}, {
                stringTable[189], stringTable[539],
                stringTable[152], stringTable[865],
                stringTable[115]}, {
                stringTable[97], stringTable[790],
                stringTable[669], stringTable[415],
                ""}, {
                stringTable[699], stringTable[671],
                stringTable[467], stringTable[304],
                ""}, {
                stringTable[105], stringTable[258],
                stringTable[1019], stringTable[595],
                stringTable[635]}, {
                stringTable[645], stringTable[74],
                stringTable[763], stringTable[922],
                stringTable[724]}, {
                stringTable[571], stringTable[143],
                stringTable[939], stringTable[259],
                stringTable[412]}, {
                stringTable[884], stringTable[844],
                stringTable[870], stringTable[227],
                stringTable[370]}, {
                stringTable[889], stringTable[972],
                stringTable[867], stringTable[1043],
                ""}, {
                stringTable[579], stringTable[149],
                stringTable[947], stringTable[387],
                stringTable[891]}, {
                stringTable[587], stringTable[835],
                stringTable[948], stringTable[368],
                stringTable[832]}, {
                stringTable[854], stringTable[871],
                stringTable[1004], stringTable[732],
                ""}, {
                stringTable[104], stringTable[977],
                stringTable[709], stringTable[944],
                stringTable[891]}, {
                stringTable[1030], stringTable[1035],
                stringTable[336], stringTable[484],
                ""}, {
                stringTable[80], stringTable[232],
                stringTable[456], stringTable[528],
                ""}, {
                stringTable[268], stringTable[817],
                stringTable[787], stringTable[220],
                ""}, {
                stringTable[1086], stringTable[357],
                stringTable[506], stringTable[66],
                stringTable[891]}, {
                stringTable[722], stringTable[1052],
                stringTable[343], stringTable[628],
                stringTable[724]}, {
                stringTable[505], stringTable[780],
                stringTable[904], stringTable[803],
                stringTable[990]}, {
                stringTable[710], stringTable[1053],
                stringTable[842], stringTable[207],
                ""}, {
                stringTable[570], stringTable[522],
                stringTable[837], stringTable[751],
                stringTable[995]}, {
                stringTable[1049], stringTable[288],
                stringTable[351], stringTable[558],
                ""}, {
                stringTable[100], stringTable[924],
                stringTable[857], stringTable[510],
                stringTable[891]}, {
                stringTable[516], stringTable[1037],
                stringTable[169], stringTable[250],
                stringTable[662]}, {
                stringTable[362], stringTable[410],
                stringTable[575], stringTable[1036],
                ""}, {
                stringTable[525], stringTable[877],
                stringTable[772], stringTable[715],
                ""}, {
                stringTable[664], stringTable[235],
                stringTable[163], stringTable[213],
                stringTable[765]}, {
                stringTable[605], stringTable[833],
                stringTable[727], stringTable[155],
                stringTable[1007]}, {
                stringTable[474], stringTable[568],
                stringTable[406], stringTable[325],
                ""}, {
                stringTable[1076], stringTable[88],
                stringTable[1088], stringTable[206],
                ""}, {
                stringTable[335], stringTable[405],
                stringTable[182], stringTable[123],
                ""}, {
                stringTable[323], stringTable[157],
                stringTable[773], stringTable[234],
                ""}, {
                stringTable[625], stringTable[293],
                stringTable[529], stringTable[454],
                stringTable[891]}, {
                stringTable[572], stringTable[298],
                stringTable[513], stringTable[567],
                stringTable[779]}, {
                stringTable[753], stringTable[850],
                stringTable[777], stringTable[295],
                ""}, {
                stringTable[873], stringTable[688],
                stringTable[185], stringTable[367],
                ""}, {
                stringTable[254], stringTable[819],
                stringTable[488], stringTable[168],
                ""}, {
                stringTable[1012], stringTable[690],
                stringTable[735], stringTable[998],
                ""}, {
                stringTable[117], stringTable[630],
                stringTable[194], stringTable[792],
                ""}, {
                stringTable[683], stringTable[386],
                stringTable[419], stringTable[431],
                stringTable[891]}, {
                stringTable[938], stringTable[344],
                stringTable[519], stringTable[983],
                ""}, {
                stringTable[1082], stringTable[585],
                stringTable[580], stringTable[112],
                ""}, {
                stringTable[814], stringTable[954],
                stringTable[1041], stringTable[347],
                ""}, {
                stringTable[289], stringTable[153],
                stringTable[162], stringTable[418],
                ""}, {
                stringTable[866], stringTable[212],
                stringTable[537], stringTable[968],
                ""}, {
                stringTable[256], stringTable[353],
                stringTable[778], stringTable[355],
                ""}, {
                stringTable[651], stringTable[600],
                stringTable[307], stringTable[255],
                ""}, {
                stringTable[499], stringTable[894],
                stringTable[930], stringTable[1034],
                ""}, {
                stringTable[824], stringTable[1075],
                stringTable[526], stringTable[731],
                stringTable[384]}, {
                stringTable[957], stringTable[1089],
                stringTable[807], stringTable[65],
                ""}, {
                stringTable[275], stringTable[266],
                stringTable[433], stringTable[475],
                stringTable[891]}, {
                stringTable[959], stringTable[373],
                stringTable[76], stringTable[629],
                stringTable[891]}, {
                stringTable[834], stringTable[380],
                stringTable[518], stringTable[637],
                ""}, {
                stringTable[733], stringTable[557],
                stringTable[647], stringTable[78],
                ""}};
    }

    // Lists the table, one entry per line, with the columns selected by lFlags separated by tabs
    public static final String formatTable(int lFlags) {
        // Collects the whole result. Rows are joined with table entry 1153 and columns with a tab
        // character, and nothing is appended after the last row.
        StringBuilder cs = new StringBuilder();
        // The table is chosen once per call from the project singleton, so a change to the US
        // setting affects only later calls. Both table methods build a new array, so every
        // formatTable call allocates a complete table.
        String[][] csTable = WDProjet.getInstance().isFrameworkUS() ? getUsLocaleTable() : getLocaleTable();
        // Records whether the current row already has a column written, so a tab is placed only
        // between selected columns and never before the first. Example: flags 0x6 produce column
        // 1, a tab, then column 2.
        boolean bTabNeeded = false;
        // False only while the first row is written, so the separator goes before every later row
        // rather than after each row and the text has no trailing separator. With n rows the
        // result contains n - 1 separators.
        boolean bLineNeeded = false;
        for (int i = 0; i < csTable.length; i++) {
            if (bLineNeeded) {
                cs.append(stringTable[1153]);
            }

            // Bit 0x1 selects column 0. Each test checks a single masked bit with > 0, which also
            // works for negative lFlags, because the masked value is either 0 or that positive
            // bit.
            if ((lFlags & 0x1) > 0) {
                cs.append(csTable[i][0]);
                bTabNeeded = true;
            }

            // Bit 0x2 adds column 1, preceded by a tab only if column 0 was already written in
            // this row.
            if ((lFlags & 0x2) > 0) {
                if (bTabNeeded) {
                    cs.append("\t");
                }

                cs.append(csTable[i][1]);
                bTabNeeded = true;
            }

            // Bit 0x4 adds column 2. Example: lFlags 0x5 writes column 0, a tab and column 2,
            // skipping column 1 without leaving an empty field in its place.
            if ((lFlags & 0x4) > 0) {
                if (bTabNeeded) {
                    cs.append("\t");
                }

                cs.append(csTable[i][2]);
                bTabNeeded = true;
            }

            // Bit 0x8 adds column 3 under the same tab rule as the columns before it.
            if ((lFlags & 0x8) > 0) {
                if (bTabNeeded) {
                    cs.append("\t");
                }

                cs.append(csTable[i][3]);
                bTabNeeded = true;
            }

            // Bit 0x10 adds column 4, which is the empty literal in many rows, so with only this
            // bit set those rows come out empty between separators. Bits above 0x10 are ignored.
            // bTabNeeded is not set after this column because no column follows it.
            if ((lFlags & 0x10) > 0) {
                if (bTabNeeded) {
                    cs.append("\t");
                }

                cs.append(csTable[i][4]);
            }

            // Resetting the flag means the next row's first selected column starts without a tab.
            // Setting bLineNeeded makes every later row begin with the separator.
            bTabNeeded = false;
            bLineNeeded = true;
        }

        // With lFlags 0 every row is empty, so the result consists only of the separators between
        // rows.
        return cs.toString();
    }

    /**
     * Turns a literal into a mutable char array for decodeString and, for strings shorter than two
     * characters, first XORs the first character with 7. Because decodeString then applies key
     * 0x11 at position 0, a one-character string ends up XORed with 0x16 in total (0x07 ^ 0x11),
     * while longer strings receive only decodeString's keys.
     */
    private static char[] toXorChars(String csString) {
        // toCharArray returns a newly allocated array, so the in-place XOR here and in
        // decodeString never alters the String literal itself.
        char[] aString = csString.toCharArray();

        if (aString.length < 2)
            aString[0] ^= 7;
        return aString;
    }

    // Undoes the 5-byte repeating XOR applied to the string table entries
    private static String decodeString(char[] aString) {
        // XORs each position in place with a key chosen by its index modulo 5, so the keys repeat
        // every five characters: positions 0, 5 and 10 use 0x11, positions 1, 6 and 11 use 0x2C,
        // and so on. XOR with the same key reverses itself, so running this loop twice over one
        // array restores its contents.
        for (int i = 0, n = aString.length; i < n; ++i) {
            // Reset for each character. The switch assigns it on every path, so 0 is never used as
            // a key.
            int xor = 0;
            switch (i % 5) {
                case 0:
                    xor = 0x11;
                    break;
                case 1:
                    xor = 0x2C;
                    break;
                case 2:
                    xor = 0x37;
                    break;
                case 3:
                    xor = 0x30;
                    break;
                // Only an index modulo 5 equal to 4 reaches the default, so the fifth key in the
                // cycle is 7.
                default:
                    xor = 7;
            }
            // char ^ int is computed as an int, and the compound assignment narrows it back to
            // char. All keys here are below 0x40, so the narrowing only affects the low bits the
            // key touches.
            aString[i] ^= xor;
        }
        // Copies the modified array into a new String and interns it, so equal entries share one
        // instance and the array is discarded. This method runs while the table is being
        // initialised, so it must not read any static field of this class, which would still hold
        // its default value at that point.
        return new String(aString).intern();
    }
}
