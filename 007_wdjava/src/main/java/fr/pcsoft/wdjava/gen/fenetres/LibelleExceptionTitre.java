/*
 * Sets up the title static text field on the window of a GWDFWD_AfficheException, the same owner
 * type that holds BoutonQuitter. initialiserObjet attaches the field to that window and sets
 * geometry, anchoring, animation, frame and text style. It reads name, checksum, caption and font
 * from textes, which decodeString fills once at class load. activerEcoute is empty, so the label
 * has no listener.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class LibelleExceptionTitre extends WDLibelle {
    final GWDFWD_AfficheException afficheException;

    LibelleExceptionTitre(final GWDFWD_AfficheException _afficheException) {
        super();
        afficheException = _afficheException;
    }

    // Méthode d'initialisation du champ
    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(afficheException.getWDFenetreThis());
        setQuid(2576799722964537021l);
        setChecksum(textes[3]);
        setNom(textes[4]);
        setType(3);
        setBulle("");
        setLibelle(WDChaineMultilangue.getString(textes[2], textes[0]));
        setCurseurSouris(0);
        setEtatInitial(0);
        // At (63, 21) and 473×34, so it spans x 63–536 and y 21–55.
        setPositionInitiale(63, 21);
        setTailleInitiale(473, 34);
        setPlan(0);
        setCadrageHorizontal(0);
        setCadrageVertical(0);
        setAncrage(8);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        // Altitude 2, one below the 3 set on BoutonQuitter for the same owner type.
        setAltitude(2);
        setTauxAncrage(1000, 1000, 1000, 1000);
        setTypeAnimation(2);
        setCouleurClignotement(-1);
        setDureeAnimation(300);
        setAnimationInitiale(false);
        setPresenceLibelle(true);
        // Black text and a last font argument of 1, where the other title labels pass 2960685 and
        // 0.
        setStyleLibelle(0x000000, -1, creerPolice_GEN(textes[1], -11.0, 1), 3);
        setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xE0E0E0, 0xC0C0C0, -1, 4, 4, 1, 1));
        activerEcoute();
        terminerInitialisation();
    }

    // Ecouteur
    @Override
    public void activerEcoute() {
    }

    /**
     * Indices used in initialiserObjet are fixed, so this order decides which text becomes name,
     * caption, checksum or font.
     */
    private static final String[] textes = new String[]{
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode(""))
    };
    /**
     * One-char inputs get their first char XORed with 0x54 (84, the fifth key), then with key 5 at
     * position 0.
     */
    private static char[] toCharsForDecode(final String string) {
        final char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x54;
        }
        return chars;
    }
    // Décode une chaîne par XOR avec une clé cyclique de 5 valeurs
    private static String decodeString(final char[] chars) {
        // Key by position modulo 5: position 3 gives key 39, and position 5 wraps back to key 5.
        // The array is modified in place and a second XOR restores it.
        for (int indice = 0; indice < chars.length; indice++) {
            final int cle;
            switch (indice % 5) {
                case 0:
                    cle = 5;
                    break;
                case 1:
                    cle = 22;
                    break;
                case 2:
                    cle = 23;
                    break;
                case 3:
                    cle = 39;
                    break;
                default:
                    cle = 84;
                    break;
            }
            chars[indice] = (char) (chars[indice] ^ cle);
        }

        // Interned so equal decoded texts share one instance.
        return new String(chars).intern();
    }
}
