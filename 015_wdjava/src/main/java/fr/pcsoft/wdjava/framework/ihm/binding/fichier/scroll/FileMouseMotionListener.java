/*
 * Mouse-motion adapter that holds a TableViewBinding owner; it overrides no handler, so motion
 * events do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.event.MouseMotionAdapter;

class FileMouseMotionListener extends MouseMotionAdapter {
    final TableViewBinding owner;

    FileMouseMotionListener(TableViewBinding _owner) {
        this.owner = _owner;
    }
}
