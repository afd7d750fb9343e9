/*
 * Dispatches a numeric action code and its parameter array to the matching runtime operation.
 * These operations close or resize the current window, run clipboard operations on the previously
 * focused field, read records of the window's browsed file, quit, launch a process, show a message
 * or run a procedure. executeActionPredefinie is the entry point: it groups codes in a switch and
 * hands them to private handlers, three of which fetch the current window from the call context
 * and return false when there is none. checkArgumentCount reports an error through GestionErreur
 * when the parameter array is too short. The static alternateFlow flag decides whether handler
 * switch cases return at once or fall through into the following cases.
 */
package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDActionPredefinie {
    /**
     * Action codes accepted by executeActionPredefinie; any code not in the switch, such as 4 or
     * 5, reaches the default branch and is reported as unknown.
     */
    public static final int ACT_AUCUNE = 0;
    public static final int ACT_FERMER_FENETRE = 1;
    public static final int ACT_QUITTER_APPLICATION = 2;
    public static final int ACT_OUVRIR_FENETRE = 3;
    public static final int ACT_MAXIMISER_FENETRE = 6;
    public static final int ACT_ICONISER_FENETRE = 7;
    public static final int ACT_RESTAURER_FENETRE = 8;
    public static final int ACT_COPIER = 9;
    public static final int ACT_COUPER = 10;
    public static final int ACT_COLLER = 11;
    public static final int ACT_EXEC_PCODE_CLIC = 15;
    public static final int ACT_LECTURE_PREMIER_ENREG = 16;
    public static final int ACT_LECTURE_ENREG_PREC = 17;
    public static final int ACT_LECTURE_ENREG_SUIVANT = 18;
    public static final int ACT_LECTURE_DERNIER_ENREG = 19;
    public static final int ACT_ENVOI_EMAIL = 20;
    public static final int ACT_LANCE_SITE_WEB = 21;
    public static final int ACT_COPIE_ECRAN = 27;
    public static final int ACT_LANCER_EXECUTABLE = 28;
    public static final int ACT_TOURNER_ECRAN = 29;
    public static final int ACT_VIDER_CHAMP_SAISIE = 31;
    public static final int ACT_MESSAGE_INFO = 33;
    public static final int ACT_OUVRE_FEN_MCU = 34;
    public static final int ACT_BASCULER_FENETRE = 35;
    public static final int ACT_EXEC_PROCEDURE = 1000;
    public static final int ACT_EXEC_PROCEDURE_GLOBALE = 1001;
    public static final int ACT_FERMER_FENETRE_VALEUR_RETOUR = 36;
    /**
     * Each handler and checkArgumentCount read this into a local when called; when true, cases in
     * handleClipboard and handleWindowAction fall through instead of returning, and
     * checkArgumentCount increments WDObjet.controlCounter.
     */
    public static boolean alternateFlow = false;
    // Chaînes de messages encodées
    private static String[] messages = new String[]{decodeXoredChars(toXoredChars("")),
            decodeXoredChars(toXoredChars(""))};

    /**
     * Returns true when the action ran or needs no work, and false when a handler declines or the
     * code is unknown; codes 0 and 34 do nothing and return true.
     */
    public static boolean executeActionPredefinie(int action, WDObjet[] params) {
        switch (action) {
            case ACT_AUCUNE:
                return true;
            case ACT_FERMER_FENETRE:
            case ACT_MAXIMISER_FENETRE:
            case ACT_ICONISER_FENETRE:
            case ACT_RESTAURER_FENETRE:
            case ACT_COPIE_ECRAN:
            case ACT_BASCULER_FENETRE:
            case ACT_FERMER_FENETRE_VALEUR_RETOUR:
                return handleWindowAction(action, params);
            case ACT_QUITTER_APPLICATION:
                return handleQuit(params);
            case ACT_OUVRIR_FENETRE:
                checkArgumentCount(1, params);
                WDFenetre.ouvrirFenetre(params[0], 1, null);
                return true;
            case ACT_COPIER:
            case ACT_COUPER:
            case ACT_COLLER:
                return handleClipboard(action, params);
            case ACT_EXEC_PCODE_CLIC:
                checkArgumentCount(1, params);
                WDAPIVM.executeTraitement(params[0], 18);
                return true;
            case ACT_LECTURE_PREMIER_ENREG:
            case ACT_LECTURE_ENREG_PREC:
            case ACT_LECTURE_ENREG_SUIVANT:
            case ACT_LECTURE_DERNIER_ENREG:
                return handleRecordNavigation(action, params);
            case ACT_ENVOI_EMAIL:
            case ACT_LANCE_SITE_WEB:
            case ACT_TOURNER_ECRAN:
                return WDActionExterne.executeAction(action, params);
            case ACT_LANCER_EXECUTABLE:
                return handleExecute(params);
            case ACT_VIDER_CHAMP_SAISIE:
                WDAPIFenetre.raz();
                return true;
            case ACT_MESSAGE_INFO:
                checkArgumentCount(1, params);
                WDAPIFenetre.info(params[0].getString());
                return true;
            case ACT_OUVRE_FEN_MCU:
                return true;
            case ACT_EXEC_PROCEDURE:
            case ACT_EXEC_PROCEDURE_GLOBALE:
                checkArgumentCount(1, params);
                // params[0] names the procedure and the rest are shifted down by one, so params of
                // length 3 gives newParams of length 2 holding params[1] and params[2].
                WDObjet[] newParams = new WDObjet[params.length - 1];
                System.arraycopy(params, 1, newParams, 0, newParams.length);
                WDAPIVM.executeTraitement(params[0], 10, newParams);
                return true;
            default:
                // messages[1] is formatted with the unknown code as text, for example "4", before
                // the error is reported.
                GestionErreur.signalerErreur(WDMSG.getMessage(messages[1], String.valueOf(action)));
                return false;
        }
    }

    private static boolean handleClipboard(int action, WDObjet[] params) {
    	// With flag false each case returns true after its operation; with it true, paste
    	// continues into cut and then copy, and the method ends by returning false.
    	boolean flag = alternateFlow;
    	WDAbstractFenetre fenetre = WDAppelContexte.getContexte()
                .getFenetreEnCours();
        if (fenetre != null) {
        	// The target is the field that was focused before the action, looked up by name
        	// through WDIndirection; no window, no previous field or a non-field result makes the
        	// method return false without acting.
        	String rubPrec = fenetre.getChampPrecedent();
            if (rubPrec != null) {
            	WDObjet champ = WDIndirection.get2( rubPrec, 4);
                if (champ != null && champ.isChamp()) {
                    switch (action) {
                        // Literals 11, 10 and 9 equal ACT_COLLER, ACT_COUPER and ACT_COPIER.
                        case 11:
                            ((WDChamp) champ).coller();
                            if (!flag)
                                return true;
                        case 10:
                            ((WDChamp) champ).couper();
                            if (!flag)
                                return true;
                        case 9:
                            ((WDChamp) champ).copier();
                            if (!flag)
                                return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean handleRecordNavigation(int action,
            WDObjet[] params) {
        // The cast requires the current window to be a WDFenetre or null; the file and key item to
        // read come from that window's browse settings.
        WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte()
                .getFenetreEnCours();
        if (fenetre != null) {
            switch (action) {
                // Literals 16 to 19 equal the ACT_LECTURE_* codes, and the result is the boolean
                // value of the HF read call.
                case 16:
                    return WDAPIHF.hLitPremier(
                            fenetre.getFichierParcouru(),
                            fenetre.getRubriqueParcourue())
                            .getBoolean();
                case 17:
                    return WDAPIHF.hLitPrecedent(
                            fenetre.getFichierParcouru(),
                            fenetre.getRubriqueParcourue())
                            .getBoolean();
                case 18:
                    return WDAPIHF.hLitSuivant(fenetre.getFichierParcouru(),
                            fenetre.getRubriqueParcourue()).getBoolean();
                case 19:
                    return WDAPIHF.hLitDernier(
                            fenetre.getFichierParcouru(),
                            fenetre.getRubriqueParcourue())
                            .getBoolean();
            }
        }
        return false;
    }

    private static boolean handleQuit(WDObjet[] params) {
        checkArgumentCount(2, params);
        // When params[0] is true the user is asked the yes/no question in params[1], and an answer
        // whose int value is 0 returns false without ending the program; when params[0] is false
        // the program ends without asking.
        if (params[0].getBoolean()
                && WDAPIFenetre
                        .ouiNon(params[1].getString())
                        .getInt() == 0)
            return false;
        WDAPIVM.finProgramme();
        return true;
    }

    private static boolean handleExecute(WDObjet[] params) {
        checkArgumentCount(3, params);
        try {
            // The command line is the program and its arguments joined by one space, so "app" and
            // "-v" give "app -v"; no environment or working directory is passed.
            Process proc = Runtime.getRuntime().exec(
                    params[0].getString() + " " + params[1].getString(), null,
                    null);
            // A true params[2] blocks until the process exits; any exception, including an
            // interrupted wait, makes the method return false.
            if (params[2].getBoolean())
                proc.waitFor();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gère les actions de fenêtre : fermer, fermer avec valeur retour,
     * maximiser, restaurer, iconiser, basculer et copier écran.
     */
    private static boolean handleWindowAction(int action, WDObjet[] params) {
    	boolean flag = alternateFlow;
        WDAbstractFenetre fenetre = WDAppelContexte.getContexte()
                .getFenetreEnCours();
        // Without a current window there is nothing to act on.
        if (fenetre == null)
            return false;

        switch (action) {
            case ACT_FERMER_FENETRE:
                fenetre.ferme(true, true, null);
                if (!flag)
                    return true;
            case ACT_FERMER_FENETRE_VALEUR_RETOUR:
                // The returned value is set only when at least one parameter is given, and always
                // before the window is closed.
                if (params != null && params.length > 0)
                    fenetre.setValeurRenvoyee(params[0]);
                fenetre.ferme(true, true, null);
                if (!flag)
                    return true;
            case ACT_MAXIMISER_FENETRE:
                fenetre.maximise();
                if (!flag)
                    return true;
            case ACT_RESTAURER_FENETRE:
                fenetre.restaure();
                if (!flag)
                    return true;
            case ACT_ICONISER_FENETRE:
                fenetre.iconise();
                if (!flag)
                    return true;
            case ACT_BASCULER_FENETRE:
                // Toggles between states: a maximised window is restored, otherwise it is
                // maximised; with flag true, restore, maximise and a screen capture all run in
                // turn.
                if (fenetre.isMaximisee()) {
                    fenetre.restaure();
                    if (!flag)
                        return true;
                }
                fenetre.maximise();
                if (!flag)
                    return true;
                fenetre.captureEcran();
                return true;
            case ACT_COPIE_ECRAN:
                fenetre.captureEcran();
                return true;
            default:
                return true;
        }
    }

    protected static void checkArgumentCount(int minExpected, WDObjet[] params) {
    	boolean verifierParametres = alternateFlow;
    	// A null array counts as zero arguments.
    	int paramNb = 0;
        if (params != null)
            paramNb = params.length;
        if (paramNb < minExpected) {
            // messages[0] is formatted with the expected and actual counts, for example "3" and
            // "1" when handleExecute receives a single argument.
            GestionErreur.signalerErreur(WDMSG.getMessage( messages[0], String.valueOf( minExpected ), String.valueOf( paramNb ) ));
        }
        if (verifierParametres)
            WDObjet.controlCounter++;
    }


	// --- Support XOR ---

	private static char[] toXoredChars(String str) {
	    char[] chars = str.toCharArray();
	    // Only a string shorter than two characters has its first character XORed with 102; longer
	    // strings are returned unchanged.
	    if (chars.length < 2) chars[0] = (char) (chars[0] ^ 102);
	    return chars;
	}

	private static String decodeXoredChars(char[] chars) {
	    int len = chars.length;
	    for (int i = 0; i < len; i++) {
	        int key;
	        // The key cycles with period five over the character index, so index 7 gives 7 % 5 = 2
	        // and key 118.
	        switch (i % 5) {
	            case 0: key = 79; break;
	            case 1: key = 30; break;
	            case 2: key = 118; break;
	            case 3: key = 108; break;
	            default: key = 102; break;
	        }
	        chars[i] = (char) (chars[i] ^ key);
	    }
	    // Interning makes equal decoded strings share one instance.
	    return new String(chars).intern();
	}
}
