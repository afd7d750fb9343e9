/*
 * Hides the table's search area whenever a mouse button is pressed on the component this adapter
 * listens to.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HideSearchAreaOnPressListener extends MouseAdapter {

    final WDTable table;

    HideSearchAreaOnPressListener( WDTable table ) {
        super();
        this.table = table;
    }

    @Override
    public void mousePressed( MouseEvent e ) {
        this.table.cacherZoneDeRecherche();
    }

}
