/*
 * Action listener that polls a WDTableFichier's data file for its record count while it is being
 * filled. It stops and clears the table's timer once the count is non-negative, stores the count's
 * absolute value, and sizes the vertical scroll bar to row count times row height.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

class TableFichierRefreshAction implements ActionListener {
    private final WDTableFichier table;

    TableFichierRefreshAction(WDTableFichier table) {
        this.table = table;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            long nbEnrWhileFilling = WDTableFichier.getDataFileOf(this.table).getHFAccess().getNbEnrWhileFilling(WDTableFichier.getDataFileOf(this.table).getIdentifier());
            // Example: -120 keeps the timer and stores 120 records; 500 stops the timer and stores
            // 500.
            if (nbEnrWhileFilling >= 0) {
                WDTableFichier.getTimerOf(this.table).stop();
                WDTableFichier.setTimerOf(this.table, null);
            }
            WDTableFichier.setNbRecordsOf(this.table, Math.abs((int) nbEnrWhileFilling));
            this.table.scrollPane.getVerticalScrollBar().setMaximum(WDTableFichier.countRowsOf(this.table) * WDTableFichier.getRowHeightOf(this.table));
        } catch (RemoteException ex) {
            WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), ex);
        } catch (WDSerializableException ex2) {
            WDAPISQL.erreurJNI(ex2);
        }
    }
}
