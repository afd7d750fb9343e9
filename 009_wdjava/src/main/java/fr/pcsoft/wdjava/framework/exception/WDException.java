/*
 * Runtime exception that both describes a framework error and shows it to the user. Code, message,
 * detail, function name and source location live in static fields, so each constructor first
 * clears them with reset(), and the newest exception overwrites what earlier ones stored; the
 * static getters return those latest values. After setting them, constructors call buildMessage()
 * to compose the per-instance summary and stack text. Every printStackTrace overload and
 * afficher() pass that summary to afficherMessage(), which opens an incident window or, when the
 * project names an error file, writes the summary there and ends the application.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.fenetres.IncidentReportWindow;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;

public class WDException extends RuntimeException {

    /**
     * Shared by all instances; code 73001 adds an extra formatted prefix both in the summary and
     * in the message shown.
     */
    private static int code = 0;

    private static String message;

    private static String detail;

    private static int line = 0;

    private static String method;

    private static String className;

    private static String fileName;

    /**
     * Null after reset(); getNomFonctionWL() then returns an empty string and buildMessage() skips
     * the function line.
     */
    private static String functionName = null;

    /**
     * Empty unless a constructor built it, so constructors given afficherInfos false display an
     * empty summary.
     */
    private String summary = "";

    /**
     * Frames from the first one matching the file-name prefix onward, one per line, set by
     * buildMessage().
     */
    private String stackTrace = "";

    /**
     * Created on first display and reused by every later report.
     */
    public static IncidentReportWindow fenetreException = null;

    /**
     * Window that was current at the last reset(); afficherMessage() shows its hourglass and glass
     * pane before the report.
     */
    public static WDFenetre m_fenetreEnCours = null;
    public static int errorCount = 0;


    public WDException(String message) {
        super(message);
        // reset() has to come first because it clears the shared fields; buildMessage() has to
        // come last because it reads message, functionName and code.
        reset();
        WDException.message = message;
        summary = buildMessage();
    }

    public WDException(String msg, String pFunctionName) {
        super(msg);
        reset();
        this.message = msg;
        functionName = pFunctionName;
        summary = buildMessage();
    }

    public WDException(String msg, boolean afficherInfos) {
        super(msg);
        reset();
        this.message = msg;
        if (afficherInfos) {
            summary = buildMessage();
        }
    }

    public WDException(String msg, String pDetail, boolean afficherInfos) {
        super(msg);
        reset();
        this.message = msg;
        detail = pDetail;
        if (afficherInfos) {
            summary = buildMessage();
        }
    }

    public WDException(String msg, String pDetail, int pCode, boolean afficherInfos) {
        super(msg);
        reset();
        this.message = msg;
        detail = pDetail;
        code = pCode;
        if (afficherInfos) {
            summary = buildMessage();
        }
    }

    public WDException(String msg, String pDetail, String pFunctionName, boolean afficherInfos) {
        super(msg);
        reset();
        this.message = msg;
        detail = pDetail;
        this.functionName = pFunctionName;
        if (afficherInfos) {
            summary = buildMessage();
        }
    }

    public WDException(String msg, String pDetail, String pFunctionName, int pCode, boolean afficherInfos) {
        super(msg);
        reset();
        this.message = msg;
        detail = pDetail;
        this.functionName = pFunctionName;
        code = pCode;
        if (afficherInfos) {
            summary = buildMessage();
        }
    }

    public WDException(String pMessage, int pCode) {
        super(pMessage);
        reset();
        message = pMessage;
        code = pCode;
        summary = buildMessage();
    }


    @Override
    public void printStackTrace() {
        afficherMessage(summary);
    }

    @Override
    public void printStackTrace(PrintStream p) {
        afficherMessage(summary);
    }

    @Override
    public void printStackTrace(PrintWriter p) {
        afficherMessage(summary);
    }

    public static String getMessageException() {
        return message;
    }

    public static String getMethode() {
        return method;
    }

    public static String getClasse() {
        return className;
    }

    public static int getLigne() {
        return line;
    }

    public static String getFichier() {
        return fileName;
    }

    public static int getCode() {
        return code;
    }

    public String getMessageDetail() {
        return detail;
    }

    public final String getNomFonctionWL() {
        if (functionName != null) {
            return functionName;
        }
        return "";
    }

    public final void setNomFonctionWL(String pNomFonction) {
        functionName = pNomFonction;
    }

    /**
     * Composes the summary in this order: a line naming the call context's last executed code when
     * that is not empty, a line naming the function when set, the 73001 prefix, the message, then
     * the location of the first matching frame. It needs a current call context. The location is
     * also stored in the static fields read by getFichier(), getClasse(), getMethode() and
     * getLigne().
     */
    private String buildMessage() {
        String msg = "";
        String codeEnCours = WDAppelContexte.getContexte().getLastPCode();
        if (!codeEnCours.equals("")) {
            msg = WDMSG.getFormattedMessageDWithOneArg(encodedStrings[5], codeEnCours) + "\n";
        }
        if ((functionName != null) && !functionName.equals("")) {
            msg += WDMSG.getMessageWithOneArg(encodedStrings[6], functionName) + "\n";
        }
        switch (code) {
            case 73001:
                msg += WDMSG.getFormattedMessage(encodedStrings[0]) + encodedStrings[1];
                break;
        }
        msg += message + encodedStrings[11];
        // The trace was filled when Throwable was constructed, so it is already available while
        // the constructor is still running.
        StackTraceElement[] stack = this.getStackTrace();
        boolean detected = false;
        StringBuffer sb = new StringBuffer();
        if (stack != null) {
            // Location details come from the first frame whose file name matches; the trace is kept from there on
            for (int i = 0; i < stack.length; i++) {
                if ((!detected) && (stack[i] != null) && (stack[i].getFileName() != null) &&
                        (stack[i].getFileName().startsWith(encodedStrings[12]))) {
                    detected = true;
                    fileName = stack[i].getFileName();
                    msg += encodedStrings[1] + WDMSG.getFormattedMessageD(encodedStrings[4]) + encodedStrings[9] +
                            fileName;
                    className = stack[i].getClassName();
                    msg += "\n" + WDMSG.getFormattedMessageD(encodedStrings[8]) + encodedStrings[9] + className;
                    method = stack[i].getMethodName();
                    msg += "\n" + WDMSG.getFormattedMessageD(encodedStrings[7]) + encodedStrings[9] + method;
                    line = stack[i].getLineNumber();
                    msg += "\n" + WDMSG.getFormattedMessageD(encodedStrings[10]) + encodedStrings[9] + line;
                }
                // Example: for frames F0, A, B where A is the first whose file name starts with
                // the prefix, the location comes from A, and stackTrace holds A and B, one per
                // line; F0 is dropped.
                if (detected) {
                    sb.append(stack[i]).append("\n");
                }
            }
            stackTrace = sb.toString();
        }

        return msg;

    }

    /**
     * Shows this exception the same way as printStackTrace().
     */
    public void afficher() {
        afficherMessage(summary);
    }

    /**
     * Reports msg by one of three paths. With no call context, the incident window opens at once
     * with a title from the table. If the current project names an error file, that file receives
     * the text and the application ends. Otherwise the window opens titled with the project name.
     */
    private void afficherMessage(String msg) {
        switch (code) {
            case 73001:
                // The prefix goes into the static message itself, which is what the window's
                // message field shows.
                message = WDMSG.getFormattedMessage(encodedStrings[0]) + encodedStrings[1] + message;
                break;
        }
        if (WDAppelContexte.getContexte() == null) {
            if (fenetreException == null) {
                fenetreException = new IncidentReportWindow();
            }
            // The window receives a title, true, the message, the summary followed by the detail,
            // and the stack text.
            fenetreException.ouvre(1, new WDObjet[] {
                    new WDChaine(WDMSG.getFormattedMessageD(encodedStrings[3])),
                    new WDBooleen(true),
                    new WDChaine(message),
                    new WDChaine(summary + encodedStrings[1] + detail),
                    new WDChaine(stackTrace)
            });
            return;
        }
        // With an error file set, the report is written there and the application ends
        if ((WDAppelContexte.getContexte().getProjetEnCours() != null) &&
                (WDAppelContexte.getContexte().getProjetEnCours().getFichierErrWL() != null)) {
            try {
                // Only msg is written, in the platform default charset; any failure while writing
                // or ending is swallowed, and the method returns without showing a window.
                FileOutputStream fw = new FileOutputStream(WDAppelContexte.getContexte().getProjetEnCours()
                        .getFichierErrWL());
                fw.write(msg.getBytes());
                fw.close();
                WDContexte contexte = WDAppelContexte.getContexte();
                if (contexte != null) {
                    contexte.terminerApplication();
                } else {
                    System.exit(0);
                }
            } catch (Exception e) {
            }
            return;
        }

        String projectTitle = "";
        WDProjet projet = WDAppelContexte.getContexte().getProjetEnCours();
        if (projet != null) {
            projectTitle = projet.getNom() + encodedStrings[2] +
                    WDMSG.getFormattedMessageD(encodedStrings[3]);
        }

        if (m_fenetreEnCours != null) {
            m_fenetreEnCours.afficherSablier();
            if (m_fenetreEnCours.getGFI()) {
                m_fenetreEnCours.getGlassPane().activerGFI();
            }
        }

        if (fenetreException == null) {
            fenetreException = new IncidentReportWindow();
        }

        fenetreException.ouvre(1, new WDObjet[] {
                new WDChaine(projectTitle),
                new WDBooleen(true),
                new WDChaine(message),
                new WDChaine(summary + encodedStrings[1] + detail),
                new WDChaine(stackTrace)
        });
    }


    /**
     * Sets every shared field back to its empty state and records the call context's current
     * window; it needs a current call context.
     */
    public static void reset() {
        message = "";
        detail = "";
        line = 0;
        code = 0;
        method = "";
        functionName = null;
        fileName = "";
        className = "";
        m_fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
    }

    private static String[] encodedStrings = {xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

    private static char[] toXorChars(String s) {
        char[] result = s.toCharArray();
        if (result.length < 2) {
            result[0] ^= 14;
        }
        return result;
    }

    // Decodes an obfuscated string with a repeating five-key XOR.
    private static String xorDecode(char[] array) {
        for (int i = 0; i < (array.length); i++) {
            switch (i % 5) {
                case 0:
                    array[i] ^= 95;
                    break;
                case 1:
                    array[i] ^= 120;
                    break;
                case 2:
                    array[i] ^= 88;
                    break;
                case 3:
                    array[i] ^= 101;
                    break;
                default:
                    array[i] ^= 14;
            }
        }
        return new String(array).intern();
    }
}
