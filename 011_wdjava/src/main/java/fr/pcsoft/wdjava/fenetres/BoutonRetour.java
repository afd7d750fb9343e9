/*
 * Sets up a button of the FenetreRapportIncident window that calls the parent's basculerDetails on
 * each left click. Its seven texts sit in a static table filled when the class loads.
 * initialiserObjet must be called after the constructor, since it reads the parent window. It
 * applies a 24×20 geometry at 2, 189, shows an image without a label, and registers its click
 * listener last through activerEcoute.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class BoutonRetour extends WDBouton {

    /**
     * Indexes are read as 3, 6, 2, 1, 4, 5, 0, so each of the seven is used exactly once.
     */
    private static String[] textes = {
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau(""))
    };

    /**
     * Set once. It is read in initialiserObjet for the window and on each click to call
     * basculerDetails.
     */
    private final FenetreRapportIncident fenetreParente;

    BoutonRetour(FenetreRapportIncident prmFenetreParente) {
        fenetreParente = prmFenetreParente;
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // The parent window must be usable here, because getWDFenetreThis is called during
        // initialization, not at construction.
        setFenetre(fenetreParente.getWDFenetreThis());
        setNouvellePolice(textes[3], 8.25,
            false, false);
        setQuid(2576799722965585612L);
        setChecksum(textes[6]);
        setNom(textes[2]);
        setType(4);
        setBulle(textes[1]);
        setLibelle(textes[4]);
        setMenuContextuelSysteme();
        setCurseurSouris(0);
        setCouleur(0);
        setCouleurFond(-1);
        setNavigable(true);
        setEtatInitial(0);
        setXInitial(2);
        setYInitial(189);
        setLargeurInitiale(24);
        setHauteurInitiale(20);
        setPlan(0);
        setClicDroit("");
        // Anchoring 0 here, where BoutonCopier and BoutonQuitter pass 5.
        setAncrage(0);
        setImageEtat(1);
        setImageFondEtat(5);
        setLargeurMin(0);
        setHauteurMin(0);
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setVisibleInitial(true);
        setNumTab(4);
        setAltitude(6);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setLettreAppel(65535);
        setTypeBouton(0);
        setPresenceLibelle(false);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setImage(textes[5], 0, 2);
        setImageFondTroisImage(false);
        setImageFond(textes[0], 1, 0, 2);
        // Registers the click listener after every setter, as the last step.
        activerEcoute();
    }

    @Override
    public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // Delegates entirely to the parent. The button keeps no state about what is shown, so
        // repeated clicks simply call basculerDetails again.
        fenetreParente.basculerDetails();
    }

    @Override
    public void activerEcoute() {
        activerEcouteurClic();
    }

    // Single-character texts get an extra XOR before decoding
    private static char[] enTableau(String prmTexte) {
        // toCharArray gives a new array, so the XORs below act on a copy.
        char[] caracteres = prmTexte.toCharArray();
        // For length one, the char meets 0x4a here and 31 in dechiffrer, a combined key of 74 ^ 31
        // = 85. 74 is the index-4 key below.
        if (caracteres.length < 2 && caracteres.length > 0) {
            caracteres[0] ^= 0x4a;
        }
        return caracteres;
    }

    // Decodes a text with a five-value rolling XOR key
    private static String dechiffrer(char[] prmCaracteres) {
        // Key by i % 5: index 6 gives remainder 1 and key 112. An empty array skips the loop and
        // yields an empty String.
        for (int i = 0; i < prmCaracteres.length; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 31;
                    break;
                case 1:
                    cle = 112;
                    break;
                case 2:
                    cle = 123;
                    break;
                case 3:
                    cle = 98;
                    break;
                default:
                    cle = 74;
                    break;
            }
            prmCaracteres[i] = (char) (prmCaracteres[i] ^ cle);
        }
        // Interned, so equal results share one pooled String.
        return new String(prmCaracteres).intern();
    }
}
