/*
 * Mouse listener bound to a FichierScroller2; it overrides no callback, so every mouse event does
 * nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.event.MouseAdapter;

/*
 * Listener souris du scroller.
 */
class ScrollerClickListener extends MouseAdapter {

    final private FichierScroller2 scroller;

    ScrollerClickListener(FichierScroller2 scroller) {
        super();

        this.scroller = scroller;
    }

}
