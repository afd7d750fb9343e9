/*
 * Mouse-motion adapter that holds a TableScrollBinding owner; it overrides no handler, so motion
 * events do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.event.MouseMotionAdapter;

class TableMouseMotionListener extends MouseMotionAdapter {
    final TableScrollBinding owner;

    TableMouseMotionListener(TableScrollBinding _owner) {
        this.owner = _owner;
    }
}
