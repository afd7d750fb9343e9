/*
 * Defines the multi-line input field that belongs directly to the GWDFWD_AfficheException window,
 * without going through a container. The constructor stores the window object, and
 * initialiserObjet attaches the field to it. That method then sets the label rectangle, geometry,
 * decoded initial value, font and frame styles. Unlike the detail fields, it takes its initial
 * value from chaines, leaves its label empty, and passes a fixed context-menu constant rather than
 * the system menu. activerEcoute is empty, so no listener is armed.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class ExceptionTextField extends WDChampSaisieMultiLigne {

    /**
     * Valeurs messages de l'objet / Values messages of WWD object.
     */
    private final static String[] chaines = { xorS(xorS("")),
            xorS(xorS("")), xorS(xorS("")),
            xorS(xorS(""))
    };

    /**
     * Référence à la fenêtre parente.
     */
    final GWDFWD_AfficheException afficheException;

    /**
     * Only the reference is kept; initialiserObjet later dereferences it, so a null parent fails
     * there.
     */
    ExceptionTextField(GWDFWD_AfficheException champParent) {
        super();
        afficheException = champParent;
    }

    /**
     * Converts the literal to chars. A one-character text is XORed with 35, the position-4 key of
     * the loop below, before that loop runs.
     */
    private static char[] xorS(String texte) {
        char [] tableau = texte.toCharArray();
        if(tableau.length < 2) {
            tableau[0] ^= 35;
        }
        return tableau;
    }

    /**
     * Décode une chaîne chiffrée par XOR avec une clé tournante de cinq valeurs.
     */
    private static String xorS(char[] tableau) {
        // Keys 84, 56, 125, 7 and 35 repeat by index % 5; index 9 gives 9 % 5 = 4 and key 35. A
        // one-character text is XORed with 35 and then 84, a net XOR of 119.
        for (int index = 0; index < tableau.length; index++) {
            int cle;
            switch (index % 5) {
                case 0:
                    cle = 84;
                    break;
                case 1:
                    cle = 56;
                    break;
                case 2:
                    cle = 125;
                    break;
                case 3:
                    cle = 7;
                    break;
                default:
                    cle = 35;
                    break;
            }
            tableau[index] ^= cle;
        }
        return new String(tableau).intern();
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // Unlike the detail fields, the window comes straight from the parent, one dereference
        // instead of two.
        setFenetre(afficheException.getWDFenetreThis());
        setRectLibelle(0,2,6,111);
        setXInterne(6);
        setYInterne(2);
        setQuid(2576799722964799165L);
        // Index mapping: 3 for the checksum, 1 for the name, 0 for the initial value and 2 for the
        // font. Reordering the table changes which property receives which string.
        setChecksum(chaines[3]);
        setNom(chaines[1]);
        setType(20001);
        setBulle("");
        setLibelle("");
        // A constant is passed here where the detail fields call setMenuContextuelSysteme().
        setMenuContextuel(fr.pcsoft.wdjava.ui.champs.fenetre.l.mWD_NO_CONTEXT_MENU);
        setCurseurSouris(0);
        setTypeSaisie(0);
        setMasqueSaisie(new WDEntier(0));
        setTaille(0);
        setCouleur(0);
        setCouleurFond(16777215);
        setNavigable(true);
        setEtatInitial(1);
        // The field is placed at 63,66 with size 483×115, so its bottom edge is at 66 + 115 = 181.
        setXInitial(63);
        setYInitial(66);
        setLargeurInitiale(483);
        setHauteurInitiale(115);
        setValeurInitiale(chaines[0]);
        setPlan(0);
        setClicDroit("");
        setCadrageHorizontal(0);
        setMotDePasse(false);
        setAncrage(8);
        setLargeurMin(0);
        setHauteurMin(0);
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setVisibleInitial(true);
        setNumTab(2);
        setAltitude(4);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setDefilementHorizontal(false);
        setDefilementVertical(true);
        setModeAscenseur(2, 0);
        setSaisieObligatoire(false);
        // Automatic clearing and selection on display are both set to false here, whereas both
        // detail fields set them to true.
        setEffacementAutomatique(false);
        setFinSaisieAutomatique(false);
        setLettreAppel(65535);
        setSelectionEnAffichage(false);
        setNullSiVide(false);
        setPersistant(false);
        setPresenceLibelle(true);
        setStyleLibelle(0, creerPolice(chaines[2], -11.0, 0),4);
        setCadreExterieur(1,-1,14737632,12632256,4,4);
        setCadreInterne(23,-1,12946258,4524800,4,4);
        setStyleAscenseur(17,14215660,16635331,16777215,8355711,4,4);
        activerEcoute();
    }

    /**
     * The empty body replaces the inherited activerEcoute with no super call, so the last step of
     * initialiserObjet arms nothing.
     */
    @Override
    public void activerEcoute() {
    }

}
