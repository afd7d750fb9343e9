/*
 * Sets up an image control of the FenetreRapportIncident window: 48×48 at position 7, 7, type
 * 30001, with an initial value and a label style taken from its decoded text table. It takes part
 * in no events, because its activerEcoute override does nothing. initialiserObjet must be called
 * after the constructor, since it reads the parent window.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDImage;

class FenetreImage extends WDImage {

    /**
     * Four entries, read as 1, 3, 2, 0, so each is used once. The table is filled when the class
     * loads.
     */
    private static String[] textes = {
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau(""))
    };

    /**
     * Read only in initialiserObjet to attach the control to the window.
     */
    private final FenetreRapportIncident fenetreParente;

    FenetreImage(FenetreRapportIncident prmFenetreParente) {
        fenetreParente = prmFenetreParente;
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(fenetreParente.getWDFenetreThis());
        setNouvellePolice("", 0.0,
            false, false);
        setQuid(2576799722964471485L);
        setChecksum(textes[1]);
        setNom(textes[3]);
        setType(30001);
        setBulle("");
        setLibelle("");
        setMenuContextuelSysteme();
        setCurseurSouris(0);
        setCouleur(-16777216);
        setCouleurFond(-1);
        setEtatInitial(0);
        setXInitial(7);
        setYInitial(7);
        setLargeurInitiale(48);
        setHauteurInitiale(48);
        // The control's starting value comes from the decoded table rather than a literal.
        setValeurInitiale(textes[2]);
        setPlan(0);
        setClicDroit("");
        setAncrage(0);
        setLargeurMin(0);
        setHauteurMin(0);
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setVisibleInitial(true);
        setAltitude(1);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setTransparence(3);
        // LettreAppel 0 here, where the buttons pass 65535.
        setLettreAppel(0);
        setPositionImage(1);
        setSymetrie(0);
        setPresenceLibelle(false);
        // The label style is set even though setPresenceLibelle receives false just above.
        setStyleLibelle(0, textes[0], -11.0, false,
            false, 0);
        setCadreExterieur(1, -1, -251658240,
            -218103808, 4, 4);
        // The call resolves to the empty override below, so no listener is registered.
        activerEcoute();
    }

    @Override
    public void activerEcoute() {
    }

    // Single-character texts get an extra XOR before decoding
    private static char[] enTableau(String prmTexte) {
        // The array is new, so the in-place XORs leave the literal unchanged.
        char[] caracteres = prmTexte.toCharArray();
        // For length one, the combined key is 0x37 ^ 75 = 55 ^ 75 = 124. 55 is the index-4 key in
        // dechiffrer.
        if (caracteres.length < 2 && caracteres.length > 0) {
            caracteres[0] ^= 0x37;
        }
        return caracteres;
    }

    // Decodes a text with a five-value rolling XOR key
    private static String dechiffrer(char[] prmCaracteres) {
        // Key by i % 5: index 5 wraps to remainder 0 and key 75.
        for (int i = 0; i < prmCaracteres.length; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 75;
                    break;
                case 1:
                    cle = 96;
                    break;
                case 2:
                    cle = 34;
                    break;
                case 3:
                    cle = 3;
                    break;
                default:
                    cle = 55;
                    break;
            }
            prmCaracteres[i] = (char) (prmCaracteres[i] ^ cle);
        }
        // Interned, so equal decoded texts share one instance.
        return new String(prmCaracteres).intern();
    }
}
