/*
 * Numeric codes for the predefined actions, written in hex. WDActionPredefinie implements this
 * interface, but its switch tests the same values as decimal literals, so a code's constant and
 * its case label must be kept in step by hand.
 */
package fr.pcsoft.wdjava.action;

/**
 * The numbering has gaps, for example 4, 5, 12 to 14 and 30. 0x1B is 27, 0x1C is 28, 0x1D is 29,
 * 0x1F is 31, 0x21 is 33, 0x23 is 35, 0x24 is 36, and 0x3E8 and 0x3E9 are 1000 and 1001.
 */
public interface PredefinedActionCodes {
    public static final int ACTION_NONE                   = 0x0000;
    public static final int ACTION_FERMER_FENETRE         = 0x0001;
    public static final int ACTION_QUITTER                = 0x0002;
    public static final int ACTION_OUVRIR_MODALE          = 0x0003;
    public static final int ACTION_MAXIMISER              = 0x0006;
    public static final int ACTION_ICONISER               = 0x0007;
    public static final int ACTION_RESTAURER              = 0x0008;
    public static final int ACTION_COPIER                 = 0x0009;
    public static final int ACTION_COUPER                 = 0x000A;
    public static final int ACTION_COLLER                 = 0x000B;
    public static final int ACTION_APPEL_PCODE            = 0x000F;
    public static final int ACTION_PARCOURS_16            = 0x0010;
    public static final int ACTION_PARCOURS_17            = 0x0011;
    public static final int ACTION_PARCOURS_18            = 0x0012;
    public static final int ACTION_PARCOURS_19            = 0x0013;
    public static final int ACTION_CLASSE_EXTERNE_20      = 0x0014;
    public static final int ACTION_CLASSE_EXTERNE_21      = 0x0015;
    public static final int ACTION_CAPTURE_ECRAN          = 0x001B;
    public static final int ACTION_EXECUTER_COMMANDE      = 0x001C;
    public static final int ACTION_CLASSE_EXTERNE_29      = 0x001D;
    public static final int ACTION_RAZ                    = 0x001F;
    public static final int ACTION_MESSAGE                = 0x0021;
    public static final int ACTION_VRAI                   = 0x0022;
    public static final int ACTION_BASCULER_MAXIMISATION  = 0x0023;
    public static final int ACTION_CALLBACK               = 0x03E8;
    public static final int ACTION_CALLBACK_PARAMETRES    = 0x03E9;
    public static final int ACTION_FERMER_AVEC_VALEUR     = 0x0024;
}
