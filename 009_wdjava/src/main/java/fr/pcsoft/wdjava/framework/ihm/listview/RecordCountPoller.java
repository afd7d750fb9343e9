/*
 * Polls the HF access for the record count while the file is still being filled, and resizes the
 * scroll bar to that count. A non-negative result ends polling. Otherwise the absolute value is
 * taken as the current count and polling goes on. RMI and JNI errors are reported, and the count
 * stays unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.listview;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.framework.exception.JNIException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

class RecordCountPoller implements ActionListener {
    private final RecordScrollPane scroller;

    RecordCountPoller(final RecordScrollPane scroller) {
        this.scroller = scroller;
    }

    public void actionPerformed(final ActionEvent e) {
        try {
            final long v = this.scroller.file.getHFAccess().getNbEnrWhileFilling(this.scroller.file.getHandle());
            if (v >= 0L) {
                RecordScrollPane.stopCountTimerOf(this.scroller);
            }
            this.scroller.totalCount = Math.abs((int) v);
            this.scroller.setScrollMax(RecordScrollPane.computeScrollHeightOf(this.scroller));
        } catch (RemoteException ex) {
            WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), ex);
        } catch (JNIException e2) {
            WDAPISQL.erreurJNI(e2);
        }
    }
}
