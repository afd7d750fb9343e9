/*
 * Mouse listener that calls the table's cacherZoneDeRecherche on every mouse press on the
 * component it is attached to.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchZoneHider extends MouseAdapter {
    final WDTable table;

    SearchZoneHider(WDTable table) {
        super();
        this.table = table;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        this.table.cacherZoneDeRecherche();
    }
}
