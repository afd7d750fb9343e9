/*
 * Builds an 80×20 push button on the window owned by a GWDFWD_AfficheException and, on a left
 * click, hands control to WDAPIVM_Commun.finProgramme. initialiserObjet gets its window from the
 * owner and applies fixed geometry, colour and anchoring values. It reads name, checksum, tooltip,
 * caption and background image from the static textes table, then registers the click listener
 * before terminerInitialisation. textes is filled once at class load by running each literal
 * through toCharsForDecode and then decodeString.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class BoutonQuitter extends WDBouton {
    /**
     * Owner set by the constructor; initialiserObjet reads its window, so it must be non-null
     * before initialisation.
     */
    final GWDFWD_AfficheException afficheException;

    BoutonQuitter(final GWDFWD_AfficheException _afficheException) {
        super();
        afficheException = _afficheException;
    }

    // Méthode d'initialisation du champ
    @Override
    public void initialiserObjet() {
        // Superclass setup runs first so that every setter below overrides its defaults.
        super.initialiserObjet();
        setFenetre(afficheException.getWDFenetreThis());
        setQuid(2576799722964602557l);
        setChecksum(textes[1]);
        setNom(textes[4]);
        setType(4);
        // Tooltip and caption are each built from two textes entries read by fixed index, so
        // reordering textes changes which text lands where.
        setBulle(WDChaineMultilangue.getString(textes[0], textes[2]));
        setLibelle(WDChaineMultilangue.getString(textes[4], textes[4]));
        setMenuContextuelSysteme();
        setCurseurSouris(0);
        setCouleur(0x000000);
        setCouleurFond(0xC0C0C0);
        setNavigable(true);
        setEtatInitial(0);
        // Placed at (464, 508) with an 80×20 size, so its right edge sits at x 544 and its bottom
        // at y 528.
        setXInitial(464);
        setYInitial(508);
        setLargeurInitiale(80);
        setHauteurInitiale(20);
        setPlan(0);
        setClicDroit("");
        setAncrage(5);
        setImageEtat(1);
        setImageFondEtat(5);
        setLargeurMin(0);
        setHauteurMin(0);
        // Maximum width and height share the ceiling 134217727, which equals 2^27 − 1.
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setVisibleInitial(true);
        setNumTab(1);
        setAltitude(3);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(0);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setLettreAppel(65535);
        setTypeBouton(3);
        setPresenceLibelle(true);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setImage("", 0, 1);
        setImageFondTroisImage(false);
        setImageFond(textes[3], 1, 0, 2);
        // Listener registration comes before terminerInitialisation so the click hook is in place
        // once the field is finished.
        activerEcoute();
        terminerInitialisation();
    }

    // Ecouteur
    @Override
    public void activerEcoute() {
        // Only the click listener is enabled; it is what routes a left click to
        // clicSurBoutonGauche.
        activerEcouteurClic();
    }

    @Override
    public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // The superclass handler runs first, so its click processing completes before finProgramme
        // is reached.
        WDAPIVM_Commun.finProgramme(false);
    }

    private static final String[] textes = new String[]{
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode(""))
    };
    /**
     * Inputs shorter than two characters get their first char XORed with 0x3a here, then XORed
     * again by decodeString with key 3 at position 0, since the same array is passed on.
     */
    private static char[] toCharsForDecode(final String string) {
        final char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x3a;
        }
        return chars;
    }
    // Décode une chaîne par XOR avec une clé cyclique de 5 valeurs
    private static String decodeString(final char[] chars) {
        // Each char is XORed with a key picked by its position modulo 5; for example position 7
        // gives 7 % 5 = 2 and key 47. XOR with the same key restores the input, and the array is
        // changed in place.
        for (int indice = 0; indice < chars.length; indice++) {
            final int cle;
            switch (indice % 5) {
                case 0:
                    cle = 3;
                    break;
                case 1:
                    cle = 80;
                    break;
                case 2:
                    cle = 47;
                    break;
                case 3:
                    cle = 86;
                    break;
                default:
                    cle = 58;
                    break;
            }
            chars[indice] = (char) (chars[indice] ^ cle);
        }

        // Interned so equal decoded texts share one String instance.
        return new String(chars).intern();
    }
}
