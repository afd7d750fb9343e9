/*
 * Callback that receives one WDObjet on each call to handle.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;

public interface ObjectHandler {
    
    void handle( WDObjet wdObjet );
    
}
