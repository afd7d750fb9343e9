/*
 * Gives a GWDFWD_AfficheErreur window a visible button that, on left click, sends that window's
 * champTexte field to the clipboard through WDAPIDiversSTD_Commun.versPressePapier.
 * initialiserObjet attaches it to the owner's frame and sets its tooltip, label, image, geometry
 * and styles from literals and the static encodedStrings table, finishing with activerEcoute to
 * register the click listener. The table is decoded once when the class loads, each literal going
 * through prepareChars then decodeChars with this class's own keys.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class ErreurCopyButton extends WDBouton {
    /**
     * Owning window; it supplies both the frame and the champTexte field copied on click.
     */
    private  final GWDFWD_AfficheErreur erreur;
    /**
     * Nine position-addressed entries, including the foreground image at 7 and the background
     * image at 2.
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
     * Only keeps the owner; setup happens in initialiserObjet.
     */
    ErreurCopyButton(GWDFWD_AfficheErreur erreur) {
        this.erreur = erreur;
    }

    @Override
    public void initialiserObjet() {
        // Superclass defaults go first so the explicit values below take effect.
        super.initialiserObjet();
        setFenetre(this.erreur.getWDFenetreThis());
        setQuid(2576799319054671569L);
        setChecksum(encodedStrings[1]);
        setNom(encodedStrings[5]);
        setType(4);
        setBulle(WDChaineMultilangue.getString(encodedStrings[0], encodedStrings[6]));
        // Label resolved from entries 8 and 4, tooltip from entries 0 and 6, each pair by
        // WDChaineMultilangue.
        setLibelle(WDChaineMultilangue.getString(encodedStrings[8], encodedStrings[4]));
        setMenuContextuelSysteme();
        setNote("");
        setCurseurSouris(0);
        setCouleur(2960685);
        setCouleurFond(12632256);
        setNavigable(true);
        setEtatInitial(0);
        setXInitial(438);
        setYInitial(335);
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
        // Visible from the start, unlike the close, cancel and quit buttons.
        setVisibleInitial(true);
        setNumTab(4);
        setAltitude(6);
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
        // Has a foreground image next to its label; image state 5 matches the assertion copy
        // button rather than the hidden buttons' 1.
        setImage(encodedStrings[7], 0, 1);
        setLibelleVAlign(1);
        setLibelleHAlign(4);

        //Style : Libellé
        setStyleLibelleRepos(2960685, creerPolice(encodedStrings[3],
                -11.0d, 0));
        setStyleLibelleSurvol(2960685, creerPolice(encodedStrings[3],
                -11.0d, 0));
        setStyleLibelleEnfonce(2960685, creerPolice(encodedStrings[3],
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
        setImageFond(encodedStrings[2], 1, 0,
                2, 1);

        // Registers the click listener through the override below; without it the copy handler
        // would not be wired by this class.
        activerEcoute();
    }

    @Override
    public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // Passes the field object itself rather than its string, leaving the conversion of its
        // content to versPressePapier.
        WDAPIDiversSTD_Commun.versPressePapier(this.erreur.champTexte);
    }

    @Override
    public void activerEcoute() {
        activerEcouteurClic();
    }

    /**
     * A one-char literal gets its first char XORed with the octal constant; anything longer is
     * returned unchanged.
     */
    private static char[] prepareChars(String word) {
        char chars[] = word.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ '\034');
        }

        return chars;
    }

    /**
     * Each char is XORed with the key for i % 5, e.g. i = 6 gives 6 % 5 = 1 and key 71; the
     * decoded text is interned.
     */
    private static String decodeChars(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            // XOR each char with a key cycling over five values
            switch (i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ 65);
                    continue;
                case 1:
                    chars[i] = (char) (chars[i] ^ 71);
                    continue;
                case 2:
                    chars[i] = (char) (chars[i] ^ 15);
                    continue;
                case 3:
                    chars[i] = (char) (chars[i] ^ 121);
                    continue;
                default:
                    chars[i] = (char) (chars[i] ^ 28);
            }
        }
        return new String(chars).intern();
    }
}
