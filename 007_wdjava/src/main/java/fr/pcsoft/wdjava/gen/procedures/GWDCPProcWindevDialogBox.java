/*
 * Configures and sizes a question dialog window, then gives focus to its default button. The entry
 * procedure sets the window title and copies the title into whichever candidate title fields
 * exist. It picks the message label control and finds the default button by walking the window's
 * controls. It then calls the helpers in a fixed order: buttons, icon, window size, button
 * centring. The helpers communicate only through the static fields, so the button helper must run
 * before resizing and centring, which read the button count and total button width it leaves
 * behind. Every procedure is bracketed by initExecProcGlobale and finExecProcGlobale, with the
 * closing call in a finally block.
 */
package fr.pcsoft.wdjava.gen.procedures;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.api.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

public class GWDCPProcWindevDialogBox           extends WDCollProc         {
/**
 * Sum of all button widths plus the 12-pixel gaps between them. It is rebuilt by
 * fWD_winDevQuestion_AfficherBoutons and read by the resize and centring procedures.
 */
public static WDObjet buttonAreaWidth = null ;
/**
 * Number of buttons, derived from the separator count in the button text list. It starts at 1
 * before any dialog is prepared.
 */
public static WDObjet buttonCount = null ;
/**
 * Name of the window being prepared; every helper resolves window-level properties and suffixed
 * control names through it.
 */
public static WDObjet windowName = null ;
/**
 * Ends up naming the last candidate title field that exists. If none exists it keeps the first
 * candidate, so the resize step's existence check on it then fails and it measures with the label
 * instead.
 */
public static WDObjet messageFieldName = null ;
/**
 * Keeps its previous value when no control matches during the walk in the entry procedure, so a
 * name found for one dialog can persist into the next.
 */
public static WDObjet defaultButtonName = null ;
/**
 * Control that displays the message text; it is measured, resized and repositioned by the layout
 * code.
 */
public static WDObjet messageLabelName = null ;
/**
 * Strings built once at class load; the code addresses them only by fixed index, so their order
 * must not change.
 */
private static final String[] DATA = { 
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
        decryptChars(decodeChars("")),
};

    static {
        // Runs the initializer once at class load so the shared fields already hold objects before
        // any procedure dereferences them.
        GWDCProcWindevDialogBox_Init();
    }

    /**
     * Replaces every shared field with a fresh object holding its default; calling it again resets
     * the state between dialogs.
     */
    public static void GWDCProcWindevDialogBox_Init           ()    {
    buttonAreaWidth =    new    WDEntier()    ;
    buttonAreaWidth.setValeur(0);
    buttonCount =    new    WDEntier()    ;
    buttonCount.setValeur(1);
    windowName =    new    WDChaine()    ;
    windowName.setValeur(DATA[20]);
    messageFieldName =    new    WDChaine()    ;
    messageFieldName.setValeur(DATA[18]);
    defaultButtonName =    new    WDChaine()    ;
    defaultButtonName.setValeur(DATA[19]);
    messageLabelName =    new    WDChaine()    ;
    messageLabelName.setValeur(DATA[17]);    }

    /**
     * The caller's defaultButton object may be changed to 1 by the button helper, and that updated
     * value is later used to choose the focus control.
     */
    public static  void fWD_winDevQuestionInit(
                    WDObjet dialogName,
                    WDObjet title,
                    WDObjet messageText,
                    WDObjet buttonTexts,
                    WDObjet returnValue,
                    WDObjet defaultButton,
                    WDObjet iconFlags,
                    WDObjet image,
                    WDObjet defaultDisplayValue    ) {
        // The finally block below always pairs this with finExecProcGlobale, even if a control
        // lookup throws midway.
        initExecProcGlobale(DATA[22]);
    WDObjet controlIndex = new WDEntier();
    WDObjet controlName = new WDChaine();
    try {
        // Must be set first because every helper resolves controls through windowName.
        windowName.setValeur(dialogName);
        // The second argument to WDIndirection.get is 1 wherever a window is addressed and 4
        // wherever a control is addressed throughout this class.
        WDIndirection.get(windowName.getString(), 1).setTitre(title.getString());
        messageFieldName.setValeur(DATA[18]);
        if (WDAPIDivers_Commun.champExiste(messageFieldName.getString()).getBoolean()) {
            WDIndirection.get(messageFieldName.getString(), 4).setValeur(title);
        }
        if (WDAPIDivers_Commun.champExiste(DATA[24]).getBoolean()) {
            messageFieldName.setValeur(DATA[24]);
            WDIndirection.get(messageFieldName.getString(), 4).setValeur(title);
        }
        if (WDAPIDivers_Commun.champExiste(DATA[21]).getBoolean()) {
            messageFieldName.setValeur(DATA[21]);
            WDIndirection.get(messageFieldName.getString(), 4).setValeur(title);
        }
        // The later candidate wins: DATA[23] if present, else DATA[25], else the default DATA[17].
        messageLabelName.setValeur(DATA[17]);
        if (WDAPIDivers_Commun.champExiste(DATA[25]).getBoolean()) {
            messageLabelName.setValeur(DATA[25]);
        }
        if (WDAPIDivers_Commun.champExiste(DATA[23]).getBoolean()) {
            messageLabelName.setValeur(DATA[23]);
        }
        // Enumeration starts at index 1 and stops when an empty name comes back. The first control
        // whose name starts with DATA[19] becomes the default button, and the loop breaks there.
        controlIndex.setValeur(1);
        // Parcourir les champs de la fenêtre pour trouver le bouton par défaut
        controlName.setValeur(WDAPIDivers_Commun.enumereChamp(windowName, controlIndex.getInt()));
        while (controlName.opDiff(""))         {
            if (controlName.opCommencePar(DATA[19]))            {
                defaultButtonName.setValeur(controlName);
                break;
            }
            controlIndex.opInc();
            controlName.setValeur(WDAPIDivers_Commun.enumereChamp(windowName, controlIndex.getInt()));
        }
        // Order matters: the buttons set buttonCount and buttonAreaWidth, resizing uses both, and
        // centring reads the window width only after it has been resized.
        fWD_winDevQuestion_AfficherBoutons(buttonTexts, defaultButton, defaultDisplayValue);
        // Afficher les images
        fWD_winDevQuestion_AfficherImage(iconFlags, image);
        // Mettre sa grandeur
        fWD_winDevQuestion_RedimensionnerFenetre(messageText);
        // Centrer les boutons
        fWD_winDevQuestion_CentrerBoutons();
        // Overwrites the button count that the button helper stored as the window's returned
        // value.
        WDIndirection.get(windowName.getString(), 1).setValeurRenvoyee(returnValue);
        // If the default button control is missing, focus goes to the button named DATA[2]
        // followed by the default index. For example, an index of 2 yields DATA[2] plus "2".
        if (WDAPIDivers_Commun.champExiste(defaultButtonName.getString()).getBoolean()) {
            WDAPIDivers_Commun.ecranPremier(defaultButtonName);
        }
        else {
            WDAPIDivers_Commun.ecranPremier(new    WDChaine(DATA[2]).opPlus(defaultButton));
        }
    }    finally {
        finExecProcGlobale();
}    }

    public static  void fWD_winDevQuestion_AfficherBoutons(
                    WDObjet buttonTexts,
                    WDObjet defaultButton,
                    WDObjet defaultDisplayValue    ) {
        initExecProcGlobale(DATA[15]);
    // Only defaultDisplayValue is cloned; defaultButton is not, so setting it to 1 below changes
    // the caller's object.
    defaultDisplayValue = defaultDisplayValue.getClone();
    WDObjet separator = new WDChaineA();
    WDObjet step = new WDEntier();
    WDObjet buttonIndex = new WDEntier();
    WDObjet buttonLabel = new WDChaine();
    WDObjet buttonName = new WDChaine();
    WDObjet displayText = new WDChaine();
    try {
        // Reset because the loop accumulates into it on every call.
        buttonAreaWidth.setValeur(0);
        // Button labels in buttonTexts are separated by the character with code 8.
        separator.setValeur(WDAPIChaine.caract(8));
        step.setValeur(1);
        // Trouver le nombre de boutons
        buttonCount.setValeur(WDAPIChaine.chaineOccurrence(buttonTexts, separator).opPlus(1).opDiv(step));
        // A positive display value with no valid default button makes button 1 the default.
        if (defaultDisplayValue.opSup(0) && defaultButton.opInfEgal(0)) {
            defaultButton.setValeur(1);
        }
        // Activer les boutons
        WDEntier buttonTotal = new WDEntier(buttonCount);
        buttonIndex.setValeur(1);
        while (buttonIndex.opInfEgal(buttonTotal)) {
            // Affecter les boutons
            buttonLabel.setValeur(WDAPIChaine.extraitChaine(buttonTexts, new WDEntier(1).opPlus(buttonIndex.opMoins(1).opMult(step)).getInt(), separator));
            buttonName.setValeur(new    WDChaine(DATA[2]).opPlus(buttonIndex));
            // Button 1 must already exist in the window; later buttons are cloned from the
            // DATA[16] template only when missing.
            if (buttonIndex.opSup(1) && !WDAPIDivers_Commun.champExiste(buttonName.getString()).getBoolean()) {
                WDAPIDivers.champClone(new WDChaine(DATA[16]), buttonName.getString());
            }
            // The tab order follows the button index.
            WDIndirection.get(buttonName.getString(), 4).setNumTab(buttonIndex.getInt());
            WDIndirection.get(buttonName.getString(), 4).setLibelle(buttonLabel.getString());
            // For the default button, DATA[13], the number and DATA[14] are appended only to the
            // text used for measuring; the label itself keeps the plain text.
            if (defaultDisplayValue.opSup(0) && buttonIndex.opEgal(defaultButton)) {
                displayText.setValeur(WDIndirection.get(buttonName.getString(), 4).getLibelle().opPlus(DATA[13]).opPlus(WDAPINum.numeriqueVersChaine(defaultDisplayValue, "")).opPlus(DATA[14]));
            }
            else {
                displayText.setValeur(WDIndirection.get(buttonName.getString(), 4).getLibelle());
            }
            // Width is max(80, text width + 24). For example, text 100 wide gives 124, while text
            // 40 wide gives 64, which is raised to 80.
            WDIndirection.get(buttonName.getString(), 4).setLargeur(WDAPINum.max(new    WDObjet[]{new    WDEntier(80), WDAPIDivers_Commun.texteLargeur(WDIndirection.get(buttonName.getString(), 4), displayText.getString(), 0).opPlus(24)}).getInt());
            buttonAreaWidth.setValeur(buttonAreaWidth.opPlus(WDIndirection.get(buttonName.getString(), 4).getLargeur()));
            buttonIndex.opInc();
        }
        WDIndirection.get(windowName.getString(), 1).setValeurRenvoyee(buttonCount);
        // Adds 12 pixels for each gap between buttons. For example, three 80-wide buttons give 240
        // + 2×12 = 264.
        buttonAreaWidth.setValeur(buttonAreaWidth.opPlus(buttonCount.opMoins(1).opMult(12)));
    }    finally {
        finExecProcGlobale();
}    }

    /**
     * The body is empty; calling it only enters and leaves the procedure context.
     */
    public static  void fWD_winDevQuestion_AvertissementSonore() {
        initExecProcGlobale(DATA[0]);
    try {
    }    finally {
        finExecProcGlobale();
}    }

    /**
     * The body is empty; calling it only enters and leaves the procedure context.
     */
    public static  void fWD_winDevQuestion_BoutonDefaut() {
        initExecProcGlobale(DATA[33]);
    try {
    }    finally {
        finExecProcGlobale();
}    }

    /**
     * The first button starts at (window width − buttonAreaWidth)/2, and each next one starts 12
     * pixels after the previous one ends. For example, window 400 and area 264 place button 1 at x
     * 68 and an 80-wide button 2 at x 160.
     */
    public static  void fWD_winDevQuestion_CentrerBoutons() {
        initExecProcGlobale(DATA[3]);
    WDObjet buttonX = new WDEntier();
    WDObjet buttonIndex = new WDEntier();
    WDObjet buttonName = new WDChaine();
    try {
        // Trouver où positionner le premier bouton
        buttonX.setValeur(0);
        // Calculer x du premier bouton
        buttonX.setValeur(WDIndirection.get(windowName.getString(), 1).getLargeur().opMoins(buttonAreaWidth).opDiv(2));
        WDEntier buttonTotal = new WDEntier(buttonCount);
        buttonIndex.setValeur(1);
        while (buttonIndex.opInfEgal(buttonTotal)) {
            buttonName.setValeur(new    WDChaine(DATA[2]).opPlus(buttonIndex));
            WDIndirection.get(buttonName.getString(), 4).setX(buttonX.getInt());
            buttonX.setValeur(buttonX.opPlus(WDIndirection.get(buttonName.getString(), 4).getLargeur().opPlus(12)));
            buttonIndex.opInc();
        }
    }    finally {
        finExecProcGlobale();
}    }

    /**
     * Computes the window size from the measured message text, the buttons and the title, resizes
     * the window, then positions the label, the side controls and the buttons.
     */
    public static  void fWD_winDevQuestion_RedimensionnerFenetre(
                    WDObjet messageText    ) {
        initExecProcGlobale(DATA[8]);
    WDObjet maxWidth = new WDEntier();
    WDObjet minWidth = new WDEntier();
    WDObjet textWidth = new WDEntier();
    WDObjet textHeight = new WDEntier();
    WDObjet windowWidth = new WDEntier();
    WDObjet windowHeight = new WDEntier();
    WDObjet titleWidth = new WDEntier();
    WDObjet defaultButtonHeight = new WDEntier();
    WDObjet leftControlName = new WDChaine();
    WDObjet rightControlName = new WDChaine();
    WDObjet margin = new WDEntier();
    WDObjet verticalOffset = new WDEntier();
    WDObjet buttonIndex = new WDEntier();
    try {
        maxWidth.setValeur(800);
        minWidth.setValeur(0);
        textWidth.setValeur(0);
        textHeight.setValeur(0);
        windowWidth.setValeur(0);
        windowHeight.setValeur(0);
        // Trouver les proportions
        minWidth.setValeur(buttonAreaWidth.opPlus(100));
        // Trouver la grandeur du label
        if (WDAPIDivers_Commun.champExiste(messageFieldName.getString()).getBoolean()) {
            // The title is measured with the title field's font when that field exists; otherwise
            // the label is used and 50 pixels are added.
            titleWidth.setValeur(WDAPIDivers_Commun.texteLargeur(messageFieldName, WDContexte.getMoiMeme().getTitre().getString(), 0));
        }
        else {
            titleWidth.setValeur(WDAPIDivers_Commun.texteLargeur(messageLabelName, WDContexte.getMoiMeme().getTitre().getString(), 0).opPlus(50));
        }
        if (minWidth.opInf(titleWidth.opPlus(100))) {
            minWidth.setValeur(titleWidth.opPlus(100));
        }
        if (minWidth.opInf(200)) {
            minWidth.setValeur(200);
        }
        // Trouver la grandeur dont on a besoin
        fWD_winDevQuestionCalculeMeilleureDimensionTexte(textWidth, textHeight, messageText);
        // Corriger la hauteur en enlevant de la zone critique ce qu'il y a en plus
        defaultButtonHeight.setValeur(0);
        // When a default button sits inside the text area, the text height loses 20 pixels and the
        // text width grows to at least the button's width.
        if (WDAPIDivers_Commun.champExiste(defaultButtonName.getString()).getBoolean()) {
            defaultButtonHeight.setValeur(WDIndirection.get(defaultButtonName.getString(), 4).getHauteur());
            textHeight.setValeur(textHeight.opMoins(20));
            textWidth.setValeur(WDAPINum.max(new    WDObjet[]{textWidth, WDIndirection.get(defaultButtonName.getString(), 4).getLargeur()}));
        }
        // The text area must be at least as tall as control DATA[11] minus the button height and 6
        // pixels.
        if (textHeight.opPlus(defaultButtonHeight).opPlus(6).opInf(WDIndirection.get(DATA[11], 4).getHauteur())) {
            textHeight.setValeur(WDIndirection.get(DATA[11], 4).getHauteur().opMoins(defaultButtonHeight).opMoins(6));
        }
        // Window width is the text width plus the window's existing width outside the label,
        // clamped to the range from the minimum to 800. If the minimum exceeds 800, the 800 cap
        // applies last and wins.
        windowWidth.setValeur(textWidth.opPlus(WDIndirection.get(windowName.getString(), 1).getLargeur()).opMoins(WDIndirection.get(messageLabelName.getString(), 4).getLargeur()));
        if (windowWidth.opInf(minWidth)) {
            windowWidth.setValeur(minWidth);
        }
        if (windowWidth.opSup(maxWidth)) {
            windowWidth.setValeur(maxWidth);
        }
        // Height grows by the difference between the new text height and the label's current
        // height, plus the button height. Another 6 pixels are added when a default button is
        // present.
        windowHeight.setValeur(WDIndirection.get(windowName.getString(), 1).getHauteur().opPlus(textHeight).opPlus(defaultButtonHeight).opMoins(WDIndirection.get(messageLabelName.getString(), 4).getHauteur()));
        if (defaultButtonHeight.opSup(0)) {
            windowHeight.setValeur(windowHeight.opPlus(6));
        }
        // Redimensionner la fenêtre
        WDAPIFenetre.fenTaille(new    WDChaine(""), windowWidth.getInt(), windowHeight.getInt());
        // Mettre la grandeur de la zone de message
        WDIndirection.get(messageLabelName.getString(), 4).setHauteur(textHeight.getInt());
        WDIndirection.get(messageLabelName.getString(), 4).setValeur(messageText);
        // Placer les éléments
        leftControlName.setValeur(DATA[6]);
        if (WDAPIDivers_Commun.champExiste(DATA[10]).getBoolean()) {
            leftControlName.setValeur(DATA[10]);
        }
        rightControlName.setValeur(DATA[5]);
        if (WDAPIDivers_Commun.champExiste(DATA[7]).getBoolean()) {
            rightControlName.setValeur(DATA[7]);
        }
        // margin = (window width − (DATA[11] width + label width)) / 3. For example, 400 − (32 +
        // 300) = 68 gives a margin of about 22.
        margin.setValeur(windowWidth.opMoins(WDIndirection.get(DATA[11], 4).getLargeur().opPlus(WDIndirection.get(messageLabelName.getString(), 4).getLargeur())).opDiv(3));
        WDIndirection.get(leftControlName.getString(), 4).setX(margin.getInt());
        WDIndirection.get(rightControlName.getString(), 4).setX(margin.getInt());
        WDIndirection.get(DATA[11], 4).setX(margin.getInt());
        WDIndirection.get(DATA[4], 4).setX(margin.getInt());
        // The label starts two margins plus the left control's width from the left edge.
        WDIndirection.get(messageLabelName.getString(), 4).setX(new    WDEntier(2).opMult(margin).opPlus(WDIndirection.get(leftControlName.getString(), 4).getLargeur()).getInt());
        if (WDAPIDivers_Commun.champExiste(defaultButtonName.getString()).getBoolean()) {
            WDIndirection.get(defaultButtonName.getString(), 4).setX(WDIndirection.get(messageLabelName.getString(), 4).getX().getInt());
            // The default button is aligned under the label, at the label's y plus the text height
            // minus 6.
            WDIndirection.get(defaultButtonName.getString(), 4).setY(WDIndirection.get(messageLabelName.getString(), 4).getY().opPlus(textHeight).opMoins(6).getInt());
        }
        // Centrer verticalement les éléments
        verticalOffset.setValeur(textHeight.opMoins(WDIndirection.get(leftControlName.getString(), 4).getHauteur()).opDiv(2));
        if (verticalOffset.opInf(0)) {
            verticalOffset.setValeur(0);
        }
        WDIndirection.get(leftControlName.getString(), 4).setY(WDIndirection.get(leftControlName.getString(), 4).getY().opPlus(verticalOffset).getInt());
        WDIndirection.get(rightControlName.getString(), 4).setY(WDIndirection.get(rightControlName.getString(), 4).getY().opPlus(verticalOffset).getInt());
        WDIndirection.get(DATA[11], 4).setY(WDIndirection.get(DATA[11], 4).getY().opPlus(verticalOffset).getInt());
        WDIndirection.get(DATA[4], 4).setY(WDIndirection.get(DATA[4], 4).getY().opPlus(verticalOffset).getInt());
        // Positionner les autres boutons
        WDEntier buttonTotal = new WDEntier(buttonCount);
        // Buttons from 2 onward take the y of DATA[9]; button 1 keeps its own y.
        buttonIndex.setValeur(2);
        while (buttonIndex.opInfEgal(buttonTotal)) {
            WDIndirection.get(new WDChaine(DATA[2]).opPlus(buttonIndex).getString(), 4).setY(WDIndirection.get(DATA[9], 4).getY().getInt());
            buttonIndex.opInc();
        }
    }    finally {
        finExecProcGlobale();
}    }

    /**
     * Closes the prepared window, passing value as its returned result.
     */
    public static  void fWD_winDevQuestionFerme(
                    WDObjet value    ) {
        initExecProcGlobale(DATA[34]);
    try {
        WDAPIFenetre_Commun.ferme(windowName, value);
    }    finally {
        finExecProcGlobale();
}    }

    /**
     * Hides all four image controls, then shows at most one of them. Flags 0 show the custom
     * image; bits 32 and 16 together show iconName; bit 32 alone shows DATA[28]; bit 64 shows
     * DATA[29]. Any other flags leave everything hidden.
     */
    public static  void fWD_winDevQuestion_AfficherImage(
                    WDObjet iconFlags,
                    WDObjet image    ) {
        initExecProcGlobale(DATA[30]);
    WDObjet iconName = new WDChaine();
    WDObjet imageControlName = new WDChaine();
    try {
        // Vérifier la présence des images
        iconName.setValeur(windowName.opPlus(DATA[27]));
        if (WDAPIDivers_Commun.champExiste(windowName.opPlus(DATA[26]).getString()).getBoolean()) {
            iconName.setValeur(windowName.opPlus(DATA[26]));
        }
        imageControlName.setValeur(windowName.opPlus(DATA[32]));
        if (WDAPIDivers_Commun.champExiste(windowName.opPlus(DATA[31]).getString()).getBoolean()) {
            imageControlName.setValeur(windowName.opPlus(DATA[31]));
        }
        WDIndirection.get(iconName.getString(), 4).setVisible(false);
        WDIndirection.get(windowName.opPlus(DATA[28]).getString(), 4).setVisible(false);
        WDIndirection.get(windowName.opPlus(DATA[29]).getString(), 4).setVisible(false);
        WDIndirection.get(imageControlName.getString(), 4).setVisible(false);
        // Rendre visible l'image correspondante
        if (!iconFlags.opDiff(0)) {
            WDIndirection.get(imageControlName.getString(), 4).setValeur(image);
            WDIndirection.get(imageControlName.getString(), 4).setVisible(true);
            return;
        }
        // The combined 32 and 16 test must come before the test for 32 alone, which would
        // otherwise match first.
        if (fWD___bBitPresent(iconFlags, new WDEntier(32)).getBoolean() && fWD___bBitPresent(iconFlags, new WDEntier(16)).getBoolean()) {
            WDIndirection.get(iconName.getString(), 4).setVisible(true);
            return;
        }
        if (fWD___bBitPresent(iconFlags, new WDEntier(32)).getBoolean()) {
            WDIndirection.get(windowName.opPlus(DATA[28]).getString(), 4).setVisible(true);
            return;
        }
        if (fWD___bBitPresent(iconFlags, new WDEntier(64)).getBoolean()) {
            WDIndirection.get(windowName.opPlus(DATA[29]).getString(), 4).setVisible(true);
            return;
        }
    }    finally {
        finExecProcGlobale();
}    }

    /**
     * Measures the text with the label set to width 1000, adding 40 and 20 pixels of padding.
     * While width/height exceeds 2, for at most 10 rounds, it narrows the label by 100 (or by 50
     * at widths up to 100) and measures again.
     */
    public static  void fWD_winDevQuestionCalculeMeilleureDimensionTexte(
                    WDObjet width,
                    WDObjet height,
                    WDObjet text    ) {
        initExecProcGlobale(DATA[12]);
    WDObjet savedWidth = new WDEntier();
    WDObjet savedHeight = new WDEntier();
    WDObjet measuredWidth = new WDEntier();
    WDObjet measuredHeight = new WDEntier();
    // Held as a decimal type so fractional ratios such as 1.4 can be compared.
    WDObjet ratio = new WDMonetaire();
    WDObjet iteration = new WDEntier();
    try {
        // The label's size is saved here and restored at the end, because measuring changes its
        // width.
        savedWidth.setValeur(WDIndirection.get(messageLabelName.getString(), 4).getLargeur());
        savedHeight.setValeur(WDIndirection.get(messageLabelName.getString(), 4).getHauteur());
        WDIndirection.get(messageLabelName.getString(), 4).setLargeur(1000);
        measuredWidth.setValeur(WDAPIDivers_Commun.texteLargeur(messageLabelName, text.getString(), 1).opPlus(40));
        measuredHeight.setValeur(WDAPIDivers_Commun.texteHauteur(messageLabelName, text.getString(), 1).opPlus(20));
        width.setValeur(measuredWidth);
        height.setValeur(measuredHeight);
        // For example, 900×60 gives a ratio of 15, so the loop narrows the label to 800.
        ratio.setValeur(width.opDiv(height));
        iteration.setValeur(0);
        // Réduire la largeur tant que le texte est trop étiré
        while ((ratio.opSup(2)) && (iteration.opInf(10)))         {
            if (width.opSup(100))            {
                WDIndirection.get(messageLabelName.getString(), 4).setLargeur(width.opMoins(100).getInt());
            }
            else {
                WDIndirection.get(messageLabelName.getString(), 4).setLargeur(width.opMoins(50).getInt());
            }
            measuredWidth.setValeur(WDAPIDivers_Commun.texteLargeur(messageLabelName, text.getString(), 1).opPlus(40));
            measuredHeight.setValeur(WDAPIDivers_Commun.texteHauteur(messageLabelName, text.getString(), 1).opPlus(20));
            ratio.setValeur(measuredWidth.opDiv(measuredHeight));
            // The loop stops when the ratio drops below 1.4 or the width no longer changes. It
            // breaks before the assignment, so the caller keeps the previous measurement.
            if (ratio.opInf(1.4) || width.opEgal(measuredWidth))            {
                break;
            }
            width.setValeur(measuredWidth);
            height.setValeur(measuredHeight);
            iteration.opInc();
        }
        // Restores the label's original width and height so measuring leaves no visible change.
        WDIndirection.get(messageLabelName.getString(), 4).setLargeur(savedWidth.getInt());
        WDIndirection.get(messageLabelName.getString(), 4).setHauteur(savedHeight.getInt());
    }    finally {
        finExecProcGlobale();
}    }

    /**
     * Tests whether mask's bit is set in value by checking whether value/mask is odd. For example,
     * value 48 with mask 16 gives 3, which is odd, so true; value 32 with mask 16 gives 2, so
     * false.
     */
    public static  WDObjet fWD___bBitPresent(
                    WDObjet value,
                    WDObjet mask    ) {
        initExecProcGlobale(DATA[1]);
    WDObjet quotient = new WDEntier();
    try {
        // An exact match returns true without dividing.
        if (value.opEgal(mask)) {
            return new WDBooleen(true);
        }
        // Le bit est présent si le quotient entier par le masque est impair
        quotient.setValeur(value.opDiv(mask));
        return WDAPIDiversSTD_Commun.estImpair(quotient);
    }    finally {
        finExecProcGlobale();
}    }

/**
 * Converts the string to a char array; only arrays shorter than two characters get an extra XOR
 * with 71 on their first element.
 */
private static char[] decodeChars(String s){
        char[] chars = s.toCharArray();
        if (chars.length < 2) chars[0] = (char)(chars[0] ^ 71);
        return chars;
    }
 /**
  * XORs each character with one of five keys chosen by its position modulo 5, then interns the
  * resulting string.
  */
 private static String decryptChars(char[] chars){
        for (int i = 0, len = chars.length; i < len; i++){
           switch(i%5){
                case 0:
                    chars[i] = (char)(chars[i] ^ 101);
                    break;
                case 1 :
                    chars[i] = (char)(chars[i] ^ 20);
                    break;
                case 2: 
                    chars[i] = (char)(chars[i] ^ 53);
                    break;
                case 3 :
                    chars[i] = (char)(chars[i] ^ 54);
                    break;
                default :
                    chars[i] = (char)(chars[i] ^ 71);
                	break;
            }
    }
    return new String(chars).intern();
}
}
