/*
 * Defines a second multi-line input field in an OngletDetails container. It uses the same window
 * lookup, scrolling and frame styles as ExceptionDetailField, but its own decode keys, quid, width
 * and tab number. The constructor keeps the container, and initialiserObjet resolves the
 * GWDFWD_AfficheException window through it and applies every property. activerEcoute ends that
 * setup but is overridden empty, so no listener is armed.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class ExceptionDetailFieldAlt extends WDChampSaisieMultiLigne {

    /**
     * Valeurs messages de l'objet / Values messages of WWD object.
     */
    private final static String[] chaines = { xorS(xorS("")),
            xorS(xorS("")),
            xorS(xorS("")), xorS(xorS(""))
    };

    /**
     * Référence au champ parent.
     */
    final OngletDetails onglet;

    /**
     * Only the reference is stored; a container that is not yet wired to its window fails later,
     * in initialiserObjet, not here.
     */
    ExceptionDetailFieldAlt(OngletDetails champParent) {
        super();
        onglet = champParent;
    }

    /**
     * Returns the literal's chars. A one-character text is pre-XORed with 116, matching the key
     * that the loop below uses at positions 4, 9 and so on.
     */
    private static char[] xorS(String texte) {
        char [] tableau = texte.toCharArray();
        if(tableau.length < 2) {
            tableau[0] ^= 116;
        }
        return tableau;
    }

    /**
     * Décode une chaîne chiffrée par XOR avec une clé tournante de cinq valeurs.
     */
    private static String xorS(char[] tableau) {
        // The key cycles through 41, 121, 122, 100 and 116 by index % 5; index 6 gives 6 % 5 = 1
        // and key 121. A one-character text is XORed with 116 and then 41, a net XOR of 93.
        for (int index = 0; index < tableau.length; index++) {
            int cle;
            switch (index % 5) {
                case 0:
                    cle = 41;
                    break;
                case 1:
                    cle = 121;
                    break;
                case 2:
                    cle = 122;
                    break;
                case 3:
                    cle = 100;
                    break;
                default:
                    cle = 116;
                    break;
            }
            tableau[index] ^= cle;
        }
        return new String(tableau).intern();
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // The window comes from the container's afficheException. A null at either hop throws a
        // NullPointerException before any other setter runs.
        setFenetre(onglet.afficheException.getWDFenetreThis());
        setXInterne(0);
        setYInterne(2);
        setQuid(2576799722965126845L);
        // The index mapping differs from the sibling field: 3 for the checksum, 0 for the name, 2
        // for the label and 1 for the font. Changing the array order changes which property gets
        // which string.
        setChecksum(chaines[3]);
        setNom(chaines[0]);
        setType(20001);
        setBulle("");
        setLibelle(chaines[2]);
        setMenuContextuelSysteme();
        setCurseurSouris(0);
        setTypeSaisie(0);
        setMasqueSaisie(new WDEntier(0));
        setTaille(0);
        setCouleur(0);
        setCouleurFond(16777215);
        setNavigable(true);
        setEtatInitial(1);
        setXInitial(73);
        setYInitial(226);
        // The width is 463, against 467 for ExceptionDetailField at the same 73,226 origin and 268
        // height.
        setLargeurInitiale(463);
        setHauteurInitiale(268);
        setValeurInitiale("");
        setPlan(0);
        setClicDroit("");
        setCadrageHorizontal(0);
        setMotDePasse(false);
        setAncrage(10);
        setLargeurMin(0);
        setHauteurMin(0);
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setVisibleInitial(true);
        // Tab number 8 places this field right after ExceptionDetailField, which uses 7.
        setNumTab(8);
        setAltitude(1);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setDefilementHorizontal(false);
        setDefilementVertical(true);
        setModeAscenseur(2, 0);
        setSaisieObligatoire(false);
        setEffacementAutomatique(true);
        setFinSaisieAutomatique(false);
        setLettreAppel(65535);
        setSelectionEnAffichage(true);
        setNullSiVide(false);
        setPersistant(false);
        setPresenceLibelle(true);
        setStyleLibelle(0, creerPolice(chaines[1], -11.0, 0),4);
        setCadreExterieur(1,-1,14737632,12632256,4,4);
        setCadreInterne(23,-1,12946258,4524800,4,4);
        setStyleAscenseur(17,14215660,16635331,16777215,8355711,4,4);
        activerEcoute();
    }

    /**
     * The override has no body and no super call, so the activerEcoute call at the end of
     * initialiserObjet does nothing for this class.
     */
    @Override
    public void activerEcoute() {
    }

}
