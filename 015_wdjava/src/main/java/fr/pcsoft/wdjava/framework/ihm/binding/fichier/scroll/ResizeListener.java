/*
 * On resize, a view showing more than one column resets the scroll bar to 0 when it is not already
 * there. Otherwise, and for single-column views, only the virtual row is readjusted.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {

    final ScrollBinding owner;

    ResizeListener(ScrollBinding _owner) {
        super();
        this.owner = _owner;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        super.componentResized(e);

        if( owner.view.getNbMaxColonneVisible() > 1 ) {
            if(owner.getScrollBar().getValue() != 0) {
                owner.setScrollValue(0, true);
            }
            else {
                owner.adjustVirtualRow();
            }
        }
        else {
            owner.adjustVirtualRow();
        }
    }
}
