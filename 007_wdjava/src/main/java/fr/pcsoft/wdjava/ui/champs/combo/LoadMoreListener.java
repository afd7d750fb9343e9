/*
 * Timer handler that pulls more rows into a file combo's virtual table and grows its scroll range
 * to match. It stops fillTimer when the driver returns fewer rows than asked.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.RmiException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadMoreListener implements ActionListener {
	final WDComboFichier fichier;
	LoadMoreListener(WDComboFichier combo) {
		fichier = combo;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		long nbItems;
		long nbItemsRecupere;
		// Each tick asks for 1.5 times the larger of 1000 and the rows already loaded: 400 loaded
		// asks for 1500, 2000 loaded asks for 3000.
		try {
			// Nombre de lignes demandées
			nbItemsRecupere = (long) (Math.max(1000, fichier.loadedCount) * 1.5);
			
			// Essaie de récupérer des lignes supplémentaires
			if (((nbItems = fichier.dataSource.getDriver().tableVirtualMove(fichier.dataSource.getHandle(),
					fichier.browseContext.getContextId(), nbItemsRecupere, 0)) < nbItemsRecupere)) {
				// A short answer ends the loading: the timer is stopped and dropped, and the rows
				// returned are still counted below.
				fichier.fillTimer.stop();
				fichier.fillTimer = null;
			}

			// Cumule le nombre d'items réellement récupérés
			fichier.loadedCount += nbItems;
			fichier.scrollPane.getVerticalScrollBar().setMaximum(
					fichier.loadedCount * fichier.lineHeight);


		} catch (RmiException eRmi) {
			WDErreurManager.reportException(eRmi);
		} catch (WDExceptionJNI eJni) {
			WDHF_Manager.handleJniException(eJni, fichier.dataSource.getDriver());
		}
	}
}
