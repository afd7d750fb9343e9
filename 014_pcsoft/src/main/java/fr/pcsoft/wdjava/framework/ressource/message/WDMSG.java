/*
 * Gives static lookup of localized text from six ResourceBundles, grouped as plain, formatted,
 * error, info, title and general messages. Each bundle is loaded lazily the first time a method
 * for its group runs, using the locale current at that moment, and is then cached in a static
 * field. Some getters return the bundle string as is; the others pass it through MessageFormat
 * with zero to four string arguments. Any missing bundle or key is turned into an empty string,
 * not an exception. Bundle base names and the default locale name are decoded from strings when
 * the class loads.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WDMSG {
    /**
     * Each field stays null until its first lookup; once loaded it is never reset, so later locale
     * changes do not reach it.
     */
    private static ResourceBundle messages = null;
    private static ResourceBundle formattedMessages = null;
    private static ResourceBundle errorMessages = null;
    private static ResourceBundle infoMessages = null;
    private static ResourceBundle titleMessages = null;
    private static ResourceBundle plainMessages = null;
    private static Locale locale;
    public static int pendingCount;
    /**
     * Bundle base names by index: 0 formatted, 1 error, 2 plain, 3 info, 4 general, 5 title.
     */
    private static String[] encodedStrings = {
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))
    };

    static {
        // Sets the locale used by any bundle loaded before setLocale is called.
        locale = new Locale(xorDecode(toXorChars("")));
    }

    /**
     * Only bundles not yet loaded pick up the new locale; a group already looked up keeps the
     * bundle it loaded first.
     */
    public static void setLocale(Locale locale2) {
        locale = locale2;
    }

    public static String getMessage(String str) {
        try {
            if (messages == null) {
                messages = ResourceBundle.getBundle(encodedStrings[4], locale);
            }
            // Returned without MessageFormat, so quotes and braces in the stored text come back
            // unchanged.
            return messages.getString(str);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    public static String getPlainMessage(String str) {
        try {
            if (plainMessages == null) {
                plainMessages = ResourceBundle.getBundle(encodedStrings[2], locale);
            }
            return plainMessages.getString(str);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    public static String getFormattedMessage(String str) {
        try {
            if (formattedMessages == null) {
                formattedMessages = ResourceBundle.getBundle(encodedStrings[0], locale);
            }
            // With null arguments MessageFormat still handles quoting but leaves placeholders as
            // text, so a pattern "{0} missing" returns "{0} missing".
            return MessageFormat.format(formattedMessages.getString(str), (Object[]) null);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    /**
     * Example: a pattern "File {0} not found" with "a.txt" gives "File a.txt not found"; a
     * placeholder {1} with no matching argument stays as "{1}".
     */
    public static String formatMessage1(String str, String str2) {
        String[] args = {str2};
        try {
            if (formattedMessages == null) {
                formattedMessages = ResourceBundle.getBundle(encodedStrings[0], locale);
            }
            return MessageFormat.format(formattedMessages.getString(str), args);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    /**
     * Same as formatMessage1 but fills {0} and {1}; formatMessage3 and formatMessage4 extend this
     * to three and four arguments.
     */
    public static String formatMessage2(String str, String str2, String str3) {
        String[] args = {str2, str3};
        try {
            if (formattedMessages == null) {
                formattedMessages = ResourceBundle.getBundle(encodedStrings[0], locale);
            }
            return MessageFormat.format(formattedMessages.getString(str), args);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    public static String formatMessage3(String str, String str2, String str3, String str4) {
        String[] args = {str2, str3, str4};
        try {
            if (formattedMessages == null) {
                formattedMessages = ResourceBundle.getBundle(encodedStrings[0], locale);
            }
            return MessageFormat.format(formattedMessages.getString(str), args);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    public static String formatMessage4(String str, String str2, String str3, String str4, String str5) {
        String[] args = {str2, str3, str4, str5};
        try {
            if (formattedMessages == null) {
                formattedMessages = ResourceBundle.getBundle(encodedStrings[0], locale);
            }
            return MessageFormat.format(formattedMessages.getString(str), args);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    /**
     * Error texts come from their own bundle and are formatted with no arguments, like
     * getFormattedMessage.
     */
    public static String getErrorMessage(String str) {
        try {
            if (errorMessages == null) {
                errorMessages = ResourceBundle.getBundle(encodedStrings[1], locale);
            }
            return MessageFormat.format(errorMessages.getString(str), (Object[]) null);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    /**
     * Info texts use a separate bundle; formatInfoMessage1 and formatInfoMessage2 read from it
     * too, so whichever of the three runs first loads it.
     */
    public static String getInfoMessage(String str) {
        try {
            if (infoMessages == null) {
                infoMessages = ResourceBundle.getBundle(encodedStrings[3], locale);
            }
            return MessageFormat.format(infoMessages.getString(str), (Object[]) null);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    /**
     * Fills {0} in an info message; an unknown key or missing bundle gives an empty string, not
     * the bare argument.
     */
    public static String formatInfoMessage1(String str, String str2) {
        String[] args = {str2};
        try {
            if (infoMessages == null) {
                infoMessages = ResourceBundle.getBundle(encodedStrings[3], locale);
            }
            return MessageFormat.format(infoMessages.getString(str), args);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    public static String formatInfoMessage2(String str, String str2, String str3) {
        String[] args = {str2, str3};
        try {
            if (infoMessages == null) {
                infoMessages = ResourceBundle.getBundle(encodedStrings[3], locale);
            }
            return MessageFormat.format(infoMessages.getString(str), args);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    /**
     * Titles are returned raw, without MessageFormat, just like getMessage and getPlainMessage.
     */
    public static String getTitleMessage(String str) {
        try {
            if (titleMessages == null) {
                titleMessages = ResourceBundle.getBundle(encodedStrings[5], locale);
            }
            return titleMessages.getString(str);
        } catch (MissingResourceException e) {
            return "";
        }
    }

    /**
     * A one-character input has its char XORed with 78 before xorDecode XORs index 0 again with
     * 127.
     */
    private static char[] toXorChars(String str) {
        char[] searchChars = str.toCharArray();
        if (searchChars.length < 2) {
            searchChars[0] = (char) (searchChars[0] ^ 78);
        }
        return searchChars;
    }

    // Décodage XOR des chaînes avec une clé cyclique de 5 valeurs.
    private static String xorDecode(char[] decryptionBytes) {
        // The key cycles by index modulo 5 over 127, 10, 29, 67, 78, so index 6 uses 10; the chars
        // are changed in place and the string is interned.
        int len = decryptionBytes.length;
        for (int i = 0; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 10;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 67;
                    break;
                default:
                    key = 78;
                    break;
            }
            decryptionBytes[i] = (char) (decryptionBytes[i] ^ key);
        }
        return new String(decryptionBytes).intern();
    }
}
