/*
 * Mouse motion adapter that keeps a table reference but overrides no handler, so motion events do
 * nothing.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseMotionAdapter;

class TableMouseMotionListener extends MouseMotionAdapter {

    final WDTable table;

    TableMouseMotionListener( WDTable table ) {
        super();
        this.table = table;
    }

}
