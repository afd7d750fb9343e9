/*
 * Defines a push button on the GWDFWD_AfficheAssertion window. The constructor only stores that
 * parent. initialiserObjet then takes the window from the parent and sets the label, tooltip,
 * styles, geometry and background image from the decoded chaines table. Its final call to
 * activerEcoute turns on click listening, and a left click runs the inherited handler before
 * calling WDAPIFenetre_Commun.ferme(). The static chaines table is built once, at class load, by
 * passing each literal through both xorS overloads.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Bouton qui ferme la fenêtre.
 */
class CloseButton extends WDBouton {

    /**
     * Valeurs messages de l'objet / Values messages of WWD object.
     */
    private final static String[] chaines = { xorS(xorS("")), xorS(xorS("")),
            xorS(xorS("")),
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
     * The parent is only recorded here and is not read until initialiserObjet, so the parent's
     * window must be obtainable by the time that method runs.
     */
    CloseButton(GWDFWD_AfficheAssertion champParent) {
        super();
        // The field is final and package-visible; a null parent is accepted here and only fails
        // later, with a NullPointerException at the setFenetre call.
        assertion = champParent;
    }

    /**
     * This is the first half of the decoding pair: it turns the literal into a mutable char array.
     * A one-character text is XORed with 113 here, the same value the rotating key uses at
     * positions 4, 9, 14 and so on; longer texts pass through unchanged.
     */
    private static char[] xorS(String texte) {
        char [] tableau = texte.toCharArray();
        if(tableau.length < 2) {
            tableau[0] ^= 113;
        }
        return tableau;
    }

    /**
     * Décode une chaîne chiffrée par XOR avec une clé tournante de cinq valeurs.
     */
    private static String xorS(char[] tableau) {
        // Each char is XORed in place with a key chosen by index % 5, so the sequence 102, 29,
        // 111, 87, 113 repeats. For example, index 7 gives 7 % 5 = 2 and key 111. For a
        // one-character text the two overloads apply 113 and then 102, a net XOR of 23.
        for (int index = 0; index < tableau.length; index++) {
            int cle;
            switch (index % 5) {
                case 0:
                    cle = 102;
                    break;
                case 1:
                    cle = 29;
                    break;
                case 2:
                    cle = 111;
                    break;
                case 3:
                    cle = 87;
                    break;
                default:
                    cle = 113;
                    break;
            }
            tableau[index] ^= cle;
        }
        // intern() returns the pooled String instance, so equal decoded values share one object.
        return new String(tableau).intern();
    }

    @Override
    public void initialiserObjet() {
        // The inherited setup runs before any setter, so every property below is applied after it.
        super.initialiserObjet();
        setFenetre(assertion.getWDFenetreThis());
        setQuid(2576799198740115310L);
        // The chaines indices are not used in array order: 1 for the checksum, 4 for the name, 2
        // for the tooltip, 0 and 6 for the label, 5 for the font and 3 for the background image.
        // Reordering the array silently moves strings to other properties.
        setChecksum(chaines[1]);
        setNom(chaines[4]);
        setType(4);
        setBulle(chaines[2]);
        setLibelle(WDChaineMultilangue.getString(chaines[0], chaines[6]));
        setMenuContextuelSysteme();
        setNote("");
        setCurseurSouris(0);
        setCouleur(2960685);
        setCouleurFond(12632256);
        setNavigable(true);
        setEtatInitial(0);
        // The button sits at 313,339 with size 80×24, so its right edge is 313 + 80 = 393.
        // QuitButton, on the same window, starts at x 399 with the same y and height.
        setXInitial(313);
        setYInitial(339);
        setLargeurInitiale(80);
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
        setNumTab(1);
        setAltitude(2);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setLettreAppel(65535);
        setTypeBouton(2);
        setTypeActionPredefinie(0);
        setLargeurHalo(0);
        setHauteurHalo(0);
        setPresenceLibelle(true);
        setImage("",0,1);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setStyleLibelleRepos(2960685, creerPolice(chaines[5], -11.0, 0));
        setStyleLibelleSurvol(2960685, creerPolice(chaines[5], -11.0, 0));
        setStyleLibelleEnfonce(2960685, creerPolice(chaines[5], -11.0, 0));
        setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
        setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
        setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
        setImageFondTroisImage(false);
        setImageFond9Images(true);
        setImageFond(chaines[3],1,0,2,1);
        // This is called last, once every property is set, so the click listener is armed only on
        // a fully configured button.
        activerEcoute();
    }

    @Override
    public void clicSurBoutonGauche() {
        // The inherited click handling completes before the window call is made.
        super.clicSurBoutonGauche();
        WDAPIFenetre_Commun.ferme();
    }

    @Override
    public void activerEcoute() {
        // Only the click listener is enabled, and clicSurBoutonGauche is the handler it arms.
        activerEcouteurClic();
    }

}
