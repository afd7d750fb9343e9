/*
 * Mouse listener that hides the table's search zone on any click, casting the owner's view to
 * WDTable; createViewport attaches it to the table viewport.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchHideMouseListener extends MouseAdapter {
    final TableScrollBinding owner;

    SearchHideMouseListener(TableScrollBinding _owner) {
        this.owner = _owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        ((WDTable)owner.view).cacherZoneDeRecherche();
    }
}
