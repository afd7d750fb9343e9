/*
 * Repaints the table's scroll pane viewport on every mouse drag, so the visible area is redrawn
 * during the drag.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableDragRepaintListener extends MouseMotionAdapter {

    final WDTable table;

    TableDragRepaintListener( WDTable table ) {
        super();
        this.table = table;
    }

    @Override
    public void mouseDragged( MouseEvent e ) {
        this.table.scrollPane.getViewport().repaint();
    }

}
