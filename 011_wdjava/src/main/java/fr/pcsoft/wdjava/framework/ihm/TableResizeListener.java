package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Gestionnaire d'événement graphique permettant détecter un changement de taille de la fenêtre contenant la table.
 */

class TableResizeListener extends ComponentAdapter {
    private final WDTable table;

    TableResizeListener(final WDTable pContenant) {
    	table = pContenant;
    }

    public void componentResized(final ComponentEvent e) {

        // Détection du changement de taille du container
        if (WDTable.getTailleMemorisee(table) != WDTable.getTailleCourante(table)) {
        	table.cacherZoneDeRecherche();
        	// On rappelle la méthode ancrer colonne
        	table.ancrerColonne();
            WDTable.setTailleMemorisee(table, WDTable.getTailleCourante(table));
        }
    }
}
