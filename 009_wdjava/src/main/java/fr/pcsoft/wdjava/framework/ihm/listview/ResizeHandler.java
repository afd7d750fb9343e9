/*
 * On resize, a view with more than one visible column is scrolled back to the top if it is not
 * already there. Otherwise, and for single-column views, the scroller's record count is adjusted
 * to the new size.
 */
package fr.pcsoft.wdjava.framework.ihm.listview;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeHandler extends ComponentAdapter {
    private final RecordScrollPane scroller;

    ResizeHandler(final RecordScrollPane scroller) {
        this.scroller = scroller;
    }

    public void componentResized(final ComponentEvent event) {
        super.componentResized(event);
        if (this.scroller.recordView.getNbMaxColonneVisible() > 1) {
            if (RecordScrollPane.getScrollBarOf(this.scroller).getValue() != 0) {
                this.scroller.setScrollPosition(0, true);
            } else {
                RecordScrollPane.adjustRecordCountOf(this.scroller);
            }
        } else {
            RecordScrollPane.adjustRecordCountOf(this.scroller);
        }
    }
}
