package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Classe de gestion de la perte de focus d'une table.
 */

class TableFocusListener extends FocusAdapter {
    private final WDTable table;

    TableFocusListener(final WDTable pContenant) {
        table = pContenant;
    }    
    
    public void focusLost(final FocusEvent e) {
    	//  Cacher la zone de recherche
    	table.cacherZoneDeRecherche();    	
    }
}
