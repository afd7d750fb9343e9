/*
 * Runs a predefined action chosen by an integer code with an array of WDObjet arguments, and
 * returns whether it was handled. executeActionPredefinie is the single entry point. It handles
 * the simple codes inline and passes groups of codes to private helpers for window, edit,
 * file-browse, command and quit actions, and codes 20, 21 and 29 to ReflectiveActionDispatcher.
 * The window, edit and file-browse helpers read the current window from the call context and
 * return false when there is none. checkArgumentCount is protected static so the dispatcher
 * subclass can reuse it, and error texts come from ENCODED_TEXTS, which is built during class
 * initialization.
 */
package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.database.sql.HFBrowseManager;
import fr.pcsoft.wdjava.ui.champs.bouton.BoutonDelai;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowMode;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreControl;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.dialogue.AbstractDialogManager;

public class WDActionPredefinie implements PredefinedActionCodes {
    // Encoded message texts, decoded at class load
    private static final String[] ENCODED_TEXTS = {
        decodeChars(toKeyedChars("")),
        decodeChars(toKeyedChars("")),
    };

    /**
     * Case labels match the PredefinedActionCodes values in decimal, for example 27 is
     * ACTION_CAPTURE_ECRAN and 36 is ACTION_FERMER_AVEC_VALEUR.
     */
    public static boolean executeActionPredefinie(int codeAction, WDObjet[] params) {
        switch (codeAction) {
            case 0:
                return true;
            case 1:
            case 6:
            case 7:
            case 8:
            case 27:
            case 35:
            case 36:
                return executeWindowAction(codeAction, params);
            case 2:
                return confirmAndQuit(params);
            case 3:
                // The count check runs before params[0] is read.
                checkArgumentCount(1, params);
                FenetreControl.ouvrirFenetre(params[0], WindowMode.MODALE, null);
                return true;
            case 9:
            case 10:
            case 11:
                return executeEditAction(codeAction, params);
            case 15:
                checkArgumentCount(1, params);
                // Only a BoutonDelai argument triggers appelPCode(18). Any other object is
                // accepted and the action still reports success.
                if (!(params[0] instanceof BoutonDelai)) {
                    return true;
                }
                ((BaseChamp) params[0]).appelPCode(18);
                return true;
            case 16:
            case 17:
            case 18:
            case 19:
                return executeFileBrowseAction(codeAction, params);
            case 20:
            case 21:
            case 29:
                return ReflectiveActionDispatcher.dispatch(codeAction, params);
            case 28:
                return executeCommand(params);
            case 31:
                FenetreControl fenetreControl = (FenetreControl) WDAppelContexte.getContexte().getFenetreCourante();
                // Unlike the window helpers, which return false, this case treats a missing
                // current window as a successful no-op.
                if (fenetreControl == null) {
                    return true;
                }
                fenetreControl.raz(true);
                return true;
            case 33:
                checkArgumentCount(1, params);
                // The text of params[0] is shown with an empty array of extra button labels.
                AbstractDialogManager.getInstance().showMessage(0, params[0].getString(), new String[0], 0);
                return true;
            case 34:
                // Code 34 succeeds without doing anything.
                return true;
            case 1000:
            case 1001:
                checkArgumentCount(1, params);
                // params[0] is the procedure to call, and the remaining entries become its
                // arguments. For example, 3 params give a 2-element array holding params[1] and
                // params[2]. Codes 1000 and 1001 take the same path.
                WDObjet[] procedureArgs = new WDObjet[params.length - 1];
                System.arraycopy(params, 1, procedureArgs, 0, procedureArgs.length);
                WDCallback.invoke(params[0], procedureArgs);
                return true;
            default:
                // The unknown code is inserted into the error message as a string.
                WDErreurManager.raiseError(MessageFormatter.format(ENCODED_TEXTS[0], String.valueOf(codeAction)));
                return false;
        }
    }

    private static boolean executeEditAction(int codeAction, WDObjet[] params) {
        FenetreControl fenetreControl = (FenetreControl) WDAppelContexte.getContexte().getFenetreCourante();
        if (fenetreControl == null) {
            return false;
        }
        // Copy, cut and paste act on the field named by getChampPrecedent, not on the window
        // itself.
        String champPrecedent = fenetreControl.getChampPrecedent();
        if (champPrecedent == null) {
            return false;
        }
        WDObjet field = WDIndirection.get2(champPrecedent, 4);
        // A null result or a non-field object returns false, so the casts below only see objects
        // whose isChamp returns true.
        if (field == null || !field.isChamp()) {
            return false;
        }
        switch (codeAction) {
            case 9:
                ((BaseChamp) field).copier();
                return true;
            case 10:
                ((BaseChamp) field).couper();
                return true;
            case 11:
                ((BaseChamp) field).coller();
                return true;
            default:
                return false;
        }
    }

    private static boolean executeFileBrowseAction(int codeAction, WDObjet[] params) {
        FenetreControl fenetreControl = (FenetreControl) WDAppelContexte.getContexte().getFenetreCourante();
        if (fenetreControl != null) {
            // The code, still in the range 16 to 19, goes to the browse manager together with the
            // file and item the window is browsing.
            return WDAppelContexte.findContextOf(HFBrowseManager.class).executeBrowseAction(codeAction, fenetreControl.getFichierParcouru(), fenetreControl.getRubriqueParcourue());
        }
        return false;
    }

    private static boolean confirmAndQuit(WDObjet[] params) {
        checkArgumentCount(2, params);
        // If params[0] is false the application ends without asking. If it is true, params[1] is
        // shown and the application ends only when the answer is non-zero; an answer of 0 leaves
        // it running and returns false.
        if (!params[0].getBoolean() || AbstractDialogManager.getInstance().showMessage(2, params[1].getString(), new String[0], 1) != 0) {
            WDProjet.getInstance().terminerApplication();
            return true;
        }
        return false;
    }

    private static boolean executeCommand(WDObjet[] params) {
        checkArgumentCount(3, params);
        try {
            // The command line is params[0], a space, then params[1], passed with null for the
            // last two arguments.
            Process process = Runtime.getRuntime().process(params[0].getString() + " " + params[1].getString(), null, null);
            try {
                // When params[2] is false the method returns at once; when it is true it blocks
                // until the process ends.
                if (!params[2].getBoolean()) {
                    return true;
                }
                process.waitFor();
                return true;
            } catch (Exception e) {
                // Rethrowing hands any failure to the outer catch, so every exception ends as a
                // false result.
                throw e;
            }
        } catch (Exception exception) {
            return false;
        }
    }

    private static boolean executeWindowAction(int codeAction, WDObjet[] params) {
        FenetreControl fenetreControl = (FenetreControl) WDAppelContexte.getContexte().getFenetreCourante();
        // This is the only path that returns false. Any code that reaches the switch returns true,
        // even one with no matching case.
        if (fenetreControl == null) {
            return false;
        }
        switch (codeAction) {
            case 1:
                fenetreControl.ferme(true, true, null);
                break;
            case 6:
                fenetreControl.maximise();
                break;
            case 7:
                fenetreControl.iconise();
                break;
            case 8:
                fenetreControl.restaure();
                break;
            case 27:
                fenetreControl.captureEcran();
                break;
            case 35:
                // Toggles the window: a window that is not maximized gets maximized, otherwise it
                // is restored.
                if (!fenetreControl.isMaximisee()) {
                    fenetreControl.maximise();
                    break;
                } else {
                    fenetreControl.restaure();
                    break;
                }
            case 36:
                // The return value is optional. Without an argument, code 36 simply closes the
                // window like code 1.
                if (params != null && params.length > 0) {
                    fenetreControl.setValeurRenvoyee(params[0]);
                }
                fenetreControl.ferme(true, true, null);
                break;
        }
        return true;
    }

    protected static void checkArgumentCount(int minCount, WDObjet[] params) {
        // A null array counts as zero arguments.
        int length = params != null ? params.length : 0;
        if (length < minCount) {
            // For example, minCount 2 with a single argument formats the message with "2" and "1".
            WDErreurManager.raiseError(MessageFormatter.format(ENCODED_TEXTS[1], String.valueOf(minCount), String.valueOf(length)));
        }
    }

    // First decoding step: single-character strings are xored with a fixed key
    private static char[] toKeyedChars(String str) {
        char[] charArray = str.toCharArray();
        return charArray.length < 2 ? new char[]{(char) (charArray[0] ^ 'B')} : charArray;
    }

    // Second decoding step: xor each character with a key cycling over five values
    private static String decodeChars(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; i < length; i++) {
            char c = 'B';
            // The key depends on the position modulo 5, and position 4 keeps the default 'B'. For
            // example, index 7 gives 7 % 5 = 2 and uses 'r'.
            switch (i % 5) {
                case 0:
                    c = 'R';
                    break;
                case 1:
                    c = 'Y';
                    break;
                case 2:
                    c = 'r';
                    break;
                case 3:
                    c = 'Z';
                    break;
            }
            // The caller's array is changed in place before the String is built from it.
            cArr[i] = (char) (cArr[i] ^ c);
        }
        return new String(cArr).intern();
    }
}
