/*
 * Runs on each tick of a WDTableFichier fill timer. Each tick asks the HF access layer to move
 * through the next batch of records with tableVirtualMove. It adds the count returned to the
 * table's record total and stretches the vertical scrollbar to match. Once a batch comes back
 * short, the timer is stopped and cleared.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

class TableFichierTimerAction implements ActionListener {
	private final WDTableFichier table;

	TableFichierTimerAction(WDTableFichier table) {
		super();
		this.table = table;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// The batch size is 1.5 times the larger of 1000 and the buffer size. A buffer of 400
		// gives 1500, and a buffer of 2000 gives 3000.
		long value = (long) (Math.max(1000, WDTableFichier.getTailleBuffer(table)) * 1.5);
		try {
			long st = WDTableFichier.getSourceDonnees(table).getAccesHF().tableVirtualMove(WDTableFichier
					.getSourceDonnees(table)
					.getIdentifiant(), WDTableFichier.getDescripteur(table).getHandle(), value, 0);
			// On arrete le timer si on a fini
			if (st < value) {
				WDTableFichier.getTimerRemplissage(table).stop();
				WDTableFichier.setTimerRemplissage(table, null);
			}
			// The scrollbar maximum becomes the total record count times the row height. For
			// example, 4500 records at 18 px give 81000.
			WDTableFichier.ajouterNbEnregistrements(table, st);
			// On met a jour le scroll
			table.scrollPane
					.getVerticalScrollBar()
					.setMaximum(WDTableFichier.getNbEnregistrements(table) * WDTableFichier.getHauteurLigne(table));
		}
		catch (RemoteException er) {
			// On either exception the error is reported and the timer is not stopped, so it keeps
			// firing.
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), er);
		}
		catch (WDSerializableException err) {
			WDAPISQL.erreurJNI(err);
		}
	}
}
