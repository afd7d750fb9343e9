/*
 * Picks and holds one process-wide dialog implementation and gives callers mode-based entry points
 * for message boxes, button lists and window titles. getInstance builds the implementation once.
 * It uses ConsoleDialogue when headless, otherwise it loads the class named by implClassName by
 * reflection. showInternal converts the caller's callback, appends any list lines to the message
 * and asks showCustom first. Only when showCustom returns RETURN_CLOSED does it fall back to the
 * mode's standard abstract method (showInfo, askYesNo, and so on). It then folds the button value
 * into a small result code. showList normalises labels and indexes before handing off to the
 * abstract showListInternal.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.erreur.report.DefaultErrorInfoMap;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ui.champs.fenetre.IFenetre;
import fr.pcsoft.wdjava.ui.utils.SwingUtil;

import java.io.File;

public abstract class DialogueManager
{
    public static final int BUTTON_OK                                   = 0;
    public static final int BUTTON_OK_CANCEL                            = 1;
    public static final int BUTTON_ABORT_RETRY_IGNORE                   = 2;
    public static final int BUTTON_YES_NO                               = 4;
    public static final int FLAG_NONE                                   = 0;
    /**
     * MODE_DEFAULT is a compile-time constant of 1, so this forward reference is allowed and gives
     * 32; FLAG_WARNING is 48 and FLAG_INFO is 64.
     */
    public static final int FLAG_MODAL                                  = DialogueManager.MODE_DEFAULT << 5;
    public static final int FLAG_WARNING                                = (DialogueManager.MODE_DEFAULT << 5) + 16;
    public static final int FLAG_INFO                                   = (DialogueManager.MODE_DEFAULT << 6);
    // Les modes d'affichage
    public static final int MODE_INFO                                   = 0;
    /**
     * Treated exactly like MODE_INFO by showInternal, and passed to showCustom as MODE_INFO.
     */
    public static final int MODE_INFO_ALT                               = 1111;
    public static final int MODE_WARNING                                = 1;
    public static final int MODE_YES_NO                                 = 2;
    public static final int MODE_YES_NO_CANCEL                          = 3;
    public static final int MODE_ERROR                                  = 4;
    public static final int MODE_OK_CANCEL                              = 5;
    /**
     * RETURN_CLOSED and RETURN_DEFAULT share the value 65536. showInternal reads it as "the custom
     * dialog was not shown, use the standard one".
     */
    public static final int RETURN_CLOSED                               = 65536;
    public static final int RETURN_DEFAULT                              = 65536;
    public final static String APP_TITLE_KEY                            = PlatformInfo.getOsType() == ApplicationPlatform.ANDROID ? DialogueManager
            .decryptValue(DialogueManager.convertToCharArray(""))
            : DialogueManager.decryptValue(DialogueManager.convertToCharArray(""));
    /**
     * Used by WDOptionDialog.showWindowDialog both as the project window to open and as the name
     * that stops that window from being reopened from inside itself.
     */
    public final static String WINDOW_NAME_KEY                          = PlatformInfo.getOsType() == ApplicationPlatform.ANDROID ? DialogueManager
            .decryptValue(DialogueManager.convertToCharArray(""))
            : DialogueManager.decryptValue(DialogueManager.convertToCharArray(""));
    /**
     * Joins button labels into one string in WDOptionDialog.showWindowDialog.
     */
    public static final char SEPARATOR_CHAR                             = (char) 8;
    /**
     * Public and non-final, so it can be reassigned, but only a change made before the first
     * getInstance call has any effect.
     */
    public static String implClassName                                  = DialogueManager
            .decryptValue(DialogueManager
                    .convertToCharArray(""));
    protected static DialogueManager instance                           = null;
    /**
     * Index 0 and 1 are message keys for the two default button labels in showList. Index 2 is the
     * log text used when loading implClassName fails.
     */
    private static final String[] labels                                = { //
            DialogueManager.decryptValue(DialogueManager
                    .convertToCharArray("")), //
            DialogueManager.decryptValue(DialogueManager
                    .convertToCharArray("")),//
            DialogueManager.decryptValue(DialogueManager
                    .convertToCharArray("")) };

    /**
     * Synchronized so concurrent first calls cannot build two instances. Once instance is set, it
     * is returned unchanged, even if implClassName or the headless state changes later.
     */
    public static synchronized DialogueManager getInstance()
    {
        if (instance == null)
        {
            if (SwingUtil.isHeadless())
            {
                instance = new ConsoleDialogue();
            }
            else
            {
                try
                {
                    // Needs a public no-argument constructor and a subclass of DialogueManager.
                    // Any exception, including a failed cast, leads to the console fallback below.
                    instance = (DialogueManager) Class.forName(implClassName).newInstance();
                }
                catch (Exception e)
                {
                    DebugAssert.logError(labels[2], e);
                    instance = new ConsoleDialogue();

                }
            }
        }
        return instance;
    }

    protected static final int MODE_DEFAULT                             = 1;

    /**
     * With MODE_DEFAULT at 1, OPTION_1 to OPTION_7 are simply 1 to 7. showInternal compares
     * showCustom results against OPTION_1, OPTION_6 and OPTION_7.
     */
    public static final int OPTION_1                                    = DialogueManager.MODE_DEFAULT;
    public static final int OPTION_2                                    = DialogueManager.MODE_DEFAULT << 1;
    public static final int OPTION_3                                    = OPTION_2 + OPTION_1;
    public static final int OPTION_4                                    = DialogueManager.MODE_DEFAULT << 2;
    public static final int OPTION_5                                    = OPTION_4 + OPTION_1;
    public static final int OPTION_6                                    = OPTION_4 + OPTION_2;
    public static final int OPTION_7                                    = OPTION_6 + OPTION_1;
    /**
     * showList maps a type equal to TYPE_INFO_KEY to FLAG_MODAL and one equal to TYPE_DEFAULT_KEY
     * to FLAG_WARNING.
     */
    public static final String TYPE_INFO_KEY                            = DialogueManager.decryptValue(DialogueManager.convertToCharArray(""));
    public static final String TYPE_DEFAULT_KEY                         = DialogueManager.decryptValue(DialogueManager.convertToCharArray(""));
    public static final String TYPE_ERROR_KEY                           = DialogueManager.decryptValue(DialogueManager.convertToCharArray(""));

    /**
     * Modal call whose result is the code computed by showInternal.
     */
    public final int showWithCallback(int modeAffichage, String message, String[] avecListe, int avecTexte,
            ParcoursCallback callbackPerso) {
        return showInternal(modeAffichage, message, avecListe, avecTexte, callbackPerso, true);
    }

    /**
     * Modal call without a callback.
     */
    public final int show(int modeAffichage, String message, String[] avecListe, int avecTexte) {
        return showInternal(modeAffichage, message, avecListe, avecTexte, null, true);
    }

    /**
     * Non-modal call. Any result showInternal computes is discarded, so answers reach the caller
     * only through the callback.
     */
    public final void showAsync(int modeAffichage, String message, String[] avecListe, int avecTexte, ParcoursCallback callbackPerso) {
        showInternal(modeAffichage, message, avecListe, avecTexte, callbackPerso, false);
    }

    private int showInternal(int modeAffichage, String message, String[] avecListe, int avecTexte, ParcoursCallback callbackPerso, boolean p_bAfficherModal) {
        WDCallback callbackPersoConverti = null;
        // A callback whose string form is empty is treated as absent, so the dialog runs with a
        // null WDCallback.
        if (callbackPerso != null && !StringComparator.isEmpty(callbackPerso.toString())) {
            // 0 pour les modes sans choix (information, avertissement, erreur), 1 sinon.
            int nbParametres = 1;
            if (modeAffichage == DialogueManager.MODE_INFO
                    || modeAffichage == DialogueManager.MODE_ERROR || modeAffichage == DialogueManager.MODE_WARNING) {
                nbParametres = 0;
            }
            // The parameter count tells the converted callback whether it receives the chosen
            // answer: 0 for info, warning and error, 1 for the modes with a choice.
            callbackPersoConverti = WDCallback.creer(callbackPerso, nbParametres, true);
        }
        // Les lignes de la liste sont ajoutées à la suite du message.
        if (avecListe != null && avecListe.length > 0) {
            // For example, message "A" with list {"x","y"} becomes "A\nx\ny". A null or empty list
            // leaves the message unchanged.
            message+="\n"+StringComparator.join(avecListe,"\n");
        }
        int result;
        switch (modeAffichage) {
        case MODE_INFO:
        case MODE_INFO_ALT: {
            if (showCustom(DialogueManager.MODE_INFO, message,
                    1, null, callbackPersoConverti, p_bAfficherModal) == DialogueManager.RETURN_CLOSED) {
                showInfo(message, callbackPersoConverti, p_bAfficherModal);
            }
            // Info always yields 1, whether the custom or the standard dialog was shown.
            result = 1;
            break;
        }
        case MODE_WARNING: {
            if (showCustom(DialogueManager.MODE_WARNING, message,
                    1, null, callbackPersoConverti, p_bAfficherModal) == DialogueManager.RETURN_CLOSED) {
                showWarning(message, callbackPersoConverti, p_bAfficherModal);
            }
            result = 1;
            break;
        }
        case MODE_YES_NO: {
            // Swaps 0 and 1 and sends every other value to 0. The remapped value goes to askYesNo
            // unchanged, but showCustom receives it plus one. For example, caller 0 becomes 1, and
            // showCustom receives 2.
            switch (avecTexte) {
            case 0:
                avecTexte = 1;
                break;
            case 1:
                avecTexte = 0;
                break;
            default:
                avecTexte = 0;
                break;
            }
            switch (showCustom(DialogueManager.MODE_YES_NO, message,
                    avecTexte + 1, null, callbackPersoConverti, p_bAfficherModal)) {
            // Custom dialog value 6 means yes and gives 1. RETURN_CLOSED defers to askYesNo. Any
            // other value gives 0.
            case OPTION_6: {
                result = 1;
                break;
            }
            case RETURN_CLOSED: {
                result = askYesNo(message, avecTexte, callbackPersoConverti, p_bAfficherModal);
                break;
            }
            default: {
                result = 0;
                break;
            }
            }
            break;
        }
        case MODE_YES_NO_CANCEL: {
            // Like yes/no, but 2 is kept, so showCustom receives 1, 2 or 3. For example, caller 2
            // stays 2 and showCustom receives 3.
            switch (avecTexte) {
            case 0:
                avecTexte = 1;
                break;
            case 1:
                avecTexte = 0;
                break;
            case 2:
                avecTexte = 2;
                break;
            default:
                avecTexte = 0;
                break;
            }
            switch (showCustom(DialogueManager.MODE_YES_NO_CANCEL, message,
                    avecTexte + 1, null, callbackPersoConverti, p_bAfficherModal)) {
            // 6 gives 1 and 7 gives 0. RETURN_CLOSED falls back to askYesNoCancel. Anything else
            // gives 2.
            case OPTION_6: {
                result = 1;
                break;
            }
            case OPTION_7: {
                result = 0;
                break;
            }
            case RETURN_CLOSED: {
                result = askYesNoCancel(message, avecTexte, callbackPersoConverti, p_bAfficherModal);
                break;
            }
            default: {
                result = 2;
                break;
            }
            }
            break;
        }
        case MODE_ERROR: {
            if (showCustom(DialogueManager.MODE_ERROR, message,
                    1, null, callbackPersoConverti, p_bAfficherModal) == DialogueManager.RETURN_CLOSED) {
                showError(message, callbackPersoConverti, p_bAfficherModal);
            }
            result = 1;
            break;
        }
        case MODE_OK_CANCEL: {
            // Same remapping as yes/no: 0 becomes 1, and 1 and every other value become 0, so
            // showCustom receives 2 or 1.
            switch (avecTexte) {
            case 0:
                avecTexte = 1;
                break;
            case 1:
                avecTexte = 0;
                break;
            default:
                avecTexte = 0;
                break;
            }
            switch (showCustom(DialogueManager.MODE_OK_CANCEL, message,
                    avecTexte + 1, null, callbackPersoConverti, p_bAfficherModal)) {
            // Custom value 1 means OK and gives 1. The standard fallback's boolean becomes 1 or 0.
            // Any other value gives 0.
            case OPTION_1: {result = 1; break;}
            case RETURN_CLOSED: {
                result = askOkCancel(message, avecTexte, callbackPersoConverti, p_bAfficherModal) ? 1 : 0;
                break;
            }
            default: {result = 0; break;}
            }
            break;
        }
        // -1 si le mode d'affichage est inconnu.
        default: result = -1; break;
        }
        return result;
    }

    protected abstract int askYesNoCancel(String message, int avecTexte, WDCallback callbackPerso, boolean afficherModal);
    protected abstract void showWarning(String message, WDCallback callbackPerso, boolean afficherModal);
    public abstract void showErrorInfo(DefaultErrorInfoMap info);
    protected abstract void showError(String message, WDCallback callbackPerso, boolean afficherModal);
    public abstract int askYesNo(String message, int avecTexte, WDCallback callbackPerso, boolean afficherModal);
    public abstract boolean askOkCancel(String message, int avecTexte, WDCallback callbackPerso, boolean afficherModal);
    public abstract void showInfo(String message, WDCallback callbackPerso, boolean afficherModal);
    /**
     * Affiche la boite de dialogue du mode donné. Si le résultat vaut {@link #RETURN_CLOSED},
     * l'affichage standard du mode est utilisé.
     */
    protected abstract int showCustom(int modeAffichage, String message, int avecTexte, IFenetre fenetre, WDCallback callbackPerso, boolean p_bAfficherModal);
    /**
     * Affiche une boite de dialogue avec une liste de boutons.
     *
     * @param label
     *            Libellé ou collection des libellés des boutons. Si null, deux boutons standard
     *            sont affichés.
     * @param avecTexte
     *            Index de la réponse par défaut, ramené dans les limites de la liste.
     * @param avecTimer
     *            Index ramené au dernier élément s'il est hors des limites de la liste.
     * @param type
     *            Type de la boite de dialogue
     * @return Le résultat de {@link #showListInternal}.
     */
    public final int showList(String p_sMsgTitre, WDObjet p_wdObjetDefaut,  WDObjet label, int avecTexte, int avecTimer,
            String type) {
        // Builds the labels as follows. A null label gives two default labels. An empty collection
        // gives one default label. A non-empty collection gives one label per element, taken by
        // index from 0. Any other object gives its string as the only label.
        int l_nbElt = 0;
        String[] libelles = null;
        // Sans libellés, deux boutons standard sont affichés.
        if (label == null) {
            l_nbElt = 2;
            libelles = new String[] { MessageBuilder.getMessage(labels[0], new String[0]),
                    MessageBuilder.getMessage(labels[1], new String[0]) };
        } else {
            final IWDCollection l_rubList = label.checkType(IWDCollection.class);
            if (l_rubList != null) {
                l_nbElt = (int) l_rubList.getNbElementTotal();
                if (l_nbElt == 0) {
                    l_nbElt = 1;
                    libelles = new String[] { MessageBuilder.getMessage(labels[0], new String[0]) };
                } else {
                    libelles = new String[l_nbElt];
                    for (int i = 0; i < l_nbElt; i++) {
                        libelles[i] = l_rubList.getElementByIndice(i).getString();
                    }
                }
            } else {
                l_nbElt = 1;
                libelles = new String[] { label.getString() };
            }
        }
        // On vérifie si l'élément par défaut est correct
        if (avecTexte < 0 || avecTexte >= l_nbElt) {
            // Clamps the default index to the label range. For example, with 3 labels, -1 becomes
            // 0 and 5 becomes 2.
            avecTexte = avecTexte < 0 ? 0 : l_nbElt - 1;
        }
        if (avecTimer < 0 || avecTimer >= l_nbElt) {
            // Unlike avecTexte, any out-of-range value, including a negative one, goes to the last
            // label. With 3 labels, -1 becomes 2.
            avecTimer = l_nbElt - 1;
        }
        // Button flags are 1-based positions. For example, 3 labels give {1,2,3}.
        int[] flags = new int[l_nbElt];
        for (int i = 0; i < l_nbElt; i++)
            flags[i] = i + 1;
        // Icône selon le type de la boite de dialogue
        int typeStandard = 0;
        // type must not be null, since equals is called on it. Unmatched types leave the icon
        // value at 0.
        if(type.equals(TYPE_INFO_KEY)) {
            typeStandard = FLAG_MODAL;
        }else if(type.equals(TYPE_DEFAULT_KEY)) {
            typeStandard = FLAG_WARNING;
        }else if(type.equals(TYPE_DEFAULT_KEY)) {
            typeStandard = FLAG_WARNING;
        }
        // The last two arguments, p_iCible and p_iSelection, are always 0 from this entry point.
        return showListInternal(p_sMsgTitre,p_wdObjetDefaut, libelles, flags, avecTexte,
                avecTimer, typeStandard, type, 0,0);
    }

    /**
     * Affiche la boite de dialogue de type Liste.
     *
     * @param message
     *            Le message à afficher.
     * @param value
     *            Valeur transmise avec le message.
     * @param itemsButton
     *            Libellés des boutons de la boite de dialogue.
     * @param itemsFlags
     *            Tableau des flags des boutons
     * @param defaultItem
     *            Index de la réponse par défaut.
     * @param cancelItem
     *            Second index de bouton.
     * @param iconType
     *            Type d'icône de la boite de dialogue.
     * @param type
     *            Type de la boite de dialogue.
     * @return Index du bouton choisi.
     */
    public abstract int showListInternal(String message, WDObjet value, String[] itemsButton, int[] itemsFlags, int defaultItem, int cancelItem, int iconType, String type, int p_iCible,int p_iSelection);


    public abstract void showListAsync(String p_sTitre, WDObjet p_wdObjetDefaut, String[] itemsButton, int[] itemsFlags, int defaultItem, int cancelItem, int iconType,
     String type, int p_iCible, int p_iSelection, WDCallback callback);

    public abstract int getButtonCount(String[] boutons);
    public abstract String buildMessage(DialogFactory factory, String message, String action, String defautl, String p_sErreurId, String p_sMessageId, int row);
    public abstract String buildMessageAlt(DialogFactory factory, String message, String action, String defautl, String p_sErreurId, String p_sMessageId, int row);
    public abstract String buildSimpleMessage(DialogFactory factory, String message, String action, String defautl, String code);
    public abstract WDDate formatDate(WDDate date, String variable);
    public abstract WDHeure formatTime(WDHeure date, boolean variable, String format);
    public abstract int transferFile(DialogFactory factory, File source, File dest);
    public abstract WDObjet getFieldValue(String key, WDObjet type);
    public abstract void setCaption(String iKey, String key, String title);
    public abstract void setDuration(String key, int tempsMS);
    public abstract boolean hasButton(int conteneurFenetre, String argument);
    /**
     * An application-wide dialog title wins. Otherwise, off Android, the title of a created window
     * is used. A null window, a window not yet created, or Android gives "".
     */
    public String getWindowTitle(IFenetre p_fenetre)
    {
        String result = Application.getInstance().getDialogTitle();
        if (result == null)
        {
            if (PlatformInfo.getOsType() != ApplicationPlatform.ANDROID && p_fenetre != null && p_fenetre.isFenetreCree())
            {
                result = p_fenetre.getTitreFenetre();
            }
            else
            {
                result = "";
            }
        }
        return result;
    }

    /**
     * Takes the string's characters and, for a single-character string, XORs that character with
     * 0x16 before decryptValue runs.
     */
    private static char[] convertToCharArray(String value) {
        char[] result = value.toCharArray();
        if (result.length < 2) {
            result[0] ^= 0x16;
        }
        return result;
    }
    
    /**
     * XORs each char in place with one of five fixed values chosen by index modulo 5, and mutates
     * the passed array. For example, index 7 gives 7 % 5 = 2, so it uses 78. The result is
     * interned, so equal results share one String instance.
     */
    private static String decryptValue(char[] value) {
        char KEY = 0;
        for (int i = 0, len = value.length; i < len; i++) {
            switch (i % 5) {
            case 0: char key5Code = 12;KEY = key5Code;break;
            case 1:	KEY = 103;	break;
            case 2:	KEY = 78;	break;
            case 3:	KEY = 76;	break;
            default:KEY = 22;
            }
            value[i] = (char) (value[i] ^ KEY);
        }
        return (new String(value).intern());
    }

}
