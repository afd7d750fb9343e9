/*
 * Defines the report window's context menu, which on initialisation attaches itself to the window
 * given at construction and takes its name.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

/**
 * Menu contextuel du rapport d'incident.
 */
class MenuContextuel extends WDMenuContextuel {

    private final FenetreRapportIncident fenetreParente;

    MenuContextuel(FenetreRapportIncident prmFenetreParente) {
        fenetreParente = prmFenetreParente;
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(fenetreParente.getWDFenetreThis());
        setNom("MenuContextuel1");
    }
}
