/*
 * Mouse-motion adapter that holds a FichierScroller owner; it overrides no handler, so motion
 * events do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.event.MouseMotionAdapter;

class RowMouseMotionListener extends MouseMotionAdapter {
    final FichierScroller owner;

    RowMouseMotionListener(FichierScroller _owner) {
        this.owner = _owner;
    }
}
