/*
 * Static helpers that report runtime errors and replace text. The reportError overloads pass their
 * arguments to ErrorHandler.raise, and signalerErreur goes through the one-argument overload.
 * reportErrorWithTrace logs and displays a WDException. erreurGeneration either writes the message
 * to the project's error file and ends the application, or asks the user through a message box.
 * The encodedStrings table is filled once by the static initializer, and methods read entries 0 to
 * 2 from it, while debugMode changes how errors are counted and how a failed file write is
 * handled.
 */
package fr.pcsoft.wdjava.api.WDJava;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialog.AbstractMessageBox;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileOutputStream;

public class WDAPIJava {
    /**
     * Built once at class load by the static initializer; reportErrorWithTrace reads index 0 and
     * erreurGeneration reads indices 1 and 2.
     */
    private static String[] encodedStrings;
    /**
     * Shared mutable flag: when set, reportErrorWithTrace bumps WDObjet.errorCount and a failed
     * error-file write in erreurGeneration falls through to the dialog.
     */
    public static boolean debugMode;

    public static void reportError(String message) throws WDException {
        ErrorHandler.raise(message);
    }

    public static void reportError(String message, String caption) throws WDException {
        ErrorHandler.raise(message, caption);
    }

    public static void reportError(String message, String caption, int errorCode) throws WDException {
        ErrorHandler.raise(message, caption, errorCode);
    }

    public static void reportError(String message, String caption, String context, int errorCode) throws WDException {
        ErrorHandler.raise(message, caption, context, errorCode);
    }

    public static void reportError(String message, String caption, String context) throws WDException {
        ErrorHandler.raise(message, caption, context);
    }

    /** The value types' error exit (signalerErreur): a fatal error, as reportError raises it. */
    public static void signalerErreur(String message) throws WDException {
        reportError(message);
    }

    /** Replaces every occurrence of a pattern in a string (the date functions' masks). */
    public static String remplacerTout(String originalChaine, String pattern, String byRemplacer) {
        // An empty pattern would make String.replace insert the replacement between every
        // character, and an identical replacement changes nothing, so both return the input as is;
        // e.g. ("a-b", "-", "/") gives "a/b".
        if (pattern.length() > 0 && !pattern.equals(byRemplacer))
            return originalChaine.replace(pattern, byRemplacer);
        return originalChaine;
    }

    public static void reportErrorWithTrace(String message, StackTraceElement[] stackTrace) throws WDException {
        // Snapshot the debug flag
        boolean msgFlag = debugMode;

        // Get error message with newline
        String errorMessage = WDMSG.getFormattedMessage(encodedStrings[0]) + "\n" + message;

        // Log stack trace
        DebugLog.logStackTrace(errorMessage, stackTrace);

        // Create and show exception
        WDException exception = new WDException(errorMessage, stackTrace);
        exception.afficher();

        // Increment error count if debug mode was enabled
        if (msgFlag) {
            // WDObjet.errorCount is a process-wide static counter that WDAPIMath also reads and
            // increments.
            int errorCount = WDObjet.errorCount;
            WDObjet.errorCount = errorCount + 1;
        }
    }

    public static void erreurGeneration(String message) {
        // Get context
        WDContexte context = WDAppelContexte.getContexte();

        // A null file skips the write and goes straight to the window check and dialog.
        File errFile = WDProjet.getInstance().getFichierErrWL();

        // Try to write error to file
        if (errFile != null) {
            try {
                // The file is overwritten, not appended, using the platform default charset; after
                // a successful write the application ends and no dialog is shown.
                FileOutputStream fos = new FileOutputStream(errFile);
                fos.write(message.getBytes());
                fos.close();
                WDProjet.getInstance().terminerApplication();
                return;
            } catch (Exception e) {
                // If the write or the termination throws, the method returns quietly unless
                // debugMode is set, in which case it continues to the dialog.
                if (!debugMode) {
                    return;
                }
            }
        }

        // Check if error window should be shown
        WDAbstractFenetre contextWindow = context.getFenetreEnCours();
        // No dialog when the current window's name equals table entry 1.
        if (contextWindow != null && contextWindow._getNom().equals(encodedStrings[1])) {
            return;
        }

        // Show error dialog; terminate application on the first choice
        AbstractMessageBox messageBox = AbstractMessageBox.getInstance();
        int result = messageBox.showMessage(2, WDMSG.formatInfoMessage1(encodedStrings[2], message),
                new String[0], 1);

        // Only result 0 ends the application; any other answer returns with it still running.
        if (result == 0) {
            WDProjet.getInstance().terminerApplication();
        }
    }

    /**
     * A one-character string has its character XORed with 65; longer strings come back unchanged
     * as a char array.
     */
    private static char[] xorChars(String str) {
        char[] result = str.toCharArray();
        if (result.length < 2 && result.length > 0) {
            result[0] ^= 65;
        }
        return result;
    }

    /**
     * XORs each char in place with a key chosen by i % 5 from 70, 91, 99, 56, 65; e.g. index 7
     * gives 7 % 5 = 2, key 99. The result is interned.
     */
    private static String xorDecode(char[] input) {
        int length = input.length;
        char[] result = input;

        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 70; break;
                case 1: key = 91; break;
                case 2: key = 99; break;
                case 3: key = 56; break;
                default: key = 65; break;
            }
            result[i] = (char)(result[i] ^ key);
        }

        return new String(result).intern();
    }

    static {
        // Each literal goes through xorChars then xorDecode, and the results are stored in order,
        // so table index n comes from the nth literal.
        char[] encodedStr0 = xorChars("");
        char[] encodedStr1 = xorChars("");
        char[] encodedStr2 = xorChars("");
        String[] decodedStrings = new String[]{
                xorDecode(encodedStr0),
                xorDecode(encodedStr1),
                xorDecode(encodedStr2)
        };
        encodedStrings = decodedStrings;
    }
}
