/*
 * Mouse listener holding a FichierScroller; it overrides no callback, so each mouse event is
 * ignored.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.event.MouseAdapter;

/**
 * Listener souris du scroller.
 */
class ScrollerMouseListener extends MouseAdapter {

    final private FichierScroller scroller;

    ScrollerMouseListener(FichierScroller scroller) {
        this.scroller = scroller;
    }

}
