/*
 * On each resize of the watched component, once the table has a scroll pane, hides its search area
 * and then calls ancrerColonne.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TableResizeListener extends ComponentAdapter {

    final WDTable table;

    TableResizeListener( WDTable table ) {
        super();
        this.table = table;
    }

    @Override
    public void componentResized( ComponentEvent e ) {
        if( this.table.scrollPane != null ) {
            this.table.cacherZoneDeRecherche();
            this.table.ancrerColonne();
        }
    }

}
