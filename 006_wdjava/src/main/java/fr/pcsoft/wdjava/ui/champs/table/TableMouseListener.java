/*
 * Mouse adapter that keeps a table reference but overrides no handler, so it ignores all events.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;

class TableMouseListener extends MouseAdapter {

    final WDTable table;

    TableMouseListener( WDTable table ) {
        super();
        this.table = table;
    }

}
