/*
 * Gives a GWDFWD_AfficheErreur window a button that starts hidden and, on left click, calls
 * WDAPIFenetre_Commun.ferme. initialiserObjet configures everything from literals and the static
 * encodedStrings table, which is built when the class loads through prepareChars and then
 * decodeChars with this class's own keys. The method ends by calling activerEcoute so the click
 * listener is in place.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class ErreurCancelButton extends WDBouton {
    /**
     * Owning window, used here only to obtain the frame the button is attached to.
     */
    private  final GWDFWD_AfficheErreur erreur;
    /**
     * Five entries addressed by position: font, checksum, name, background image and label.
     */
    private static final String[] encodedStrings = {

            decodeChars(prepareChars("")),

            decodeChars(prepareChars("")),

            decodeChars(prepareChars("")),

            decodeChars(prepareChars("")),

            decodeChars(prepareChars(""))
    };

    /**
     * Stores the owner only; configuration waits for initialiserObjet.
     */
    ErreurCancelButton(GWDFWD_AfficheErreur erreur) {
        this.erreur = erreur;
    }

    @Override
    public void initialiserObjet() {
        // Superclass defaults are applied first so every setter below overrides them.
        super.initialiserObjet();
        setFenetre(this.erreur.getWDFenetreThis());
        setQuid(2591171877338694051L);
        setChecksum(encodedStrings[1]);
        setNom(encodedStrings[2]);
        setType(4);
        // No tooltip, unlike the close, copy and quit buttons.
        setBulle("");
        // The same table entry is passed as both arguments, so both texts WDChaineMultilangue
        // receives are identical.
        setLibelle(WDChaineMultilangue.getString(encodedStrings[4], encodedStrings[4]));
        setMenuContextuelSysteme();
        setNote("");
        setCurseurSouris(0);
        setCouleur(2960685);
        setCouleurFond(12632256);
        setNavigable(true);
        setEtatInitial(0);
        setXInitial(438);
        setYInitial(377);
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
        // Starts hidden, and nothing in this class changes its visibility.
        setVisibleInitial(false);
        setNumTab(5);
        setAltitude(7);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(0);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setLettreAppel(65535);
        // Button type 1, whereas the other buttons shown all use 0.
        setTypeBouton(1);
        setTypeActionPredefinie(0);
        setLargeurHalo(0);
        setHauteurHalo(0);

        //Propriétés sur l'image
        setPresenceLibelle(true);
        // No foreground image is set, so only the label and the nine-part background are drawn.
        setImage("", 0, 1);
        setLibelleVAlign(1);
        setLibelleHAlign(4);

        //Style : Libellé
        setStyleLibelleRepos(2960685, creerPolice(encodedStrings[0],
                -11.0d, 0));
        setStyleLibelleSurvol(2960685, creerPolice(encodedStrings[0],
                -11.0d, 0));
        setStyleLibelleEnfonce(2960685, creerPolice(encodedStrings[0],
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
        setImageFond(encodedStrings[3], 1, 0,
                2, 1);

        // Called last so the listener is registered after the button is fully configured.
        activerEcoute();
    }

    @Override
    public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // ferme is called with no argument, so no particular window is passed from here.
        WDAPIFenetre_Commun.ferme();
    }

    @Override
    public void activerEcoute() {
        activerEcouteurClic();
    }

    /**
     * A one-char literal has its first char XORed with the octal constant; longer literals are
     * returned unchanged.
     */
    private static char[] prepareChars(String word) {
        char chars[] = word.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ '\133');
        }

        return chars;
    }

    /**
     * Each index uses key i % 5, e.g. i = 3 gives key 70 and i = 8 gives 8 % 5 = 3, also 70; the
     * result is interned so equal texts share one instance.
     */
    private static String decodeChars(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            // XOR each char with a key cycling over five values
            switch (i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ 2);
                    continue;
                case 1:
                    chars[i] = (char) (chars[i] ^ 52);
                    continue;
                case 2:
                    chars[i] = (char) (chars[i] ^ 34);
                    continue;
                case 3:
                    chars[i] = (char) (chars[i] ^ 70);
                    continue;
                default:
                    chars[i] = (char) (chars[i] ^ 91);
            }
        }
        return new String(chars).intern();
    }
}
