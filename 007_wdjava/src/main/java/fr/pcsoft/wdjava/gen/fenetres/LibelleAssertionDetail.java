/*
 * Sets up the lowest of the three static text fields in the window of a GWDFWD_AfficheAssertion.
 * initialiserObjet binds the field to the owner's window and fixes geometry, anchoring, animation,
 * frame and text style. It reads name, checksum, caption and font from textes, which is decoded
 * once when the class loads. Its activerEcoute is empty, so the label listens to no events.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class LibelleAssertionDetail extends WDLibelle {
    final GWDFWD_AfficheAssertion afficheAssertion;

    LibelleAssertionDetail(final GWDFWD_AfficheAssertion _afficheAssertion) {
        super();
        afficheAssertion = _afficheAssertion;
    }

    // Méthode d'initialisation du champ
    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // The owner must already hold its window, since the field is attached to it here; unlike
        // LibelleAssertionCorps it makes no setGroupe call.
        setFenetre(afficheAssertion.getWDFenetreThis());
        setQuid(2576799198740311918l);
        setChecksum(textes[3]);
        setNom(textes[4]);
        setType(3);
        setBulle("");
        setLibelle(WDChaineMultilangue.getString(textes[1], textes[0]));
        setNote("");
        setCurseurSouris(0);
        setEtatInitial(0);
        // Top-left at (62, 168) and 454×123, so it reaches x 516 and y 291, below the body label
        // that ends at y 147.
        setPositionInitiale(62, 168);
        // Width and height are given singly and then again as a pair with the same values, so
        // changing the size means editing both places; the maximum size is set the same way.
        setLargeurInitiale(454);
        setHauteurInitiale(123);
        setTailleInitiale(454, 123);
        setPlan(0);
        setCadrageHorizontal(0);
        setCadrageVertical(0);
        // Anchoring value 10 differs from the 8 used by the title and body labels.
        setAncrage(10);
        setTailleMin(0, 0);
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setTailleMax(134217727, 134217727);
        setVisibleInitial(true);
        setAltitude(5);
        setTauxAncrage(1000, 1000, 1000, 1000);
        setEllipse(0);
        setTypeAnimation(2);
        setCouleurClignotement(-1);
        setDureeAnimation(300);
        setAnimationInitiale(false);
        setPresenceLibelle(true);
        // Same colour 2960685, size -11.0 and style 3 as the other assertion labels; only the font
        // text comes from textes[2].
        setStyleLibelle(2960685, -1, creerPolice_GEN(textes[2], -11.0, 0), 3);
        setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xE0E0E0, 0xC0C0C0, -1, 4, 4, 1, 1));
        activerEcoute();
        terminerInitialisation();
    }

    // Ecouteur
    @Override
    public void activerEcoute() {
    }

    /**
     * initialiserObjet reads these by fixed index, so order decides which text serves as name,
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
     * Short inputs get their first char XORed with 0xf, equal to the fifth key 15, before
     * decodeString XORs it with key 104 at position 0.
     */
    private static char[] toCharsForDecode(final String string) {
        final char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0xf;
        }
        return chars;
    }
    // Décode une chaîne par XOR avec une clé cyclique de 5 valeurs
    private static String decodeString(final char[] chars) {
        // Key chosen by position modulo 5: position 4 gives key 15, and position 5 wraps back to
        // key 104. Applying the same key twice restores a char.
        for (int indice = 0; indice < chars.length; indice++) {
            final int cle;
            switch (indice % 5) {
                case 0:
                    cle = 104;
                    break;
                case 1:
                    cle = 42;
                    break;
                case 2:
                    cle = 25;
                    break;
                case 3:
                    cle = 71;
                    break;
                default:
                    cle = 15;
                    break;
            }
            chars[indice] = (char) (chars[indice] ^ cle);
        }

        // Interned so equal decoded texts share one instance.
        return new String(chars).intern();
    }
}
