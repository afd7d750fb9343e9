/*
 * Builds a tab control with two panes for the FenetreRapportIncident window. The constructor
 * creates the detail and stack displays and both panes, all pointing back to this tab.
 * initialiserObjet configures the tab itself and then, as its final step, initializes each pane
 * and adds it in order. VoletDetail reaches the window through getFenetreParente, and during its
 * own initialization it initializes this tab's mWD_AfficheDetail and attaches it as a child.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDOnglet;

class OngletPrincipal extends WDOnglet {

    /**
     * Five entries read as 1, 0, 3, 2, 2, 4. Entry 2 is shared by the active and inactive pane
     * styles.
     */
    private static String[] textes = {
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau(""))
    };


    /**
     * Public so the panes can reach it: VoletDetail initializes and attaches this display.
     */
    public AfficheDetail mWD_AfficheDetail;

    public AffichePile mWD_AffichePile;

    public VoletDetail mWD_Onglet1_Volet1;

    public VoletPile mWD_Onglet1_Volet2;

    /**
     * Final and set once. It is read by initialiserObjet and handed out through getFenetreParente.
     */
    private final FenetreRapportIncident fenetreParente;

    OngletPrincipal(FenetreRapportIncident prmFenetreParente) {
        fenetreParente=prmFenetreParente;
        // All four children are created here, before any initialization, so VoletDetail later
        // finds mWD_AfficheDetail non-null.
        mWD_AfficheDetail=new AfficheDetail(this);
        mWD_Onglet1_Volet1=new VoletDetail(this);
        mWD_AffichePile=new AffichePile(this);
        mWD_Onglet1_Volet2=new VoletPile(this);
    }

    /**
     * Each pane is initialized before ajouterVolet, and Volet1 is added before Volet2, which fixes
     * their order in the tab.
     */
    public void initialiserSousObjets() {
        mWD_Onglet1_Volet1.initialiserObjet();
        ajouterVolet(mWD_Onglet1_Volet1);
        mWD_Onglet1_Volet2.initialiserObjet();
        ajouterVolet(mWD_Onglet1_Volet2);
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(fenetreParente.getWDFenetreThis());
        setQuid(2576799722964864701L);
        setChecksum(textes[1]);
        setNom(textes[0]);
        setType(16);
        setBulle("");
        setLibelle(textes[3]);
        setMenuContextuelSysteme();
        setCurseurSouris(0);
        setCouleurFond(-1);
        setNavigable(true);
        setEtatInitial(0);
        setXInitial(67);
        setYInitial(187);
        setLargeurInitiale(479);
        setHauteurInitiale(313);
        setValeurInitiale("");
        setPlan(0);
        setAncrage(10);
        setLargeurMin(0);
        setHauteurMin(0);
        setLargeurMax(134217727);
        setHauteurMax(134217727);
        setVisibleInitial(true);
        setNumTab(5);
        setAltitude(5);
        setTauxAncrageDroite(1000);
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setLettreAppel(65535);
        setPersistant(false);
        setPresenceLibelle(false);
        setCadreExterieur(23, 15269887, 7576479,
            6943, 4, 4);
        // The two pane styles differ only in the third number (15269887 against 12632256) and the
        // first boolean (true against false).
        setStyleVoletActif(1, 0, 15269887, 0,
            textes[2], -11.0, true, false, 0);
        setStyleVoletInactif(1, 0, 12632256, 0,
            textes[2], -11.0, false, false, 0);
        setImage(textes[4], true);
        // Resolves to the empty override below, so the tab itself registers nothing.
        activerEcoute();
        // Runs last, so the panes initialize after setFenetre and the tab's own properties.
        // VoletDetail reads the window's mWD_Onglet1 then, so that field must already be assigned.
        initialiserSousObjets();
    }

    @Override
    public void activerEcoute() {

    }

    /**
     * A static accessor that lets package classes such as VoletDetail read the private final
     * owner, fixed at construction.
     */
    static FenetreRapportIncident getFenetreParente(OngletPrincipal prmObjet) {
        return prmObjet.fenetreParente;
    }

    // Single-character texts get an extra XOR before decoding
    private static char[] enTableau(String prmTexte) {
        char[] caracteres = prmTexte.toCharArray();
        // Length one only. The combined key is 0x10 ^ 51 = 16 ^ 51 = 35, and 16 is the index-4 key
        // below.
        if (caracteres.length < 2 && caracteres.length > 0) {
            caracteres[0] ^= 0x10;
        }
        return caracteres;
    }

    // Decodes a text with a five-value rolling XOR key
    private static String dechiffrer(char[] prmCaracteres) {
        // Key by i % 5: index 3 gives key 30, and index 8 gives the same.
        for (int i = 0; i < prmCaracteres.length; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 51;
                    break;
                case 1:
                    cle = 108;
                    break;
                case 2:
                    cle = 36;
                    break;
                case 3:
                    cle = 30;
                    break;
                default:
                    cle = 16;
                    break;
            }
            prmCaracteres[i] = (char) (prmCaracteres[i] ^ cle);
        }
        // Interned, so equal decoded texts share one String.
        return new String(prmCaracteres).intern();
    }
}
