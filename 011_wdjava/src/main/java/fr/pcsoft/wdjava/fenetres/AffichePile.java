package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

/**
 * Texte en lecture seule du volet de la pile des appels du rapport d'incident.
 */
class AffichePile extends WDChampSaisieMultiLigne {

    private final OngletPrincipal ongletParent;

    AffichePile(OngletPrincipal prmOngletParent) {
        ongletParent = prmOngletParent;
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // The field sits in a tab, so its window is reached through the tab's parent window;
        // ongletParent must already be set when this runs.
        setFenetre(OngletPrincipal.getFenetreParente(ongletParent).getWDFenetreThis());
        setNom("AffichePile");
        setEtatInitial(1);
        setXInitial(4);
        setYInitial(24);
        // Same position and size as AfficheDetail, so both panes fill the same rectangle.
        setLargeurInitiale(465);
        setHauteurInitiale(240);
        setVisibleInitial(true);
    }
}
