/*
 * Provides static print functions that all drive one shared MoteurImpression held in engin:
 * listing printers, measuring pages, text and images, drawing lines, frames and ellipses, printing
 * images and text, managing fonts, the print head position, pages and printer setup. Apart from
 * the printer listing, each method either does the work itself or fills in defaults and delegates.
 * The methods that do the work are static synchronized, open a program context with
 * GestionContexte.debutExecFoncWL using one entry of stringArray as the function name, call the
 * engine, and close the context with finExecFoncWL in a finally block. The static counter
 * etatBoucle is read and updated here together with WDObjet.etatObjet.
 */
package fr.pcsoft.wdjava.api.WDPRN;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.impression.MoteurImpression;
import fr.pcsoft.wdjava.framework.contexte.GestionContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

/**
 * Static entry points only, with no instance state. PRINT_RESOLUTION and INCH together convert
 * millimetres to print points as mm * 72 / 25.4: 25.4 mm gives exactly 72 points and 10 mm about
 * 28.35 points. Neither constant is read by the methods here.
 */
public class WDAPIPrint {
    /**
     * La constante qui renvoie le nombre de points par pouce à l'impression
     */
    public static final double PRINT_RESOLUTION = 72.;
    /**
     * Un pouce correspond (physiquement)à 25,4 mm
     */
    public static final double INCH = 25.4;

    /**
     * Created once in the static initializer and shared by every call. Because the methods that
     * use it are static synchronized, the engine calls made through them run one at a time on the
     * class lock.
     */
    private static MoteurImpression engin;
    /**
     * Indicateur d'état partagé avec WDObjet.
     */
    public static int etatBoucle = 0;
    /**
     * Holds 35 function names, built at class load by passing each literal through decodeChars and
     * then decodeString. Methods pass one entry to debutExecFoncWL to name the running function,
     * and entry 7 is used as the separator in iListeImprimante. Several methods share an entry:
     * all image printing forms use 15, the X setter and getter use 6, and both iConfigure forms
     * use 20.
     */
    private static String[] stringArray = { decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) };
    static {
        // Runs after stringArray has been filled, because static initializers execute in textual
        // order.
        engin = new MoteurImpression();
    }
    /**
     * Unlike the other functions, this one is not synchronized and opens no program context. It
     * returns the names of the print services joined by stringArray[7]: printers A and B give A,
     * separator, B, and no printer gives an empty string.
     */
    public static WDChaine iListeImprimante() {
        StringBuffer listeImprimante = new StringBuffer();
        // A null flavor and null attributes ask the Java Print Service for every installed
        // service.
        PrintService[] listeImprimantesServeur = PrintServiceLookup
                .lookupPrintServices(null, null);
        for (int i = 0; i < listeImprimantesServeur.length; i++) {
            // The separator goes before each name except the first, so n names produce n - 1
            // separators.
            if (i > 0) {
                listeImprimante.append(stringArray[7]);
            }
            listeImprimante.append(listeImprimantesServeur[i].getName());
            // When etatBoucle is non-zero, the loop stops right after the first name is appended,
            // so at most one printer is returned.
            if (etatBoucle != 0) {
                break;
            }
        }
        return (new WDChaine(listeImprimante.toString()));
    }

    /**
     * Reads the width of page 0 inside the try, so the context is closed even if the engine
     * throws.
     */
    public static synchronized WDReel iLargeurPage() {
        WDReel retour;
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[0]);
        try {
            retour = new WDReel(engin.getLargeurPage(0));
        } finally {
            contextePgm.finExecFoncWL();
        }
        return retour;
    }

    /**
     * Same pattern for height. Entry 18 is also used by the line-count overload below.
     */
    public static synchronized WDReel iHauteurPage() {
        WDReel retour;

        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[18]);
        try {
            retour = new WDReel(engin.getHauteurPage(0));
        } finally {
            contextePgm.finExecFoncWL();
        }
        return retour;
    }

    /**
     * Counts how many text lines fit on the page: page height divided by the height of the font
     * name string, rounded to the nearest whole number. For example, a page height of 842 and a
     * text height of 14 give 60.14, which rounds to 60.
     */
    public static synchronized WDEntier iHauteurPage(int typePolice) {
        // Captures etatBoucle on entry, so the increment below is relative to the value seen at
        // the start.
        int etat = etatBoucle;
        WDEntier retour;

        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[18]);
        try {
            // iHauteurPage() and iPolice re-enter synchronized methods on the same class lock,
            // which Java allows, and each opens and closes its own context nested inside this one.
            // Concatenating with an empty string gives the WDChaine's string form, and Math.round
            // of a double yields a long.
            retour = new WDEntier(Math.round(iHauteurPage().getDouble()
                    / engin.getHauteurTexte(iPolice(typePolice) + "")));
        } finally {
            contextePgm.finExecFoncWL();
        }
        // A non-zero WDObjet.etatObjet at this point bumps etatBoucle by one. That value then
        // limits iListeImprimante to one name and makes iMarge increment WDObjet.etatObjet.
        if (WDObjet.etatObjet != 0) {
            etat++;
            etatBoucle = etat;
        }
        return retour;

    }

    /**
     * Trace une ligne horizontale sur la zone d'impression.
     *
     */
    public static synchronized WDBooleen iTraitH(double posY,
            double posDebutX, double posFinX, int epaisseurLigne, int modeTrait) {
        // Draws a horizontal line at height posY from posDebutX to posFinX and wraps the engine's
        // boolean result as WDBooleen.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[22]);
        try {
            return new WDBooleen(engin.traitHorizontal(posY, posDebutX, posFinX,
                    epaisseurLigne, modeTrait));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDBooleen iTraitH(double posY, double posDebutX,
            double posFinX, int epaisseurLigne) {
        // modeTrait defaults to 1.
        return iTraitH(posY, posDebutX, posFinX, epaisseurLigne, 1);
    }

    public static WDBooleen iTraitH(double posY, double posDebutX, double posFinX) {
        // Thickness defaults to 0 and mode to 1.
        return iTraitH(posY, posDebutX, posFinX, 0, 1);
    }

    public static WDBooleen iTraitH(double posY, double posDebutX) {
        // With only a start X, the end X is fixed at 1. So iTraitH(100, 50) runs from X 50 to X 1
        // at Y 100, with thickness 0 and mode 1.
        return iTraitH(posY, posDebutX, 1, 0, 1);
    }

    public static synchronized WDBooleen iTraitV(double posX,
            double posDebutY, double posFinY, int epaisseurLigne, int modeTrait) {
        // Vertical counterpart of iTraitH, with entry 28 as the function name.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[28]);
        try {
            return new WDBooleen(engin.traitVertical(posX, posDebutY, posFinY,
                    epaisseurLigne, modeTrait));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDBooleen iTraitV(double posX, double posDebutY,
            double posFinY, int epaisseurLigne) {
        // modeTrait defaults to 1.
        return iTraitV(posX, posDebutY, posFinY, epaisseurLigne, 1);
    }

    public static WDBooleen iTraitV(double posX, double posDebutY, double posFinY) {
        // Thickness defaults to 0 and mode to 1.
        return iTraitV(posX, posDebutY, posFinY, 0, 1);
    }

    public static WDBooleen iTraitV(double posX, double posDebutY) {
        // As with iTraitH, the end coordinate defaults to 1.
        return iTraitV(posX, posDebutY, 1, 0, 1);
    }

    public static synchronized WDBooleen iTrait(double posDebutX,
            double posDebutY, double posFinX, double posFinY,
            double epaisseurLigne, int styleCrayon, int modeTrait) {
        // Draws a segment between two points. The final true passed to engin.trait is what
        // separates it from iLigne, which calls the same engine method with false.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[34]);
        try {
            return new WDBooleen(engin.trait(posDebutX, posDebutY, posFinX,
                    posFinY, epaisseurLigne, styleCrayon, modeTrait, true));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDBooleen iTrait(double posDebutX, double posDebutY,
            double posFinX, double posFinY, double epaisseurLigne,
            int styleCrayon) {
        // Mode defaults to 1.
        return iTrait(posDebutX, posDebutY, posFinX, posFinY, epaisseurLigne,
                styleCrayon, 1);
    }

    public static WDBooleen iTrait(double posDebutX, double posDebutY,
            double posFinX, double posFinY, double epaisseurLigne) {
        // Pen style defaults to 0 and mode to 1.
        return iTrait(posDebutX, posDebutY, posFinX, posFinY, epaisseurLigne, 0,
                1);
    }

    public static WDBooleen iTrait(double posDebutX, double posDebutY,
            double posFinX, double posFinY) {
        // Uses thickness 1, style 0 and mode 1.
        return iTrait(posDebutX, posDebutY, posFinX, posFinY, 1, 0, 1);
    }

    /**
     * Imprime une ligne sur la zone d'impression.
     *
     */
    public static synchronized WDBooleen iLigne(double posDebutX,
            double posDebutY, double posFinX, double posFinY,
            int modeTrait, double epaisseurLigne, int styleCrayon) {
        // iLigne takes modeTrait before thickness and style, then reorders them into engin.trait's
        // order of thickness, style, mode. The trailing false marks the iLigne variant.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[23]);
        try {
            return new WDBooleen(engin.trait(posDebutX, posDebutY, posFinX,
                    posFinY, epaisseurLigne, styleCrayon, modeTrait, false));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDBooleen iLigne(double posDebutX, double posDebutY,
            double posFinX, double posFinY, int modeTrait,
            double epaisseurLigne) {
        // Pen style defaults to 0.
        return iLigne(posDebutX, posDebutY, posFinX, posFinY, modeTrait,
                epaisseurLigne, 0);
    }

    public static WDBooleen iLigne(double posDebutX, double posDebutY,
            double posFinX, double posFinY, int modeTrait) {
        // Thickness defaults to 1 and style to 0.
        return iLigne(posDebutX, posDebutY, posFinX, posFinY, modeTrait, 1, 0);
    }

    public static WDBooleen iLigne(double posDebutX, double posDebutY,
            double posFinX, double posFinY) {
        // Defaults are mode 1, thickness 1 and style 0, the same values iTrait's four-argument
        // form uses.
        return iLigne(posDebutX, posDebutY, posFinX, posFinY, 1, 1, 0);
    }

    /**
     * Trace un cadre sur la zone d'impression.
     *
     */
    public static synchronized void iCadre(double x0, double y0, double x1,
            double y1, double epaisseurCrayon, int styleCrayon,
            int typeCadre,
            int couleurLigne, int couleurFond, int motif) {
        // Draws a rectangle from (x0, y0) to (x1, y1). The engine returns nothing, so there is no
        // result to wrap.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[4]);
        try {
            engin.cadre(x0, y0, x1, y1, epaisseurCrayon, styleCrayon, typeCadre,
                    couleurLigne, couleurFond, motif);
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static void iCadre(double x0, double y0, double x1, double y1,
            double epaisseurCrayon, int styleCrayon,
            int typeCadre, int couleurLigne, int couleurFond) {
        // motif defaults to 15 in every shorter form.
        iCadre(x0, y0, x1, y1, epaisseurCrayon, styleCrayon, typeCadre,
                couleurLigne, couleurFond, 15);
    }

    public static void iCadre(double x0, double y0, double x1, double y1,
            double epaisseurCrayon, int styleCrayon,
            int typeCadre, int couleurLigne) {
        // Background colour defaults to 0 and motif to 15.
        iCadre(x0, y0, x1, y1, epaisseurCrayon, styleCrayon, typeCadre,
                couleurLigne, 0, 15);
    }

    public static void iCadre(double x0, double y0, double x1, double y1,
            double epaisseurCrayon, int styleCrayon,
            int typeCadre) {
        // Line colour defaults to 1, background to 0 and motif to 15.
        iCadre(x0, y0, x1, y1, epaisseurCrayon, styleCrayon, typeCadre, 1, 0,
                15);
    }

    public static void iCadre(double x0, double y0, double x1, double y1,
            double epaisseurCrayon, int styleCrayon) {
        // Frame type defaults to 0, plus the defaults above.
        iCadre(x0, y0, x1, y1, epaisseurCrayon, styleCrayon, 0, 1, 0, 15);
    }

    public static void iCadre(double x0, double y0, double x1, double y1,
            double epaisseurCrayon) {
        // Pen style defaults to 0, plus the defaults above.
        iCadre(x0, y0, x1, y1, epaisseurCrayon, 0, 0, 1, 0, 15);
    }

    public static void iCadre(double x0, double y0, double x1, double y1) {
        // Shortest form: thickness 1, style 0, frame type 0, line colour 1, background 0, motif
        // 15.
        iCadre(x0, y0, x1, y1, 1, 0, 0, 1, 0, 15);
    }

    /**
     * Trace un cadre arrondi sur la zone d'impression.
     * Le dernier paramètre n'est pas transmis au moteur d'impression.
     */
    public static synchronized void iCadreArrondi(double x, double y,
            double width, double height, double largeurArrondi0,
            double hauteurArrondi0, double crayon, int motif, int couleurLigne,
            int couleurFond, int reserve) {
        // Takes a position plus width and height instead of two corners, with separate horizontal
        // and vertical rounding sizes. reserve is accepted but never passed to engin.cadreArrondi.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[16]);
        try {
            engin.cadreArrondi(x, y, width, height, largeurArrondi0, hauteurArrondi0,
                    crayon, motif, couleurLigne, couleurFond);
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static void iCadreArrondi(double x, double y, double width,
            double height, double largeurArrondi0, double hauteurArrondi0,
            double crayon, int motif, int couleurLigne, int couleurFond) {
        // reserve is set to 0. Since it is not forwarded, this does not change the drawing.
        iCadreArrondi(x, y, width, height, largeurArrondi0, hauteurArrondi0,
                crayon, motif, couleurLigne, couleurFond, 0);
    }

    public static void iCadreArrondi(double x, double y, double width,
            double height, double largeurArrondi0, double hauteurArrondi0,
            double crayon, int motif, int couleurLigne) {
        // Background colour defaults to 1 here, whereas iCadre defaults it to 0.
        iCadreArrondi(x, y, width, height, largeurArrondi0, hauteurArrondi0,
                crayon, motif, couleurLigne, 1);
    }

    public static void iCadreArrondi(double x, double y, double width,
            double height, double largeurArrondi0, double hauteurArrondi0,
            double crayon, int motif) {
        // Line colour defaults to 0 and background to 1.
        iCadreArrondi(x, y, width, height, largeurArrondi0, hauteurArrondi0,
                crayon, motif, 0, 1);
    }

    public static void iCadreArrondi(double x, double y, double width,
            double height, double largeurArrondi0, double hauteurArrondi0,
            double crayon) {
        // Motif defaults to 0, line colour to 0 and background to 1.
        iCadreArrondi(x, y, width, height, largeurArrondi0, hauteurArrondi0,
                crayon, 0, 0, 1);
    }

    public static void iCadreArrondi(double x, double y, double width,
            double height, double largeurArrondi0, double hauteurArrondi0) {
        // Pen thickness defaults to 1, plus the defaults above.
        iCadreArrondi(x, y, width, height, largeurArrondi0, hauteurArrondi0, 1,
                0, 0, 1);
    }

    /**
     * Trace une ellipse sur la zone d'impression.
     * Le dernier paramètre n'est pas transmis au moteur d'impression.
     */
    public static synchronized void iEllipse(double x0, double y0, double x1,
            double y1, double epaisseurCrayon, int couleurLigne,
            int couleurFond, int motif, int reserve) {
        // Draws an ellipse within the box (x0, y0)-(x1, y1). As in iCadreArrondi, the trailing
        // reserve argument is dropped before the engine call.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[24]);
        try {
            engin.ellipse(x0, y0, x1, y1, epaisseurCrayon, couleurLigne,
                    couleurFond, motif);
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static void iEllipse(double x0, double y0, double x1, double y1,
            double epaisseurCrayon, int couleurLigne,
            int couleurFond, int motif) {
        // reserve defaults to 0.
        iEllipse(x0, y0, x1, y1, epaisseurCrayon, couleurLigne, couleurFond, motif, 0);
    }

    public static void iEllipse(double x0, double y0, double x1, double y1,
            double epaisseurCrayon, int couleurLigne,
            int couleurFond) {
        // motif defaults to 1.
        iEllipse(x0, y0, x1, y1, epaisseurCrayon, couleurLigne, couleurFond, 1);
    }

    public static void iEllipse(double x0, double y0, double x1, double y1,
            double epaisseurCrayon, int couleurLigne) {
        // Background defaults to 0 and motif to 1.
        iEllipse(x0, y0, x1, y1, epaisseurCrayon, couleurLigne, 0, 1);
    }

    public static void iEllipse(double x0, double y0, double x1, double y1,
            double epaisseurCrayon) {
        // Line colour and background default to 0, and motif to 1.
        iEllipse(x0, y0, x1, y1, epaisseurCrayon, 0, 0, 1);
    }

    public static void iEllipse(double x0, double y0, double x1, double y1) {
        // Thickness defaults to 1, plus the defaults above.
        iEllipse(x0, y0, x1, y1, 1, 0, 0, 1);
    }

    /**
     * Imprime une image sur la zone d'impression.
     *
     */
    public static synchronized void iImprimeImage(String nomImage, double x0,
            double y0, double x1, double y1, int modeAffichage) {
        // Fits the image into the box (x0, y0)-(x1, y1) using modeAffichage. The three image forms
        // share entry 15 and differ only in which engine method they call.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[15]);
        try {
            engin.imprimeImageCadre(nomImage, x0, y0, x1, y1, modeAffichage);
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static void iImprimeImage(String nomImage, double x0, double y0,
            double x1, double y1) {
        // Display mode defaults to -1.
        iImprimeImage(nomImage, x0, y0, x1, y1, -1);
    }

    /**
     * Places the image at a single point, using echelle as the scale.
     */
    public static synchronized void iImprimeImage(String nomImage, double x0,
            double y0, int echelle) {
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[15]);
        try {
            engin.imprimeImagePosition(nomImage, x0, y0, echelle);
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static void iImprimeImage(String nomImage, double x0, double y0) {
        // Scale defaults to 100.
        iImprimeImage(nomImage, x0, y0, 100);
    }

    /**
     * Maps the image onto four corner points, (x0, y0) through (x3, y3), with a scale.
     */
    public static synchronized void iImprimeImage(String nomImage, double x0,
            double y0, double x1, double y1, double x2, double y2, double x3,
            double y3, int echelle) {
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[15]);
        try {
            engin.imprimeImageQuadrilatere(nomImage, x0, y0, x1, y1, x2, y2, x3, y3, echelle);
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static void iImprimeImage(String nomImage, double x0, double y0,
            double x1, double y1, double x2, double y2, double x3, double y3) {
        // Scale defaults to 100.
        iImprimeImage(nomImage, x0, y0, x1, y1, x2, y2, x3, y3, 100);
    }

    public static synchronized void iMagentaTransparent(
            boolean transparent) {
        // Sets the engine's magenta-transparency flag through setMagentaTransparent.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[2]);
        try {
            engin.setMagentaTransparent(transparent);
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static void iMagentaTransparent() {
        // Called with no argument, it turns the flag on.
        iMagentaTransparent(true);
    }

    public static synchronized WDReel iLargeurImage(String nomImage) {
        WDReel retour;
        // Returns the width of the named image as measured by the engine.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[29]);
        try {
            retour = new WDReel(engin.getLargeurImage(nomImage));
        } finally {
            contextePgm.finExecFoncWL();
        }
        return retour;
    }

    public static synchronized WDReel iHauteurImage(String nomImage) {
        WDReel retour;

        // Height counterpart of iLargeurImage, with its own name entry 9.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[9]);
        try {
            retour = new WDReel(engin.getHauteurImage(nomImage));
        } finally {
            contextePgm.finExecFoncWL();
        }
        return retour;
    }

    /**
     * Crée une police de caractère
     *
     */
    public static synchronized void iCreePolice(int hauteur, int largeur,
            int inclinaison, String nomPolice, int epaisseur, int style) {
        // Passes all six font parameters to engin.creePolice in the same order.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[19]);
        try {
            engin.creePolice(hauteur, largeur, inclinaison, nomPolice, epaisseur,
                    style);
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static void iCreePolice(int hauteur, int largeur, int inclinaison,
            String nomPolice, int epaisseur) {
        // Style defaults to 0.
        iCreePolice(hauteur, largeur, inclinaison, nomPolice, epaisseur, 0);
    }

    public static void iCreePolice(int hauteur, int largeur, int inclinaison,
            String nomPolice) {
        // Thickness and style default to 0.
        iCreePolice(hauteur, largeur, inclinaison, nomPolice, 0, 0);
    }

    /**
     * Renvoi le nom de la police utilisée pour les impressions.
     *
     */
    public static synchronized WDChaine iPolice(int index, boolean logfont) {
        // Returns the engine's font name for the given index, with logfont passed through as is.
        // iHauteurPage(int) measures this name.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[31]);
        try {
            return new WDChaine(engin.getPolice(index, logfont));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDChaine iPolice(int index) {
        // logfont defaults to true, which is the form iHauteurPage(int) relies on.
        return iPolice(index, true);
    }

    /**
     * Fixe la position de la tête d'impression sur l'axe X.
     * Il y a 72 points par 2.54 cm.
     */
    public static synchronized WDChaine iPosX(double position,
            boolean posabsolue) {
        // Sets the X position, absolute or relative depending on posabsolue, and returns the
        // engine's string result as a WDChaine.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[6]);
        try {
            return new WDChaine(engin.setPosX(position, posabsolue));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDChaine iPosX(double position) {
        // Positions absolutely by default.
        return iPosX(position, true);
    }

    /**
     * Getter form: returns the current X as a WDReel, using the same name entry 6 as the setter.
     */
    public static synchronized WDReel iPosX() {
        WDReel retour;

        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[6]);
        try {
            retour = new WDReel(engin.getPosX());
        } finally {
            contextePgm.finExecFoncWL();
        }
        return retour;
    }

    /**
     * Alias de iPosX
     */
    public static WDChaine iPosH(double position,
            boolean positionabsolue) {
        // Only delegates; iPosX opens the context.
        return iPosX(position, positionabsolue);
    }

    /**
     * Alias de iPosX
     */
    public static WDChaine iPosH(double position) {
        return iPosX(position);
    }

    /**
     * Alias de iPosX
     */
    public static WDReel iPosH() {
        return iPosX();
    }

    /**
     * Fixe la position de la tête d'impression sur l'axe Y.
     * Il y a 72 points par 2.54 cm.
     */
    public static synchronized WDChaine iPosY(double position,
            boolean positionabsolue) {
        // Y counterpart of iPosX, with entry 13 used by both the setter and the getter.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[13]);
        try {
            return new WDChaine(engin.setPosY(position, positionabsolue));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDChaine iPosY(double position) {
        // Positions absolutely by default.
        return iPosY(position, true);
    }

    public static synchronized WDReel iPosY() {
        WDReel retour;

        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[13]);
        try {
            retour = new WDReel(engin.getPosY());
        } finally {
            contextePgm.finExecFoncWL();
        }
        return retour;
    }

    /**
     * Alias de iPosY
     */
    public static WDChaine iPosV(double position,
            boolean positionabsolue) {
        // Only delegates; iPosY opens the context.
        return iPosY(position, positionabsolue);
    }

    /**
     * Alias de iPosY
     */
    public static WDChaine iPosV(double position) {
        return iPosY(position);
    }

    /**
     * Alias de iPosY
     */
    public static WDReel iPosV() {
        return iPosY();
    }

    /**
     * Effectue un saut de ligne sur la zone d'impression.
     *
     */
    public static synchronized void iSauteLigne(int nbLignes) {
        // Advances nbLignes lines through the engine.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[26]);
        try {
            engin.sauteLigne(nbLignes);
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static void iSauteLigne() {
        // Advances one line by default.
        iSauteLigne(1);
    }

    public static synchronized void iSautePage() {
        // Issues a page break through the engine.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[8]);
        try {
            engin.sautePage();
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    /**
     * Imprime une chaîne de caractères sur la zone d'impression.
     */
    public static synchronized WDBooleen iImprime(String libelle, boolean Unicode) {
        // The Unicode argument is not forwarded: engin.imprime always receives true here.
        // iImprimeMot calls the same method with false.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[5]);
        try {
            return new WDBooleen(engin.imprime(libelle, true));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDBooleen iImprime(String libelle) {
        // Both shorter forms pass true for Unicode, which is not forwarded in any case.
        return iImprime(libelle, true);
    }

    public static WDBooleen iImprime() {
        // With no text, prints an empty string with the same flag.
        return iImprime("", true);
    }

    /**
     * Imprime la valeur d'une chaîne de caractères dans une zone définie.
     *
     */
    public static synchronized WDEntier iImprimeZone(String chaine,
            double x0, double y0, double x1, double y1, int justification,
            int debut, int taille) {
        // Prints the part of chaine selected by debut and taille inside the box, applying the
        // given justification. Returns the engine's integer result.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[3]);
        try {
            return new WDEntier(engin.imprimeZone(chaine, x0, y0, x1, y1,
                    justification, debut, taille));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDEntier iImprimeZone(String chaine, double x0, double y0,
            double x1, double y1, int justification, int debut) {
        // A null string becomes an empty one, so chaine.length() below returns 0 instead of
        // failing.
        if (chaine == null) {
            chaine = "";
        }
        // taille defaults to the whole length: "Bonjour" with debut 1 gives taille 7.
        return iImprimeZone(chaine, x0, y0, x1, y1, justification, debut,
                chaine.length());
    }

    public static WDEntier iImprimeZone(String chaine, double x0, double y0,
            double x1, double y1, int justification) {
        if (chaine == null) {
            chaine = "";
        }
        // debut defaults to 1 and taille to the full length.
        return iImprimeZone(chaine, x0, y0, x1, y1, justification, 1,
                chaine.length());
    }

    public static WDEntier iImprimeZone(String chaine, double x0, double y0,
            double x1, double y1) {
        if (chaine == null) {
            chaine = "";
        }
        // Justification defaults to 4 here, whereas iHauteurZone defaults it to 0.
        return iImprimeZone(chaine, x0, y0, x1, y1, 4, 1, chaine.length());
    }

    /**
     * Imprime un texte sur la zone d'impression.
     */
    public static synchronized WDBooleen iImprimeMot(String libelle, boolean Unicode) {
        // Uses the same engine method as iImprime but passes false as its second argument. As
        // there, the Unicode parameter is not forwarded.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[1]);
        try {
            return new WDBooleen(engin.imprime(libelle, false));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDBooleen iImprimeMot(String libelle) {
        return iImprimeMot(libelle, true);
    }

    public static synchronized WDBooleen iConfigure(String imprimante) {
        // Selects the named printer through engin.choisitImprimante.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[20]);
        try {
            return new WDBooleen(engin.choisitImprimante(imprimante));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDBooleen iConfigure(String imprimante, boolean b) {
        // The boolean is not forwarded, so this behaves exactly like the one-argument form.
        return iConfigure(imprimante);
    }

    public static synchronized WDBooleen iConfigure() {
        // With no name, calls engin.configure. It shares name entry 20 with the named form.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[20]);
        try {
            return new WDBooleen(engin.configure());
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    /**
     * Modifie les marges attribuées à la zone d'impression.
     *
     */
    public static synchronized void iMarge(double margeGauche,
            double margeHaute, double margeDroite, double margeBasse) {
        // Captures etatBoucle on entry. If it was non-zero, WDObjet.etatObjet is incremented once
        // the margins are set and the context is closed.
        int i = etatBoucle;
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[11]);
        try {
            // Margins go to the engine as one array in left, top, right, bottom order, matching
            // the parameter order.
            engin.setMarges(new double[] { margeGauche, margeHaute, margeDroite,
                    margeBasse });
        } finally {
            contextePgm.finExecFoncWL();
        }
        if (i != 0) {
            WDObjet.etatObjet++;
        }
    }

    public static synchronized WDReel iHauteurTexte(String chaine) {
        WDReel retour;
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[17]);
        try {
            // Returns the height of the given text as measured by the engine. iHauteurPage(int)
            // divides the page height by this value.
            retour = new WDReel(engin.getHauteurTexte(chaine));
        } finally {
            contextePgm.finExecFoncWL();
        }
        return retour;
    }

    public static synchronized WDReel iLargeurTexte(String chaine) {
        WDReel retour;

        // Width counterpart of iHauteurTexte.
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[21]);
        try {
            retour = new WDReel(engin.getLargeurTexte(chaine));
        } finally {
            contextePgm.finExecFoncWL();
        }
        return retour;
    }

    /**
     * Personnalise la fenêtre temporaire affichée dans le cadre d'une impression.
     *
     */
    public static synchronized void iFenetreAbandon(boolean personnalise,
            String imageFond, String titre) {
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[30]);
        try {
            // Passes the customisation flag, background image and title to the engine.
            engin.fenetreAbandon(personnalise, imageFond, titre);
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static void iFenetreAbandon(boolean personnalise, String imageFond) {
        // Title defaults to an empty string.
        iFenetreAbandon(personnalise, imageFond, "");
    }

    public static void iFenetreAbandon(boolean personnalise) {
        // Image and title default to empty strings.
        iFenetreAbandon(personnalise, "", "");
    }

    public static synchronized WDBooleen iImpressionAbandonnee() {
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[32]);
        try {
            // Returns the engine's abandon state as a WDBooleen.
            return new WDBooleen(engin.isImpressionAbandonnee());
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static synchronized WDReel iHauteurZone(String chaine,
            double largeur, int justification, int debut, int taille) {
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[10]);
        try {
            // Returns the height the part of chaine selected by debut and taille would take in a
            // zone of the given width.
            return new WDReel(engin.getHauteurZone(chaine, largeur, justification,
                    debut, taille));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDReel iHauteurZone(String chaine, double largeur,
            int justification, int debut) {
        // taille defaults to the full length. These forms call chaine.length() directly, so chaine
        // must not be null, unlike in iImprimeZone.
        return iHauteurZone(chaine, largeur, justification, debut,
                chaine.length());
    }

    public static WDReel iHauteurZone(String chaine, double largeur,
            int justification) {
        // debut defaults to 1 and taille to the full length.
        return iHauteurZone(chaine, largeur, justification, 1,
                chaine.length());
    }

    public static WDReel iHauteurZone(String chaine, double largeur) {
        // Justification defaults to 0, debut to 1 and taille to the full length.
        return iHauteurZone(chaine, largeur, 0, 1, chaine.length());
    }

    public static synchronized void iFinImprime() {
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[27]);
        try {
            // Ends the print job through the engine.
            engin.finImprime();
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    /**
     * Renvoie les informations relatives à l'imprimante sélectionnée.
     *
     */
    public static synchronized WDChaine iInfoImprimante(
            boolean imprimanteParDefaut, int typeInfo) {
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[25]);
        try {
            // Returns information of kind typeInfo about either the default printer or the
            // selected one, chosen by imprimanteParDefaut, as a string.
            return new WDChaine(engin.getInfoImprimante(imprimanteParDefaut, typeInfo));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDChaine iInfoImprimante(boolean imprimanteParDefaut) {
        // typeInfo defaults to 0.
        return iInfoImprimante(imprimanteParDefaut, 0);
    }

    public static WDChaine iInfoImprimante() {
        // Uses the default printer and typeInfo 0.
        return iInfoImprimante(true, 0);
    }

    public static synchronized WDObjet iParametre(int typeinfo) {
        WDObjet retour;
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[14]);
        try {
            // The engine already returns a WDObjet, so it is returned without wrapping.
            retour = engin.getParametre(typeinfo);
        } finally {
            contextePgm.finExecFoncWL();
        }

        return retour;
    }

    public static synchronized WDBooleen iParametre(int typeinfo,
            WDObjet valeur) {
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[14]);
        try {
            // Setter form: shares entry 14 with the getter and wraps the engine's boolean result.
            return new WDBooleen(engin.setParametre(typeinfo, valeur));
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static synchronized WDEntier iNumPage(int pagearemonter) {
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[33]);
        try {
            // Zero or a negative number only reads the current page number; iNumPage() passes -1
            // for this case.
            if (pagearemonter <= 0) {
                return new WDEntier(engin.getNumPage());
            } else {
                // A positive n moves the engine to index n - 1: iNumPage(3) calls allerPage(2,
                // true) and then returns getNumPage().
                engin.allerPage(pagearemonter - 1, true);
                return new WDEntier(engin.getNumPage());
            }
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    public static WDEntier iNumPage() {
        // -1 selects the read-only branch.
        return iNumPage(-1);
    }

    public static synchronized void iRaz() {
        WDContexte contextePgm = GestionContexte.debutExecFoncWL(stringArray[12]);
        try {
            // Resets the engine state through raz.
            engin.raz();
        } finally {
            contextePgm.finExecFoncWL();
        }
    }

    /**
     * Converts the string to a char array. For a one-character input, that character is XORed with
     * 0x4c; longer inputs come back unchanged.
     */
    private static char[] decodeChars(String s) {
        char chars[] = s.toCharArray();
        if (chars.length < 2) {
            char premier = chars[0];
            chars[0] = (char) (premier ^ 0x4c);
        }
        return chars;
    }

    /**
     * XORs each character with a key character that repeats every five positions, so positions i
     * and i + 5 use the same key. The result is interned, so equal names share one String
     * instance.
     */
    private static String decodeString(char[] chars) {
        char resultat[] = new char[chars.length];
        for (int i = 0, j = chars.length; i < j; i++) {
            char c = 0;
            switch (i % 5) {
            case 0:
                c = '\r';
                break;
            case 1:
                c = '=';
                break;
            case 2:
                c = 'n';
                break;
            case 3:
                c = '*';
                break;
            default:
                c = 'L';
            }
            resultat[i] = (char) (chars[i] ^ c);
        }
        return new String(resultat).intern();
    }
}
