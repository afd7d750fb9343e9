/*
 * Defines a second push button on the GWDFWD_AfficheAssertion window, laid out to the right of
 * CloseButton. As in that class, the constructor keeps the parent, and initialiserObjet takes its
 * window, applies label, tooltip, styles, geometry and background image from the decoded chaines,
 * and ends by arming the click listener. A left click runs the inherited handler and then calls
 * WDAPIVM_Commun.finProgramme(). The strings are decoded once, at class load, through both xorS
 * overloads.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Bouton qui termine le programme.
 */
class QuitButton extends WDBouton {

    /**
     * Valeurs messages de l'objet / Values messages of WWD object.
     */
    private final static String[] chaines = { xorS(xorS("")),
            xorS(xorS("")), xorS(xorS("")),
            xorS(xorS("")),
            xorS(xorS("")),
            xorS(xorS("")),
            xorS(xorS(""))
    };

    /**
     * Référence à la fenêtre parente.
     */
    final GWDFWD_AfficheAssertion assertion;

    /**
     * The parent is only stored here; a null parent is not rejected until initialiserObjet
     * dereferences it.
     */
    QuitButton(GWDFWD_AfficheAssertion champParent) {
        super();
        assertion = champParent;
    }

    /**
     * First half of the decoding pair: it returns the literal's chars, XORing a one-character text
     * with 12, the key that the loop below uses at positions 4, 9 and so on.
     */
    private static char[] xorS(String texte) {
        char [] tableau = texte.toCharArray();
        if(tableau.length < 2) {
            tableau[0] ^= 12;
        }
        return tableau;
    }

    /**
     * Décode une chaîne chiffrée par XOR avec une clé tournante de cinq valeurs.
     */
    private static String xorS(char[] tableau) {
        // The key sequence is 119, 2, 33, 107 and 12, chosen by index % 5; index 5 gives 5 % 5 = 0
        // and key 119. A one-character text is XORed with 12 and then 119, a net XOR of 123.
        for (int index = 0; index < tableau.length; index++) {
            int cle;
            switch (index % 5) {
                case 0:
                    cle = 119;
                    break;
                case 1:
                    cle = 2;
                    break;
                case 2:
                    cle = 33;
                    break;
                case 3:
                    cle = 107;
                    break;
                default:
                    cle = 12;
                    break;
            }
            tableau[index] ^= cle;
        }
        // intern() returns the pooled instance for each decoded value.
        return new String(tableau).intern();
    }

    @Override
    public void initialiserObjet() {
        // Inherited initialisation comes first, and all of the setters below are applied after it.
        super.initialiserObjet();
        setFenetre(assertion.getWDFenetreThis());
        setQuid(2576799198740180846L);
        // The indices are not used in array order: 2 for the checksum, 6 for the name, 1 for the
        // tooltip, 4 and 5 for the label, 0 for the font and 3 for the background image.
        setChecksum(chaines[2]);
        setNom(chaines[6]);
        setType(4);
        setBulle(chaines[1]);
        setLibelle(WDChaineMultilangue.getString(chaines[4], chaines[5]));
        setMenuContextuelSysteme();
        setNote("");
        setCurseurSouris(0);
        setCouleur(2960685);
        setCouleurFond(12632256);
        setNavigable(true);
        setEtatInitial(0);
        // The button sits at 399,339 with size 120×24. CloseButton ends at 313 + 80 = 393, so this
        // button starts 6 further right, and its own right edge is 399 + 120 = 519.
        setXInitial(399);
        setYInitial(339);
        setLargeurInitiale(120);
        setHauteurInitiale(24);
        setPlan(0);
        setClicDroit("");
        setAncrage(5);
        setImageEtat(1);
        setImageFondEtat(5);
        setLargeurMin(0);
        setHauteurMin(0);
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setVisibleInitial(true);
        // Tab number 2 and altitude 3 put it after CloseButton, which uses 1 and 2.
        setNumTab(2);
        setAltitude(3);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setLargeurHalo(0);
        setHauteurHalo(0);
        setPresenceLibelle(true);
        setImage("",0,1);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setStyleLibelleRepos(2960685, creerPolice(chaines[0], -11.0, 0));
        setStyleLibelleSurvol(2960685, creerPolice(chaines[0], -11.0, 0));
        setStyleLibelleEnfonce(2960685, creerPolice(chaines[0], -11.0, 0));
        setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
        setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
        setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
        setImageFondTroisImage(false);
        setImageFond9Images(true);
        setImageFond(chaines[3],1,0,2,1);
        // Called last, so the click listener is armed only after every property is set.
        activerEcoute();
    }

    @Override
    public void clicSurBoutonGauche() {
        // The inherited click handling completes before finProgramme is called.
        super.clicSurBoutonGauche();
        WDAPIVM_Commun.finProgramme();
    }

    @Override
    public void activerEcoute() {
        // Only the click listener is enabled, which is what lets clicSurBoutonGauche run.
        activerEcouteurClic();
    }

}
