/*
 * Counts the records of a virtual table in growing chunks. Each action asks HF to move over
 * max(1000, totalCount) × 1.5 records on the range item, adds the number it passed, and resizes
 * the scroll bar. A move shorter than requested means the end was reached, so counting stops; e.g.
 * 2000 counted asks for 3000, and 1200 returned gives 3200 and stops. RMI and JNI errors are
 * reported and leave the count unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.listview;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.framework.exception.JNIException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

class VirtualMoveListener implements ActionListener {
    private final RecordScrollPane scroller;

    VirtualMoveListener(final RecordScrollPane scroller) {
        this.scroller = scroller;
    }

    public void actionPerformed(final ActionEvent e) {
        final long goodSize = (long) (Math.max(1000, this.scroller.totalCount) * 1.5);
        try {
            final long v = this.scroller.file.getHFAccess().tableVirtualMove(this.scroller.file.getHandle(), this.scroller.rangeStart.getItemName(), goodSize, 0);
            if (v < goodSize) {
                RecordScrollPane.stopCountTimerOf(this.scroller);
            }
            this.scroller.totalCount = (int) (this.scroller.totalCount + v);
            this.scroller.setScrollMax(RecordScrollPane.computeScrollHeightOf(this.scroller));
        } catch (RemoteException ex) {
            WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), ex);
        } catch (JNIException e2) {
            WDAPISQL.erreurJNI(e2);
        }
    }
}
