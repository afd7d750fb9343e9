/*
 * Sets up a button of the FenetreRapportIncident window whose left click passes the parent's
 * detail display to WDAPIDiversSTD.versPressePapier. Its texts sit in a static table filled when
 * the class loads. initialiserObjet must be called after the constructor, because it reads the
 * parent window through getWDFenetreThis. It ends by calling activerEcoute, which registers the
 * click listener that leads to clicSurBoutonGauche.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class BoutonCopier extends WDBouton {

    /**
     * Filled during class initialization, before any constructor runs, so initialiserObjet can
     * index it freely. The entries are read out of order (3, 0, 6, 5, 2, 4, 1), and each of the
     * seven is read exactly once.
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
     * The owner window is fixed at construction. It is read for the window handle in
     * initialiserObjet and for the detail display on every click.
     */
    private final FenetreRapportIncident fenetreParente;

    BoutonCopier(FenetreRapportIncident prmFenetreParente) {
        fenetreParente = prmFenetreParente;
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(fenetreParente.getWDFenetreThis());
        setNouvellePolice(textes[3], 8.25,
            false, false);
        setQuid(2576799722965782220L);
        setChecksum(textes[0]);
        setNom(textes[6]);
        setType(4);
        setBulle(textes[5]);
        setLibelle(textes[2]);
        setMenuContextuelSysteme();
        setCurseurSouris(0);
        setCouleur(0);
        setCouleurFond(12632256);
        setNavigable(true);
        setEtatInitial(0);
        // 378 plus width 80 gives 458, just left of the 464 that BoutonQuitter passes as its
        // XInitial, and both pass YInitial 508.
        setXInitial(378);
        setYInitial(508);
        setLargeurInitiale(80);
        setHauteurInitiale(20);
        setPlan(0);
        setClicDroit("");
        setAncrage(5);
        setImageEtat(5);
        setImageFondEtat(5);
        setLargeurMin(0);
        setHauteurMin(0);
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setVisibleInitial(true);
        setNumTab(12);
        setAltitude(7);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setLettreAppel(65535);
        setTypeBouton(0);
        setPresenceLibelle(true);
        setLibelleVAlign(1);
        setLibelleHAlign(2);
        setImage(textes[4], 0, 1);
        setImageFondTroisImage(false);
        setImageFond(textes[1], 1, 0, 2);
        // Called last, once every property is set. Here it only registers the click listener.
        activerEcoute();
    }

    @Override
    public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // The parent's mWD_Onglet1 and its mWD_AfficheDetail are looked up at click time, not
        // cached, so they must be assigned before the first click.
        WDAPIDiversSTD.versPressePapier(fenetreParente.mWD_Onglet1.mWD_AfficheDetail);
    }

    @Override
    public void activerEcoute() {
        activerEcouteurClic();

    }

    // Single-character texts get an extra XOR before decoding
    private static char[] enTableau(String prmTexte) {
        // toCharArray returns a new array, so the in-place XORs here and in dechiffrer never touch
        // the literal.
        char[] caracteres = prmTexte.toCharArray();
        // Only a length of exactly one passes. That char then meets 0x61 here and 50 in
        // dechiffrer, a combined key of 0x61 ^ 50 = 83. 0x61 is 97, the value dechiffrer uses for
        // index 4.
        if (caracteres.length < 2 && caracteres.length > 0) {
            caracteres[0] ^= 0x61;
        }
        return caracteres;
    }

    // Decodes a text with a five-value rolling XOR key
    private static String dechiffrer(char[] prmCaracteres) {
        // The key depends only on i % 5: index 7 gives 7 % 5 = 2 and key 40, while index 9 gives
        // key 97. The default branch is reached only for remainder 4, since i is never negative.
        for (int i = 0; i < prmCaracteres.length; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 50;
                    break;
                case 1:
                    cle = 123;
                    break;
                case 2:
                    cle = 40;
                    break;
                case 3:
                    cle = 10;
                    break;
                default:
                    cle = 97;
                    break;
            }
            // XOR with the same key undoes itself, so running the loop twice restores the input.
            prmCaracteres[i] = (char) (prmCaracteres[i] ^ cle);
        }
        // intern returns the pooled instance, so equal decoded texts share one String object in
        // the JVM.
        return new String(prmCaracteres).intern();
    }
}
