/*
 * Sets up a button of the FenetreRapportIncident window whose left click calls
 * WDAPIVM.finProgramme(false). Its five texts are held in a static table filled when the class
 * loads. initialiserObjet must be called after the constructor, because it reads the parent window
 * through getWDFenetreThis. It then applies the position, size, anchoring and style settings and
 * finishes with activerEcoute, which registers the click listener leading to clicSurBoutonGauche.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class BoutonQuitter extends WDBouton {

    /**
     * Indexes are read as 1, 2, 0, 4, 0, 3. Every entry is used, and entry 0 serves as both name
     * and label.
     */
    private static String[] textes = {
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau(""))
    };

    /**
     * Used only in initialiserObjet, to attach the button to the parent window.
     */
    private final FenetreRapportIncident fenetreParente;

    BoutonQuitter(FenetreRapportIncident prmFenetreParente) {
        fenetreParente = prmFenetreParente;
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(fenetreParente.getWDFenetreThis());
        setNouvellePolice(textes[1], 8.25,
            false, false);
        setQuid(2576799722964602557L);
        setChecksum(textes[2]);
        setNom(textes[0]);
        setType(4);
        setBulle(textes[4]);
        setLibelle(textes[0]);
        setMenuContextuelSysteme();
        setCurseurSouris(0);
        setCouleur(0);
        setCouleurFond(12632256);
        setNavigable(true);
        setEtatInitial(0);
        // With width 80 this spans 464 to 544 on YInitial 508, the same row that BoutonCopier uses
        // at 378.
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
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setVisibleInitial(true);
        // Tab order 1 here, against 12 for BoutonCopier and 4 for BoutonRetour.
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
        // Runs last, so the listener is registered only after every property is applied.
        activerEcoute();
    }

    @Override
    public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // The superclass handler runs first. finProgramme(false) is the last statement, and
        // nothing follows it in this method.
        WDAPIVM.finProgramme(false);
    }

    @Override
    public void activerEcoute() {
        activerEcouteurClic();
    }

    // Single-character texts get an extra XOR before decoding
    private static char[] enTableau(String prmTexte) {
        // A fresh array from toCharArray, so decoding in place leaves the literal unchanged.
        char[] caracteres = prmTexte.toCharArray();
        // Only length one qualifies. The combined key for that char is 0x67 ^ 87 = 103 ^ 87 = 48,
        // and 103 is also the key dechiffrer uses for index 4.
        if (caracteres.length < 2 && caracteres.length > 0) {
            caracteres[0] ^= 0x67;
        }
        return caracteres;
    }

    // Decodes a text with a five-value rolling XOR key
    private static String dechiffrer(char[] prmCaracteres) {
        // The key cycles every five chars: index 8 gives 8 % 5 = 3 and key 110, and index 10
        // starts over at 87.
        for (int i = 0; i < prmCaracteres.length; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 87;
                    break;
                case 1:
                    cle = 32;
                    break;
                case 2:
                    cle = 61;
                    break;
                case 3:
                    cle = 110;
                    break;
                default:
                    cle = 103;
                    break;
            }
            prmCaracteres[i] = (char) (prmCaracteres[i] ^ cle);
        }
        // Interned, so identical decoded texts resolve to one shared String.
        return new String(prmCaracteres).intern();
    }
}
