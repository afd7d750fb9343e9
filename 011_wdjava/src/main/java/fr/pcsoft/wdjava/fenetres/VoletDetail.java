/*
 * Sets up the first pane of an OngletPrincipal. It reaches the window, and the window's
 * mWD_Onglet1, through the owning tab's getFenetreParente. As its last initialization step, it
 * initializes the owner's mWD_AfficheDetail and adds it as a child under a decoded text.
 * OngletPrincipal.initialiserSousObjets calls its initialiserObjet before adding it with
 * ajouterVolet.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;

class VoletDetail extends WDVoletOnglet {

    /**
     * Two entries, each read once: 0 as the label and 1 as the child key passed to ajouterFils.
     */
    static private String[] textes = {
    	dechiffrer(enTableau("")),
    	dechiffrer(enTableau(""))
    };

    /**
     * The owning tab, used for the window and for the detail display, which the tab creates in its
     * constructor.
     */
    private final OngletPrincipal ongletParent;

    VoletDetail(OngletPrincipal prmOngletParent) {
        ongletParent = prmOngletParent;
    }

    public void initialiserSousObjets() {
        // The display is initialized before it is attached. It is not initialized anywhere else in
        // this document, so skipping this call would attach an uninitialized control.
        ongletParent.mWD_AfficheDetail.initialiserObjet();
        ajouterFils(textes[1], ongletParent.mWD_AfficheDetail);
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // The window is fetched through the owner twice, here and on the next line, since nothing
        // caches it.
        setFenetre(OngletPrincipal.getFenetreParente(ongletParent).getWDFenetreThis());
        // mWD_Onglet1 is read now, so the window must have assigned it before the tab's
        // initialiserObjet runs.
        setOnglet(OngletPrincipal.getFenetreParente(ongletParent).mWD_Onglet1);
        setQuid(2585697817428602720L);
        setType(0);
        setLibelle(textes[0]);
        setEtatInitial(0);
        setVisibleInitial(true);
        setLettreAppel(0);
        // Runs after setFenetre and setOnglet, so the child is attached to a pane already bound to
        // its window and tab.
        initialiserSousObjets();
    }

    // Single-character texts get an extra XOR before decoding
    private static char[] enTableau(String prmTexte) {
        char[] caracteres = prmTexte.toCharArray();
        // Length one only. The combined key is 0x53 ^ 79 = 83 ^ 79 = 28, and 83 is the index-4 key
        // below.
        if (caracteres.length < 2 && caracteres.length > 0) {
            caracteres[0] ^= 0x53;
        }
        return caracteres;
    }

    // Decodes a text with a five-value rolling XOR key
    private static String dechiffrer(char[] prmCaracteres) {
        // Key by i % 5: index 9 gives remainder 4 and key 83.
        for (int i = 0; i < prmCaracteres.length; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 79;
                    break;
                case 1:
                    cle = 125;
                    break;
                case 2:
                    cle = 45;
                    break;
                case 3:
                    cle = 18;
                    break;
                default:
                    cle = 83;
                    break;
            }
            prmCaracteres[i] = (char) (prmCaracteres[i] ^ cle);
        }
        // Interned, so equal decoded texts share one pooled instance.
        return new String(prmCaracteres).intern();
    }
}
