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

    public static boolean executeActionPredefinie(int i, WDObjet[] wDObjetArr) {
        switch (i) {
            case 0:
                return true;
            case 1:
            case 6:
            case 7:
            case 8:
            case 27:
            case 35:
            case 36:
                return executeWindowAction(i, wDObjetArr);
            case 2:
                return confirmAndQuit(wDObjetArr);
            case 3:
                checkArgumentCount(1, wDObjetArr);
                FenetreControl.ouvrirFenetre(wDObjetArr[0], WindowMode.MODALE, null);
                return true;
            case 9:
            case 10:
            case 11:
                return executeEditAction(i, wDObjetArr);
            case 15:
                checkArgumentCount(1, wDObjetArr);
                if (!(wDObjetArr[0] instanceof BoutonDelai)) {
                    return true;
                }
                ((BaseChamp) wDObjetArr[0]).appelPCode(18);
                return true;
            case 16:
            case 17:
            case 18:
            case 19:
                return executeFileBrowseAction(i, wDObjetArr);
            case 20:
            case 21:
            case 29:
                return ReflectiveActionDispatcher.dispatch(i, wDObjetArr);
            case 28:
                return executeCommand(wDObjetArr);
            case 31:
                FenetreControl fenetreControl = (FenetreControl) WDAppelContexte.getContexte().getFenetreCourante();
                if (fenetreControl == null) {
                    return true;
                }
                fenetreControl.raz(true);
                return true;
            case 33:
                checkArgumentCount(1, wDObjetArr);
                AbstractDialogManager.getInstance().showMessage(0, wDObjetArr[0].getString(), new String[0], 0);
                return true;
            case 34:
                return true;
            case 1000:
            case 1001:
                checkArgumentCount(1, wDObjetArr);
                WDObjet[] objArr = new WDObjet[wDObjetArr.length - 1];
                System.arraycopy(wDObjetArr, 1, objArr, 0, objArr.length);
                WDCallback.invoke(wDObjetArr[0], objArr);
                return true;
            default:
                WDErreurManager.raiseError(MessageFormatter.format(ENCODED_TEXTS[0], String.valueOf(i)));
                return false;
        }
    }

    private static boolean executeEditAction(int i, WDObjet[] wDObjetArr) {
        FenetreControl fenetreControl = (FenetreControl) WDAppelContexte.getContexte().getFenetreCourante();
        if (fenetreControl == null) {
            return false;
        }
        String champPrecedent = fenetreControl.getChampPrecedent();
        if (champPrecedent == null) {
            return false;
        }
        WDObjet wDObjet = WDIndirection.get2(champPrecedent, 4);
        if (wDObjet == null || !wDObjet.isChamp()) {
            return false;
        }
        switch (i) {
            case 9:
                ((BaseChamp) wDObjet).copier();
                return true;
            case 10:
                ((BaseChamp) wDObjet).couper();
                return true;
            case 11:
                ((BaseChamp) wDObjet).coller();
                return true;
            default:
                return false;
        }
    }

    private static boolean executeFileBrowseAction(int i, WDObjet[] wDObjetArr) {
        FenetreControl fenetreControl = (FenetreControl) WDAppelContexte.getContexte().getFenetreCourante();
        if (fenetreControl != null) {
            return WDAppelContexte.findContextOf(HFBrowseManager.class).executeBrowseAction(i, fenetreControl.getFichierParcouru(), fenetreControl.getRubriqueParcourue());
        }
        return false;
    }

    private static boolean confirmAndQuit(WDObjet[] wDObjetArr) {
        checkArgumentCount(2, wDObjetArr);
        if (!wDObjetArr[0].getBoolean() || AbstractDialogManager.getInstance().showMessage(2, wDObjetArr[1].getString(), new String[0], 1) != 0) {
            WDProjet.getInstance().terminerApplication();
            return true;
        }
        return false;
    }

    private static boolean executeCommand(WDObjet[] wDObjetArr) {
        checkArgumentCount(3, wDObjetArr);
        try {
            Process exec = Runtime.getRuntime().exec(wDObjetArr[0].getString() + " " + wDObjetArr[1].getString(), null, null);
            try {
                if (!wDObjetArr[2].getBoolean()) {
                    return true;
                }
                exec.waitFor();
                return true;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception unused) {
            return false;
        }
    }

    private static boolean executeWindowAction(int i, WDObjet[] wDObjetArr) {
        FenetreControl fenetreControl = (FenetreControl) WDAppelContexte.getContexte().getFenetreCourante();
        if (fenetreControl == null) {
            return false;
        }
        switch (i) {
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
                if (!fenetreControl.isMaximisee()) {
                    fenetreControl.maximise();
                    break;
                } else {
                    fenetreControl.restaure();
                    break;
                }
            case 36:
                if (wDObjetArr != null && wDObjetArr.length > 0) {
                    fenetreControl.setValeurRenvoyee(wDObjetArr[0]);
                }
                fenetreControl.ferme(true, true, null);
                break;
        }
        return true;
    }

    protected static void checkArgumentCount(int i, WDObjet[] wDObjetArr) {
        int length = wDObjetArr != null ? wDObjetArr.length : 0;
        if (length < i) {
            WDErreurManager.raiseError(MessageFormatter.format(ENCODED_TEXTS[1], String.valueOf(i), String.valueOf(length)));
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
            cArr[i] = (char) (cArr[i] ^ c);
        }
        return new String(cArr).intern();
    }
}
