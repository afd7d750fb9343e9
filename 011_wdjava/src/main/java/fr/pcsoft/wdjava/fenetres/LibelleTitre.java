/*
 * Sets up a static text control of the FenetreRapportIncident window: 473×34 at 63, 21, with a
 * font and label style from one decoded entry. It also carries animation settings (type 2,
 * duration 300, not started initially) and an outer frame. Like FenetreImage, its activerEcoute
 * override does nothing, so it handles no events. initialiserObjet must be called after the
 * constructor.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class LibelleTitre extends WDLibelle {

    /**
     * Four entries read as 2, 3, 1, 0, 2. Entry 2 feeds both setNouvellePolice and
     * setStyleLibelle.
     */
    private static String[] textes = {
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau(""))
    };

    /**
     * Used only in initialiserObjet to attach the label to its window.
     */
    private final FenetreRapportIncident fenetreParente;

    LibelleTitre(FenetreRapportIncident prmFenetreParente) {
        fenetreParente = prmFenetreParente;
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(fenetreParente.getWDFenetreThis());
        // The same decoded entry is used as the font here and again in setStyleLibelle below, with
        // the fourth argument true here.
        setNouvellePolice(textes[2], 8.25,
            false, true);
        setQuid(2576799722964537021L);
        setChecksum(textes[3]);
        setNom(textes[1]);
        setType(3);
        setBulle("");
        setLibelle(textes[0]);
        setCurseurSouris(0);
        setCouleur(0);
        setCouleurFond(-1);
        setEtatInitial(0);
        setXInitial(63);
        setYInitial(21);
        setLargeurInitiale(473);
        setHauteurInitiale(34);
        setPlan(0);
        setCadrageHorizontal(0);
        setCadrageVertical(0);
        setAncrage(8);
        setLargeurMin(0);
        setHauteurMin(0);
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setVisibleInitial(true);
        setAltitude(2);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        // These three settings describe an animation that setAnimationInitiale(false) leaves off
        // at start.
        setTypeAnimation(2);
        setCouleurClignotement(-1);
        setDureeAnimation(300);
        setAnimationInitiale(false);
        setPresenceLibelle(true);
        setStyleLibelle(0, textes[2], -11.0, true,
            false, 3);
        setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
        // Resolves to the empty override, so nothing is registered.
        activerEcoute();
    }

    @Override
    public void activerEcoute() {

    }

    // Single-character texts get an extra XOR before decoding
    private static char[] enTableau(String prmTexte) {
        char[] caracteres = prmTexte.toCharArray();
        // Length one only. The combined key is 0x3d ^ 124 = 61 ^ 124 = 65, and 61 is the index-4
        // key below.
        if (caracteres.length < 2 && caracteres.length > 0) {
            caracteres[0] ^= 0x3d;
        }
        return caracteres;
    }

    // Decodes a text with a five-value rolling XOR key
    private static String dechiffrer(char[] prmCaracteres) {
        // Key by i % 5: index 4 takes the default key 61, and index 5 restarts at 124.
        for (int i = 0; i < prmCaracteres.length; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 124;
                    break;
                case 1:
                    cle = 4;
                    break;
                case 2:
                    cle = 125;
                    break;
                case 3:
                    cle = 70;
                    break;
                default:
                    cle = 61;
                    break;
            }
            prmCaracteres[i] = (char) (prmCaracteres[i] ^ cle);
        }
        // Interned, so equal results share one String.
        return new String(prmCaracteres).intern();
    }
}
