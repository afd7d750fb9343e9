/*
 * Redraws the record view through majAffichage on each action event.
 */
package fr.pcsoft.wdjava.framework.ihm.listview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
    private final RecordScrollPane scroller;

    RefreshListener(final RecordScrollPane scroller) {
        this.scroller = scroller;
    }

    public void actionPerformed(final ActionEvent e) {
        this.scroller.recordView.majAffichage();
    }
}
