/*
 * Builds and lays out a dialog window through the runtime's name-based control access: it sets the
 * title and message, creates and labels one button per separated entry, shows one icon, resizes
 * the window around the text and centres the buttons. The procedures share static state: the
 * window, title, message and footer control names, the button count and the total button width.
 * fWD_winDevQuestionInit must run first, because it fills the names and then calls the button,
 * image, resize and centring steps in the order their shared values need. Every procedure brackets
 * its body with initExecProcGlobale and finExecProcGlobale in try/finally.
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

/**
 * All members are static, so every call reads and writes the same names and counters, and the
 * layout state belongs to whichever window the last fWD_winDevQuestionInit call named.
 */
public class GWDCPProcWindevDialogBox extends WDCollProc
{
    /**
     * Sum of all button widths plus a 12-unit gap between neighbours. AfficherBoutons writes it,
     * and RedimensionnerFenetre and CentrerBoutons read it.
     */
    public static WDObjet vWD_largeurTotaleBoutons = null;
    /**
     * Button count, equal to the number of separator characters in the button list plus one.
     */
    public static WDObjet vWD_nombreBoutons = null;
    /**
     * Window name passed to WDIndirection.get with kind 1. The close procedure and every layout
     * step resolve the window through it.
     */
    public static WDObjet vWD_nom_fenetre = null;
    /**
     * Name of the control that shows the title. Init may switch it to one of two alternative names
     * when those controls exist.
     */
    public static WDObjet vWD_nom_titre = null;
    /**
     * Footer control name. Init replaces it with the first enumerated control whose name starts
     * with table entry 8.
     */
    public static WDObjet vWD_nom_pied = null;
    /**
     * Name of the control that receives the message text and whose size drives the window resize.
     */
    public static WDObjet vWD_nom_message = null;
    /**
     * String table used for control names, name prefixes and the names passed to
     * initExecProcGlobale. Field initializers run in source order, so this table is filled before
     * the static block below reads entries 8 to 11.
     */
    private static final String[] xorEncodedStrings = new String[] { decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")) };
    
    static {
        GWDCPProcWindevDialogBox.vWD_largeurTotaleBoutons = null;
        GWDCPProcWindevDialogBox.vWD_nombreBoutons = null;
        GWDCPProcWindevDialogBox.vWD_nom_fenetre = null;
        GWDCPProcWindevDialogBox.vWD_nom_titre = null;
        GWDCPProcWindevDialogBox.vWD_nom_pied = null;
        GWDCPProcWindevDialogBox.vWD_nom_message = null;
        // Sets the shared fields to their starting values. It relies on xorEncodedStrings being
        // assigned above.
        GWDCProcWindevDialogBox_Init();
    }
    
    /**
     * Replaces each shared field with a new object: width 0, button count 1, and names from table
     * entries 9, 11, 8 and 10. Calling it again resets the layout state between dialogs.
     */
    public static void GWDCProcWindevDialogBox_Init() {
        GWDCPProcWindevDialogBox.vWD_largeurTotaleBoutons = new WDEntier();
        GWDCPProcWindevDialogBox.vWD_largeurTotaleBoutons.setValeur(0);
        GWDCPProcWindevDialogBox.vWD_nombreBoutons = new WDEntier();
        GWDCPProcWindevDialogBox.vWD_nombreBoutons.setValeur(1);
        GWDCPProcWindevDialogBox.vWD_nom_fenetre = new WDChaine();
        GWDCPProcWindevDialogBox.vWD_nom_fenetre.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[9]);
        GWDCPProcWindevDialogBox.vWD_nom_titre = new WDChaine();
        GWDCPProcWindevDialogBox.vWD_nom_titre.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[11]);
        GWDCPProcWindevDialogBox.vWD_nom_pied = new WDChaine();
        GWDCPProcWindevDialogBox.vWD_nom_pied.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[8]);
        GWDCPProcWindevDialogBox.vWD_nom_message = new WDChaine();
        GWDCPProcWindevDialogBox.vWD_nom_message.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[10]);
    }
    
    /**
     * Main entry point. It stores the window name and applies the title, then resolves the title,
     * message and footer control names. Next it calls AfficherBoutons, AfficherImage,
     * RedimensionnerFenetre and CentrerBoutons in that order, then sets the default return value
     * and gives focus. The button step must come first because it sets the count and total width
     * that the later steps use. AfficherBoutons may rewrite nBoutonDefaut in place, and the focus
     * choice at the end sees that new value.
     */
    public static void fWD_winDevQuestionInit(final WDObjet sNomFenetre, final WDObjet sTitre, final WDObjet sMessage, final WDObjet sBoutons, final WDObjet valeurDefaut, final WDObjet nBoutonDefaut, final WDObjet nIcone, final WDObjet sImage, final WDObjet nDelai) {
        initExecProcGlobale(GWDCPProcWindevDialogBox.xorEncodedStrings[31]);
        WDObjet wdNSousProc_1_i = new WDEntier();
        WDObjet wdNSousProc_1_sNomChamp = new WDChaine();
        try {
            GWDCPProcWindevDialogBox.vWD_nom_fenetre.setValeur(sNomFenetre);
            // Kind 1 is used for the window and kind 4 for its controls throughout this class.
            WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_fenetre.getString(), 1).setTitre(sTitre.getString());
            // Resets the title name to its default first, because an earlier call may have left an
            // alternative name in the shared field.
            GWDCPProcWindevDialogBox.vWD_nom_titre.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[11]);
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.vWD_nom_titre.getString()).getBoolean()) {
                WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_titre.getString(), 4).setValeur(sTitre);
            }
            // Each alternative title control that exists also gets the title. When several exist,
            // the last one found (entry 27, then 29, then the default) stays in vWD_nom_titre for
            // later width measuring.
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.xorEncodedStrings[29]).getBoolean()) {
                GWDCPProcWindevDialogBox.vWD_nom_titre.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[29]);
                WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_titre.getString(), 4).setValeur(sTitre);
            }
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.xorEncodedStrings[27]).getBoolean()) {
                GWDCPProcWindevDialogBox.vWD_nom_titre.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[27]);
                WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_titre.getString(), 4).setValeur(sTitre);
            }
            // Same reset-then-override rule for the message control: entry 28 wins over entry 30,
            // which wins over the default. No value is written here; RedimensionnerFenetre fills
            // the message later.
            GWDCPProcWindevDialogBox.vWD_nom_message.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[10]);
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.xorEncodedStrings[30]).getBoolean()) {
                GWDCPProcWindevDialogBox.vWD_nom_message.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[30]);
            }
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.xorEncodedStrings[28]).getBoolean()) {
                GWDCPProcWindevDialogBox.vWD_nom_message.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[28]);
            }
            // Walks the window's controls from index 1 until enumereChamp returns an empty name.
            // The first name that starts with table entry 8 becomes the footer name. If no control
            // matches, vWD_nom_pied keeps its current value.
            wdNSousProc_1_i.setValeur(1);
            wdNSousProc_1_sNomChamp.setValeur(WDAPIDivers_Commun.enumereChamp(GWDCPProcWindevDialogBox.vWD_nom_fenetre, wdNSousProc_1_i.getInt()));
            while (wdNSousProc_1_sNomChamp.opDiff("")) {
                if (wdNSousProc_1_sNomChamp.opCommencePar(GWDCPProcWindevDialogBox.xorEncodedStrings[8])) {
                    GWDCPProcWindevDialogBox.vWD_nom_pied.setValeur(wdNSousProc_1_sNomChamp);
                    break;
                }
                wdNSousProc_1_i.opInc();
                wdNSousProc_1_sNomChamp.setValeur(WDAPIDivers_Commun.enumereChamp(GWDCPProcWindevDialogBox.vWD_nom_fenetre, wdNSousProc_1_i.getInt()));
            }
            fWD_winDevQuestion_AfficherBoutons(sBoutons, nBoutonDefaut, nDelai);
            fWD_winDevQuestion_AfficherImage(nIcone, sImage);
            fWD_winDevQuestion_RedimensionnerFenetre(sMessage);
            fWD_winDevQuestion_CentrerBoutons();
            // This overwrites the button count that AfficherBoutons stored as the window's
            // returned value, so valeurDefaut is what the window returns unless something sets it
            // again.
            WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_fenetre.getString(), 1).setValeurRenvoyee(valeurDefaut);
            // Focus goes to the footer control when it exists. Otherwise it goes to the button
            // named table entry 12 followed by nBoutonDefaut; for example, a default of 2 selects
            // the second button.
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.vWD_nom_pied.getString()).getBoolean()) {
                WDAPIDivers_Commun.ecranPremier(GWDCPProcWindevDialogBox.vWD_nom_pied);
            }
            else {
                WDAPIDivers_Commun.ecranPremier(new WDChaine(GWDCPProcWindevDialogBox.xorEncodedStrings[12]).opPlus(nBoutonDefaut));
            }
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    /**
     * Splits sBoutons on character code 8 and sizes one button per piece. Button i is named table
     * entry 12 followed by i, and buttons after the first are cloned from the control named by
     * entry 22 when missing. Each width is the larger of 80 and the measured caption width plus
     * 24. The total then adds 12 per gap. For example, widths 80, 100 and 80 give 260 + 2 × 12 =
     * 284.
     */
    public static void fWD_winDevQuestion_AfficherBoutons(final WDObjet sBoutons, final WDObjet nBoutonDefaut, final WDObjet nDelaiParam) {
        initExecProcGlobale(GWDCPProcWindevDialogBox.xorEncodedStrings[23]);
        // nDelai is a clone, while nBoutonDefaut is written directly, so the caller sees the
        // defaulted button number.
        WDObjet nDelai = nDelaiParam.getClone();
        WDObjet wdNSousProc_2_sChr = new WDChaineA();
        WDObjet wdNSousProc_2_nSaut = new WDEntier();
        WDObjet wdNSousProc_2_i = new WDEntier();
        WDObjet wdNSousProc_2_sTitre = new WDChaine();
        WDObjet wdNSousProc_2_sNom = new WDChaine();
        WDObjet wdNSousProc_2_sTypeAccel = new WDChaine();
        try {
            GWDCPProcWindevDialogBox.vWD_largeurTotaleBoutons.setValeur(0);
            wdNSousProc_2_sChr.setValeur(WDAPIChaine.caract(8));
            wdNSousProc_2_nSaut.setValeur(1);
            // Dividing by the step of 1 leaves the count unchanged. An empty list contains no
            // separator and still yields one button.
            GWDCPProcWindevDialogBox.vWD_nombreBoutons.setValeur(WDAPIChaine.chaineOccurrence(sBoutons, wdNSousProc_2_sChr).opPlus(1).opDiv(wdNSousProc_2_nSaut));
            // A positive delay needs a target button, so a missing default (0 or less) becomes
            // button 1.
            if (nDelai.opSup(0) && nBoutonDefaut.opInfEgal(0)) {
                nBoutonDefaut.setValeur(1);
            }
            // The loop bound is copied once, so the limit is fixed even though the loop body calls
            // other procedures.
            final WDEntier nBorne = new WDEntier(GWDCPProcWindevDialogBox.vWD_nombreBoutons);
            wdNSousProc_2_i.setValeur(1);
            while (wdNSousProc_2_i.opInfEgal(nBorne)) {
                // With a step of 1, the start index 1 + (i − 1) × 1 equals i, so piece i of the
                // list labels button i.
                wdNSousProc_2_sTitre.setValeur(WDAPIChaine.extraitChaine(sBoutons, new WDEntier(1).opPlus(wdNSousProc_2_i.opMoins(1).opMult(wdNSousProc_2_nSaut)).getInt(), wdNSousProc_2_sChr));
                wdNSousProc_2_sNom.setValeur(new WDChaine(GWDCPProcWindevDialogBox.xorEncodedStrings[12]).opPlus(wdNSousProc_2_i));
                // Button 1 must already exist on the window; only buttons 2 and later are created
                // on demand.
                if (wdNSousProc_2_i.opSup(1) && !WDAPIDivers_Commun.champExiste(wdNSousProc_2_sNom.getString()).getBoolean()) {
                    WDAPIDivers.champClone(new WDChaine(GWDCPProcWindevDialogBox.xorEncodedStrings[22]), wdNSousProc_2_sNom.getString());
                }
                WDIndirection.get(wdNSousProc_2_sNom.getString(), 4).setNumTab(wdNSousProc_2_i.getInt());
                WDIndirection.get(wdNSousProc_2_sNom.getString(), 4).setLibelle(wdNSousProc_2_sTitre.getString());
                // For the default button with a positive delay, the width is measured on the
                // caption plus entries 25 and 24 around the delay text. The caption set on the
                // control stays plain, but the button is wide enough for the longer text.
                if (nDelai.opSup(0) && wdNSousProc_2_i.opEgal(nBoutonDefaut)) {
                    wdNSousProc_2_sTypeAccel.setValeur(WDIndirection.get(wdNSousProc_2_sNom.getString(), 4).getLibelle().opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[25]).opPlus(WDAPINum.numeriqueVersChaine(nDelai, "")).opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[24]));
                }
                else {
                    wdNSousProc_2_sTypeAccel.setValeur(WDIndirection.get(wdNSousProc_2_sNom.getString(), 4).getLibelle());
                }
                // For example, a measured text width of 40 gives max(80, 64) = 80, and a width of
                // 90 gives 114.
                WDIndirection.get(wdNSousProc_2_sNom.getString(), 4).setLargeur(WDAPINum.max(new WDObjet[] { new WDEntier(80), WDAPIDivers_Commun.texteLargeur(WDIndirection.get(wdNSousProc_2_sNom.getString(), 4), wdNSousProc_2_sTypeAccel.getString(), 0).opPlus(24) }).getInt());
                GWDCPProcWindevDialogBox.vWD_largeurTotaleBoutons.setValeur(GWDCPProcWindevDialogBox.vWD_largeurTotaleBoutons.opPlus(WDIndirection.get(wdNSousProc_2_sNom.getString(), 4).getLargeur()));
                wdNSousProc_2_i.opInc();
            }
            WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_fenetre.getString(), 1).setValeurRenvoyee(GWDCPProcWindevDialogBox.vWD_nombreBoutons);
            // Adds the gaps: three buttons add 2 × 12 = 24. CentrerBoutons steps by the same 12,
            // so the two must stay equal.
            GWDCPProcWindevDialogBox.vWD_largeurTotaleBoutons.setValeur(GWDCPProcWindevDialogBox.vWD_largeurTotaleBoutons.opPlus(GWDCPProcWindevDialogBox.vWD_nombreBoutons.opMoins(1).opMult(12)));
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    public static void fWD_winDevQuestion_AvertissementSonore() {
        initExecProcGlobale(GWDCPProcWindevDialogBox.xorEncodedStrings[34]);
        try {}
        finally {
            finExecProcGlobale();
        }
    }
    
    public static void fWD_winDevQuestion_BoutonDefaut() {
        initExecProcGlobale(GWDCPProcWindevDialogBox.xorEncodedStrings[33]);
        try {}
        finally {
            finExecProcGlobale();
        }
    }
    
    /**
     * Places the buttons side by side, centred in the current window width. For example, a window
     * width of 400 and a total of 284 give a start of (400 − 284) / 2 = 58. Buttons of width 80,
     * 100 and 80 then sit at x = 58, 150 and 262, and the last one ends at 342, leaving 58 on each
     * side. It must run after the resize step, because it reads the new window width.
     */
    public static void fWD_winDevQuestion_CentrerBoutons() {
        initExecProcGlobale(GWDCPProcWindevDialogBox.xorEncodedStrings[21]);
        WDObjet wdNSousProc_3_nLeft = new WDEntier();
        WDObjet wdNSousProc_3_i = new WDEntier();
        WDObjet wdNSousProc_3_sNomChamp = new WDChaine();
        try {
            wdNSousProc_3_nLeft.setValeur(0);
            wdNSousProc_3_nLeft.setValeur(WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_fenetre.getString(), 1).getLargeur().opMoins(GWDCPProcWindevDialogBox.vWD_largeurTotaleBoutons).opDiv(2));
            final WDEntier nBorne = new WDEntier(GWDCPProcWindevDialogBox.vWD_nombreBoutons);
            wdNSousProc_3_i.setValeur(1);
            while (wdNSousProc_3_i.opInfEgal(nBorne)) {
                wdNSousProc_3_sNomChamp.setValeur(new WDChaine(GWDCPProcWindevDialogBox.xorEncodedStrings[12]).opPlus(wdNSousProc_3_i));
                WDIndirection.get(wdNSousProc_3_sNomChamp.getString(), 4).setX(wdNSousProc_3_nLeft.getInt());
                wdNSousProc_3_nLeft.setValeur(wdNSousProc_3_nLeft.opPlus(WDIndirection.get(wdNSousProc_3_sNomChamp.getString(), 4).getLargeur().opPlus(12)));
                wdNSousProc_3_i.opInc();
            }
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    /**
     * Computes the window size from the message size, clamped between a minimum width and 800, and
     * resizes the window. It then positions the message, icon, title and footer controls. The
     * minimum width is the total button width plus 100, raised to the title width plus 100, and
     * never below 200. For example, a button total of 284 gives 384. A title width of 250 then
     * gives 350, so 384 stays. The 800 cap is applied after the minimum, so it wins when the
     * minimum exceeds 800.
     */
    public static void fWD_winDevQuestion_RedimensionnerFenetre(final WDObjet sMessage) {
        initExecProcGlobale(GWDCPProcWindevDialogBox.xorEncodedStrings[20]);
        WDObjet wdNSousProc_4_nLargeurMax = new WDEntier();
        WDObjet wdNSousProc_4_nLargeurMini = new WDEntier();
        WDObjet wdNSousProc_4_nLargeurTexteMax = new WDEntier();
        WDObjet wdNSousProc_4_nHauteurTexteMax = new WDEntier();
        WDObjet wdNSousProc_4_nNouvelleLargeurFenetre = new WDEntier();
        WDObjet wdNSousProc_4_nNouvelleHauteurFenetre = new WDEntier();
        WDObjet wdNSousProc_4_nLargeurTempo = new WDEntier();
        WDObjet wdNSousProc_4_nHauteurZonePied = new WDEntier();
        WDObjet wdNSousProc_4_sNomChampImage = new WDChaine();
        WDObjet wdNSousProc_4_sNomChampTexte = new WDChaine();
        WDObjet wdNSousProc_4_nLargeurZoneTitre = new WDEntier();
        WDObjet wdNSousProc_4_nDecalageY = new WDEntier();
        WDObjet wdNSousProc_4_i = new WDEntier();
        try {
            wdNSousProc_4_nLargeurMax.setValeur(800);
            wdNSousProc_4_nLargeurMini.setValeur(0);
            wdNSousProc_4_nLargeurTexteMax.setValeur(0);
            wdNSousProc_4_nHauteurTexteMax.setValeur(0);
            wdNSousProc_4_nNouvelleLargeurFenetre.setValeur(0);
            wdNSousProc_4_nNouvelleHauteurFenetre.setValeur(0);
            wdNSousProc_4_nLargeurMini.setValeur(GWDCPProcWindevDialogBox.vWD_largeurTotaleBoutons.opPlus(100));
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.vWD_nom_titre.getString()).getBoolean()) {
                // The title is measured with the title control's font when that control exists.
                // Otherwise it is measured with the message control's font and 50 is added.
                wdNSousProc_4_nLargeurTempo.setValeur(WDAPIDivers_Commun.texteLargeur(GWDCPProcWindevDialogBox.vWD_nom_titre, WDContexte.getMoiMeme().getTitre().getString(), 0));
            }
            else {
                wdNSousProc_4_nLargeurTempo.setValeur(WDAPIDivers_Commun.texteLargeur(GWDCPProcWindevDialogBox.vWD_nom_message, WDContexte.getMoiMeme().getTitre().getString(), 0).opPlus(50));
            }
            if (wdNSousProc_4_nLargeurMini.opInf(wdNSousProc_4_nLargeurTempo.opPlus(100))) {
                wdNSousProc_4_nLargeurMini.setValeur(wdNSousProc_4_nLargeurTempo.opPlus(100));
            }
            if (wdNSousProc_4_nLargeurMini.opInf(200)) {
                wdNSousProc_4_nLargeurMini.setValeur(200);
            }
            fWD_winDevQuestionCalculeMeilleureDimensionTexte(wdNSousProc_4_nLargeurTexteMax, wdNSousProc_4_nHauteurTexteMax, sMessage);
            wdNSousProc_4_nHauteurZonePied.setValeur(0);
            // A footer adds its own height below the text, takes 20 off the text height, and
            // widens the text area to at least the footer's width.
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.vWD_nom_pied.getString()).getBoolean()) {
                wdNSousProc_4_nHauteurZonePied.setValeur(WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_pied.getString(), 4).getHauteur());
                wdNSousProc_4_nHauteurTexteMax.setValeur(wdNSousProc_4_nHauteurTexteMax.opMoins(20));
                wdNSousProc_4_nLargeurTexteMax.setValeur(WDAPINum.max(new WDObjet[] { wdNSousProc_4_nLargeurTexteMax, WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_pied.getString(), 4).getLargeur() }));
            }
            // The text area is never shorter than the control named by entry 15. For example, if
            // that control's height is 64, with no footer and a text height of 40, then 40 + 0 + 6
            // < 64, so the text height becomes 64 − 0 − 6 = 58.
            if (wdNSousProc_4_nHauteurTexteMax.opPlus(wdNSousProc_4_nHauteurZonePied).opPlus(6).opInf(WDIndirection.get(GWDCPProcWindevDialogBox.xorEncodedStrings[15], 4).getHauteur())) {
                wdNSousProc_4_nHauteurTexteMax.setValeur(WDIndirection.get(GWDCPProcWindevDialogBox.xorEncodedStrings[15], 4).getHauteur().opMoins(wdNSousProc_4_nHauteurZonePied).opMoins(6));
            }
            // Keeps the window's current margins around the message. For example, a text width of
            // 300, a window width of 400 and a message control width of 250 give 450, which is
            // then clamped.
            wdNSousProc_4_nNouvelleLargeurFenetre.setValeur(wdNSousProc_4_nLargeurTexteMax.opPlus(WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_fenetre.getString(), 1).getLargeur()).opMoins(WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).getLargeur()));
            if (wdNSousProc_4_nNouvelleLargeurFenetre.opInf(wdNSousProc_4_nLargeurMini)) {
                wdNSousProc_4_nNouvelleLargeurFenetre.setValeur(wdNSousProc_4_nLargeurMini);
            }
            if (wdNSousProc_4_nNouvelleLargeurFenetre.opSup(wdNSousProc_4_nLargeurMax)) {
                wdNSousProc_4_nNouvelleLargeurFenetre.setValeur(wdNSousProc_4_nLargeurMax);
            }
            // The height changes by the same difference rule as the width, plus the footer height.
            // It gains another 6 when a footer exists, matching the 6 kept in the check above.
            wdNSousProc_4_nNouvelleHauteurFenetre.setValeur(WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_fenetre.getString(), 1).getHauteur().opPlus(wdNSousProc_4_nHauteurTexteMax).opPlus(wdNSousProc_4_nHauteurZonePied).opMoins(WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).getHauteur()));
            if (wdNSousProc_4_nHauteurZonePied.opSup(0)) {
                wdNSousProc_4_nNouvelleHauteurFenetre.setValeur(wdNSousProc_4_nNouvelleHauteurFenetre.opPlus(6));
            }
            WDAPIFenetre.fenTaille(new WDChaine(""), wdNSousProc_4_nNouvelleLargeurFenetre.getInt(), wdNSousProc_4_nNouvelleHauteurFenetre.getInt());
            WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).setHauteur(wdNSousProc_4_nHauteurTexteMax.getInt());
            WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).setValeur(sMessage);
            wdNSousProc_4_sNomChampImage.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[19]);
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.xorEncodedStrings[18]).getBoolean()) {
                wdNSousProc_4_sNomChampImage.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[18]);
            }
            wdNSousProc_4_sNomChampTexte.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[17]);
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.xorEncodedStrings[14]).getBoolean()) {
                wdNSousProc_4_sNomChampTexte.setValeur(GWDCPProcWindevDialogBox.xorEncodedStrings[14]);
            }
            // The spare width beyond the entry 15 control and the message control is split into
            // thirds. One third is the left margin of the icon and text controls, and the message
            // starts after a second third plus the icon width.
            wdNSousProc_4_nLargeurZoneTitre.setValeur(wdNSousProc_4_nNouvelleLargeurFenetre.opMoins(WDIndirection.get(GWDCPProcWindevDialogBox.xorEncodedStrings[15], 4).getLargeur().opPlus(WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).getLargeur())).opDiv(3));
            WDIndirection.get(wdNSousProc_4_sNomChampImage.getString(), 4).setX(wdNSousProc_4_nLargeurZoneTitre.getInt());
            WDIndirection.get(wdNSousProc_4_sNomChampTexte.getString(), 4).setX(wdNSousProc_4_nLargeurZoneTitre.getInt());
            WDIndirection.get(GWDCPProcWindevDialogBox.xorEncodedStrings[15], 4).setX(wdNSousProc_4_nLargeurZoneTitre.getInt());
            WDIndirection.get(GWDCPProcWindevDialogBox.xorEncodedStrings[13], 4).setX(wdNSousProc_4_nLargeurZoneTitre.getInt());
            WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).setX(new WDEntier(2).opMult(wdNSousProc_4_nLargeurZoneTitre).opPlus(WDIndirection.get(wdNSousProc_4_sNomChampImage.getString(), 4).getLargeur()).getInt());
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.vWD_nom_pied.getString()).getBoolean()) {
                // The footer is aligned with the message's left edge and placed 6 above the bottom
                // of the new text area.
                WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_pied.getString(), 4).setX(WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).getX().getInt());
                WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_pied.getString(), 4).setY(WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).getY().opPlus(wdNSousProc_4_nHauteurTexteMax).opMoins(6).getInt());
            }
            // Centres the icon vertically against the text area. When the icon is taller than the
            // text, the offset stays 0 rather than moving it up.
            wdNSousProc_4_nDecalageY.setValeur(wdNSousProc_4_nHauteurTexteMax.opMoins(WDIndirection.get(wdNSousProc_4_sNomChampImage.getString(), 4).getHauteur()).opDiv(2));
            if (wdNSousProc_4_nDecalageY.opInf(0)) {
                wdNSousProc_4_nDecalageY.setValeur(0);
            }
            WDIndirection.get(wdNSousProc_4_sNomChampImage.getString(), 4).setY(WDIndirection.get(wdNSousProc_4_sNomChampImage.getString(), 4).getY().opPlus(wdNSousProc_4_nDecalageY).getInt());
            WDIndirection.get(wdNSousProc_4_sNomChampTexte.getString(), 4).setY(WDIndirection.get(wdNSousProc_4_sNomChampTexte.getString(), 4).getY().opPlus(wdNSousProc_4_nDecalageY).getInt());
            WDIndirection.get(GWDCPProcWindevDialogBox.xorEncodedStrings[15], 4).setY(WDIndirection.get(GWDCPProcWindevDialogBox.xorEncodedStrings[15], 4).getY().opPlus(wdNSousProc_4_nDecalageY).getInt());
            WDIndirection.get(GWDCPProcWindevDialogBox.xorEncodedStrings[13], 4).setY(WDIndirection.get(GWDCPProcWindevDialogBox.xorEncodedStrings[13], 4).getY().opPlus(wdNSousProc_4_nDecalageY).getInt());
            final WDEntier nBorne = new WDEntier(GWDCPProcWindevDialogBox.vWD_nombreBoutons);
            wdNSousProc_4_i.setValeur(2);
            // Align the extra buttons vertically on the reference control
            while (wdNSousProc_4_i.opInfEgal(nBorne)) {
                WDIndirection.get(new WDChaine(GWDCPProcWindevDialogBox.xorEncodedStrings[12]).opPlus(wdNSousProc_4_i).getString(), 4).setY(WDIndirection.get(GWDCPProcWindevDialogBox.xorEncodedStrings[16], 4).getY().getInt());
                wdNSousProc_4_i.opInc();
            }
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    /**
     * Closes the window named by the shared window name and passes valeurRetour as its result. The
     * name must already be set by fWD_winDevQuestionInit.
     */
    public static void fWD_winDevQuestionFerme(final WDObjet valeurRetour) {
        initExecProcGlobale(GWDCPProcWindevDialogBox.xorEncodedStrings[7]);
        try {
            WDAPIFenetre_Commun.ferme(GWDCPProcWindevDialogBox.vWD_nom_fenetre, valeurRetour);
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    /**
     * The image and text control names are the window name plus a suffix. Entry 2 is preferred
     * over entry 3 for the image control, and entry 1 over entry 0 for the text control. All four
     * icon controls are hidden first, so at most one is shown afterwards.
     */
    public static void fWD_winDevQuestion_AfficherImage(final WDObjet nIcone, final WDObjet sImage) {
        initExecProcGlobale(GWDCPProcWindevDialogBox.xorEncodedStrings[5]);
        WDObjet wdNSousProc_6_sNomChampImage = new WDChaine();
        WDObjet wdNSousProc_6_sNomChampTexte = new WDChaine();
        try {
            wdNSousProc_6_sNomChampImage.setValeur(GWDCPProcWindevDialogBox.vWD_nom_fenetre.opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[3]));
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.vWD_nom_fenetre.opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[2]).getString()).getBoolean()) {
                wdNSousProc_6_sNomChampImage.setValeur(GWDCPProcWindevDialogBox.vWD_nom_fenetre.opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[2]));
            }
            wdNSousProc_6_sNomChampTexte.setValeur(GWDCPProcWindevDialogBox.vWD_nom_fenetre.opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[0]));
            if (WDAPIDivers_Commun.champExiste(GWDCPProcWindevDialogBox.vWD_nom_fenetre.opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[1]).getString()).getBoolean()) {
                wdNSousProc_6_sNomChampTexte.setValeur(GWDCPProcWindevDialogBox.vWD_nom_fenetre.opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[1]));
            }
            WDIndirection.get(wdNSousProc_6_sNomChampImage.getString(), 4).setVisible(false);
            WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_fenetre.opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[4]).getString(), 4).setVisible(false);
            WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_fenetre.opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[6]).getString(), 4).setVisible(false);
            WDIndirection.get(wdNSousProc_6_sNomChampTexte.getString(), 4).setVisible(false);
            // An nIcone of 0 shows the text control filled with sImage. Otherwise the branches are
            // tried in order: bits 32 and 16 together, then 32 alone, then 64. If none matches,
            // every icon control stays hidden.
            if (!nIcone.opDiff(0)) {
                WDIndirection.get(wdNSousProc_6_sNomChampTexte.getString(), 4).setValeur(sImage);
                WDIndirection.get(wdNSousProc_6_sNomChampTexte.getString(), 4).setVisible(true);
            }
            else if (fWD___bBitPresent(nIcone, new WDEntier(32)).getBoolean() && fWD___bBitPresent(nIcone, new WDEntier(16)).getBoolean()) {
                WDIndirection.get(wdNSousProc_6_sNomChampImage.getString(), 4).setVisible(true);
            }
            else if (fWD___bBitPresent(nIcone, new WDEntier(32)).getBoolean()) {
                WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_fenetre.opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[4]).getString(), 4).setVisible(true);
            }
            else if (fWD___bBitPresent(nIcone, new WDEntier(64)).getBoolean()) {
                WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_fenetre.opPlus(GWDCPProcWindevDialogBox.xorEncodedStrings[6]).getString(), 4).setVisible(true);
            }
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    /**
     * Finds a text box shape for sTexte and writes the result into the caller's nLargeur and
     * nHauteur. It first measures at a width of 1000, adding 40 to the width and 20 to the height.
     * While width/height is above 2, for at most 10 rounds, it narrows the message control by 100
     * (or 50 when the width is 100 or less) and measures again. The control's original size is
     * restored at the end, so only the outputs change.
     */
    public static void fWD_winDevQuestionCalculeMeilleureDimensionTexte(final WDObjet nLargeur, final WDObjet nHauteur, final WDObjet sTexte) {
        initExecProcGlobale(GWDCPProcWindevDialogBox.xorEncodedStrings[32]);
        WDObjet wdNSousProc_7_nLargeurOrigine = new WDEntier();
        WDObjet wdNSousProc_7_nHauteurOrigine = new WDEntier();
        WDObjet wdNSousProc_7_nLargeurTexte = new WDEntier();
        WDObjet wdNSousProc_7_nHauteurTexte = new WDEntier();
        WDObjet wdNSousProc_7_nRatio = new WDMonetaire();
        WDObjet wdNSousProc_7_i = new WDEntier();
        try {
            wdNSousProc_7_nLargeurOrigine.setValeur(WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).getLargeur());
            wdNSousProc_7_nHauteurOrigine.setValeur(WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).getHauteur());
            // A wide temporary width lets the first measurement lay the text out with few line
            // breaks, giving the starting width.
            WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).setLargeur(1000);
            wdNSousProc_7_nLargeurTexte.setValeur(WDAPIDivers_Commun.texteLargeur(GWDCPProcWindevDialogBox.vWD_nom_message, sTexte.getString(), 1).opPlus(40));
            wdNSousProc_7_nHauteurTexte.setValeur(WDAPIDivers_Commun.texteHauteur(GWDCPProcWindevDialogBox.vWD_nom_message, sTexte.getString(), 1).opPlus(20));
            nLargeur.setValeur(wdNSousProc_7_nLargeurTexte);
            nHauteur.setValeur(wdNSousProc_7_nHauteurTexte);
            // The ratio is held in a WDMonetaire so the quotient keeps its fraction; for example,
            // 600 / 100 gives 6.
            wdNSousProc_7_nRatio.setValeur(nLargeur.opDiv(nHauteur));
            wdNSousProc_7_i.setValeur(0);
            while (wdNSousProc_7_nRatio.opSup(2) && wdNSousProc_7_i.opInf(10)) {
                if (nLargeur.opSup(100)) {
                    WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).setLargeur(nLargeur.opMoins(100).getInt());
                }
                else {
                    WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).setLargeur(nLargeur.opMoins(50).getInt());
                }
                wdNSousProc_7_nLargeurTexte.setValeur(WDAPIDivers_Commun.texteLargeur(GWDCPProcWindevDialogBox.vWD_nom_message, sTexte.getString(), 1).opPlus(40));
                wdNSousProc_7_nHauteurTexte.setValeur(WDAPIDivers_Commun.texteHauteur(GWDCPProcWindevDialogBox.vWD_nom_message, sTexte.getString(), 1).opPlus(20));
                wdNSousProc_7_nRatio.setValeur(wdNSousProc_7_nLargeurTexte.opDiv(wdNSousProc_7_nHauteurTexte));
                // The loop stops once the shape falls below 1.4, or when narrowing no longer
                // changes the measured width. On this exit the new measurement is not copied, so
                // the outputs keep the last accepted size.
                if (wdNSousProc_7_nRatio.opInf(1.4) || nLargeur.opEgal(wdNSousProc_7_nLargeurTexte)) {
                    break;
                }
                nLargeur.setValeur(wdNSousProc_7_nLargeurTexte);
                nHauteur.setValeur(wdNSousProc_7_nHauteurTexte);
                wdNSousProc_7_i.opInc();
            }
            WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).setLargeur(wdNSousProc_7_nLargeurOrigine.getInt());
            WDIndirection.get(GWDCPProcWindevDialogBox.vWD_nom_message.getString(), 4).setHauteur(wdNSousProc_7_nHauteurOrigine.getInt());
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    /**
     * Returns true when nValeur equals nBit, or when nValeur divided by nBit stored as an integer
     * is odd. For example, 96 with bit 32 gives 3, so it is true; 64 with bit 32 gives 2, so it is
     * false. Values that do not divide evenly depend on how WDEntier converts the fractional
     * quotient.
     */
    public static WDObjet fWD___bBitPresent(final WDObjet nValeur, final WDObjet nBit) {
        initExecProcGlobale(GWDCPProcWindevDialogBox.xorEncodedStrings[26]);
        WDObjet wdNSousProc_8_nCoeff = new WDEntier();
        try {
            if (nValeur.opEgal(nBit)) {
                return new WDBooleen(true);
            }
            wdNSousProc_8_nCoeff.setValeur(nValeur.opDiv(nBit));
            return WDAPIDiversSTD_Commun.estImpair(wdNSousProc_8_nCoeff);
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    /**
     * Copies the string into a new char array. Only a string shorter than two characters has its
     * first char XORed with '0' before decodeXorChars runs.
     */
    private static char[] toXorChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= '0';
        }
        return charArray;
    }
    
    // Decodes an entry of the string table with a repeating 5-character XOR key
    private static String decodeXorChars(final char[] array) {
        // Each char is XORed in place with a key char chosen by its position modulo 5. The result
        // is interned, so equal table entries share one String instance.
        final int n = array.length;
        for (int i = 0; i < n; i++) {
            array[i] ^= (char)((i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? '0' : ')') : ':') : 'E');
        }
        return new String(array).intern();
    }
}
