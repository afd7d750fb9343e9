/*
 * Sets up a title-style static text field on the window of a GWDFWD_AfficheErreur.
 * initialiserObjet attaches it to that window and sets geometry, alignment, anchoring, frame and
 * text style. It reads name, checksum, caption and font from textes, decoded once at class load.
 * activerEcoute is empty, so the field handles no events.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class LibelleErreurTitre extends WDLibelle {
    final GWDFWD_AfficheErreur afficheErreur;

    LibelleErreurTitre(final GWDFWD_AfficheErreur _afficheErreur) {
        super();
        afficheErreur = _afficheErreur;
    }

    // Méthode d'initialisation du champ
    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // The owner must provide its window before this runs; no setGroupe call is made for this
        // label.
        setFenetre(afficheErreur.getWDFenetreThis());
        setQuid(2576799319054540497l);
        setChecksum(textes[1]);
        setNom(textes[2]);
        setType(3);
        setBulle("");
        setLibelle(WDChaineMultilangue.getString(textes[0], textes[4]));
        setNote("");
        setCurseurSouris(0);
        setEtatInitial(0);
        // At (61, 6) and 457×49, so it reaches x 518 and y 55.
        setPositionInitiale(61, 6);
        setTailleInitiale(457, 49);
        setPlan(0);
        setCadrageHorizontal(0);
        setCadrageVertical(1);
        // Anchoring 0, where the assertion and exception title labels use 8.
        setAncrage(0);
        setTailleMin(0, 0);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(5);
        setTauxAncrage(1000, 1000, 1000, 1000);
        // Unlike the assertion labels, no animation settings are applied before the style.
        setPresenceLibelle(true);
        setStyleLibelle(2960685, -1, creerPolice_GEN(textes[3], -11.0, 0), 3);
        // Frame colour 0x808080 instead of the 0xC0C0C0 used by the other labels' frames.
        setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xE0E0E0, 0x808080, -1, 4, 4, 1, 1));
        activerEcoute();
        terminerInitialisation();
    }

    // Ecouteur
    @Override
    public void activerEcoute() {
    }

    /**
     * Read by fixed index in initialiserObjet, so this order decides which text becomes name,
     * checksum, caption or font.
     */
    private static final String[] textes = new String[]{
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode("")),
            decodeString(toCharsForDecode(""))
    };
    /**
     * One-char inputs get their first char XORed with 0x32 (50, the fifth key), then with key 84
     * at position 0.
     */
    private static char[] toCharsForDecode(final String string) {
        final char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x32;
        }
        return chars;
    }
    // Décode une chaîne par XOR avec une clé cyclique de 5 valeurs
    private static String decodeString(final char[] chars) {
        // Key picked by position modulo 5, e.g. position 9 gives 9 % 5 = 4 and key 50; the array
        // is changed in place and the same XOR restores it.
        for (int indice = 0; indice < chars.length; indice++) {
            final int cle;
            switch (indice % 5) {
                case 0:
                    cle = 84;
                    break;
                case 1:
                    cle = 127;
                    break;
                case 2:
                    cle = 48;
                    break;
                case 3:
                    cle = 35;
                    break;
                default:
                    cle = 50;
                    break;
            }
            chars[indice] = (char) (chars[indice] ^ cle);
        }

        // Interned so equal decoded texts share one instance.
        return new String(chars).intern();
    }
}
