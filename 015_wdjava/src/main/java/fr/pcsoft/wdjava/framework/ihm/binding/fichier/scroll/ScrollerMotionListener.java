/*
 * Mouse-motion listener holding a FichierScroller2; it overrides neither motion callback, so drags
 * and moves do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.event.MouseMotionAdapter;

/**
 * Listener des mouvements souris du scroller.
 */
class ScrollerMotionListener extends MouseMotionAdapter {

    final private FichierScroller2 scroller;

    ScrollerMotionListener(FichierScroller2 scroller) {
        this.scroller = scroller;
    }

}
