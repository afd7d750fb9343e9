/*
 * Gives a GWDFWD_AfficheAssertion window a button that, on left click, fills a text pattern with
 * three of that window's field values and copies the result to the clipboard. Nothing is
 * configured in the constructor: initialiserObjet binds the button to the owning window, sets its
 * identity, geometry, anchoring and styles, and ends by calling activerEcoute so clicks reach
 * clicSurBoutonGauche. Every text the button uses comes from the static encodedStrings table,
 * which is built once when the class loads by passing each literal through prepareChars and then
 * decodeChars.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class AssertionCopyButton extends WDBouton {
    /**
     * Owning window; it supplies the frame in initialiserObjet and the condition, entered and
     * expected fields that are read on each click.
     */
    private  final GWDFWD_AfficheAssertion assertion;
    /**
     * Entries are addressed only by position, so reordering them changes which text becomes the
     * checksum, name, tooltip, label, font, images or copy pattern.
     */
    private static final String[] encodedStrings = {

            decodeChars(prepareChars("")),

            decodeChars(prepareChars("")),

            decodeChars(prepareChars("")),

            decodeChars(prepareChars("")),

            decodeChars(prepareChars("")),

            decodeChars(prepareChars("")),

            decodeChars(prepareChars("")),

            decodeChars(prepareChars("")),

            decodeChars(prepareChars(""))
    };

    /**
     * Only stores the owner; every property is applied later, when initialiserObjet runs.
     */
    AssertionCopyButton(GWDFWD_AfficheAssertion assertion) {
        this.assertion = assertion;
    }

    @Override
    public void initialiserObjet() {
        // The superclass runs first so the setters below replace its defaults rather than being
        // overwritten by them.
        super.initialiserObjet();
        setFenetre(this.assertion.getWDFenetreThis());
        setQuid(2576799198740770670L);
        setChecksum(encodedStrings[7]);
        setNom(encodedStrings[3]);
        setType(4);
        setBulle(encodedStrings[6]);
        // The label is resolved by WDChaineMultilangue from table entries 2 and 0, unlike the name
        // and tooltip, which take a single entry directly.
        setLibelle(WDChaineMultilangue.getString(encodedStrings[2], encodedStrings[0]));
        setMenuContextuelSysteme();
        setNote("");
        setCurseurSouris(0);
        setCouleur(2960685);
        setCouleurFond(12632256);
        setNavigable(true);
        setEtatInitial(0);
        setXInitial(439);
        setYInitial(297);
        setLargeurInitiale(80);
        setHauteurInitiale(24);
        setPlan(0);
        setClicDroit("");
        setAncrage(5);
        setImageEtat(5);
        setImageFondEtat(5);
        setLargeurMin(0);
        setHauteurMin(0);
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setVisibleInitial(true);
        setNumTab(5);
        setAltitude(9);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(0);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setLargeurHalo(0);
        setHauteurHalo(0);

        //Propriétés sur l'image
        setPresenceLibelle(true);
        setImage(encodedStrings[1], 0, 1);
        setLibelleVAlign(1);
        setLibelleHAlign(4);

        //Style : Libellé
        setStyleLibelleRepos(2960685, creerPolice(encodedStrings[4],
                -11.0d, 0));
        setStyleLibelleSurvol(2960685, creerPolice(encodedStrings[4],
                -11.0d, 0));
        setStyleLibelleEnfonce(2960685, creerPolice(encodedStrings[4],
                -11.0d, 0));

        //Style : Cadre
        setStyleCadreRepos(6, 12632256,
                12632256, 8421504, 4,
                4);
        setStyleCadreSurvol(6, 12632256,
                12632256, 8421504, 4,
                4);
        setStyleCadreEnfonce(5, 12632256,
                12632256, 8421504, 4,
                4);

        //Style : Fond
        setImageFondTroisImage(false);
        setImageFond9Images(true);
        setImageFond(encodedStrings[5], 1, 0,
                2, 1);

        // Runs after all properties are set and dispatches to the override below, which registers
        // only the click listener.
        activerEcoute();
    }

    @Override
    public void clicSurBoutonGauche() {
        // Keeps the superclass click handling before the copy is done.
        super.clicSurBoutonGauche();
        // The pattern is wrapped in a WDChaine because chaineConstruit takes a WDObjet as its
        // pattern.
        WDObjet dicoStartString = new WDChaine();
        dicoStartString.setValeur(encodedStrings[8]);
        // The argument array order fixes the positions: condition first, entered value second,
        // expected value third; swapping entries changes where each value lands in the copied
        // text.
        WDAPIDiversSTD.versPressePapier(
                WDAPIChaine.chaineConstruit(dicoStartString,
                        new String[]{this.assertion.champCondition.getString(), this.assertion.champSaisie.getString(), this.assertion.champAttendu.getString()}));
    }

    @Override
    public void activerEcoute() {
        // Registers only the click listener, which is all clicSurBoutonGauche needs.
        activerEcouteurClic();
    }

    /**
     * Only a one-char literal is changed here, its first char XORed with the octal constant;
     * longer literals pass through untouched to decodeChars.
     */
    private static char[] prepareChars(String word) {
        char chars[] = word.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ '\051');
        }

        return chars;
    }

    /**
     * Works in place on the array prepareChars returned; index i uses key i % 5, e.g. i = 7 gives
     * 7 % 5 = 2 and key 75, and applying the same pass twice restores the input because XOR is its
     * own inverse.
     */
    private static String decodeChars(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            // XOR each char with a key cycling over five values
            switch (i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ 19);
                    continue;
                case 1:
                    chars[i] = (char) (chars[i] ^ 71);
                    continue;
                case 2:
                    chars[i] = (char) (chars[i] ^ 75);
                    continue;
                case 3:
                    chars[i] = (char) (chars[i] ^ 36);
                    continue;
                default:
                    chars[i] = (char) (chars[i] ^ 41);
            }
        }
        // Interning makes equal decoded texts share one String instance across the table.
        return new String(chars).intern();
    }
}
