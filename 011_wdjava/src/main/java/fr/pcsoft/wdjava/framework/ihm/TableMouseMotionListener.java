package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Gestionnaire d'événement gérant les mouvements de la souris dans une table.
 */
class TableMouseMotionListener extends MouseMotionAdapter {
    private final WDTable table;

    TableMouseMotionListener(final WDTable pContenant) {
    	table = pContenant;
    }
    
    public void mouseMoved(MouseEvent e) {
        table.gestionMouvementSouris(e);
    }
}
