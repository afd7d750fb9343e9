/*
 * Timer handler that follows a background fill of a file combo and grows the list's scroll range
 * as records arrive. It reads the driver's count of records read so far and stops and clears
 * fillTimer once that count is not negative. RMI and JNI errors are reported instead of thrown.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.RmiException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FillProgressListener implements ActionListener {
	final WDComboFichier fichier;
	FillProgressListener(WDComboFichier combo) {
		fichier = combo;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			long nbItems;
			try {
				// Récupère le nombre d'enregistrements lus pendant le remplissage
				if (((nbItems = fichier.dataSource.getDriver().getNbEnrWhileFilling(fichier.dataSource
						.getHandle())) >= 0)) {
					fichier.fillTimer.stop();
					fichier.fillTimer = null;
				}
			} catch (RmiException eRmi) {
				throw eRmi;
			}

			// A negative count leaves the timer running and its size is used, so -300 and 300 both
			// give 300 loaded items; with a lineHeight of 20 the bar maximum becomes 6000.
			fichier.loadedCount = Math.abs((int) nbItems);
			fichier.scrollPane.getVerticalScrollBar().setMaximum(
					fichier.loadedCount * fichier.lineHeight);

		} catch (RmiException eRmi) {
			WDErreurManager.reportException(eRmi);
		} catch (WDExceptionJNI eJni) {
			WDHF_Manager.handleJniException(eJni, fichier.dataSource.getDriver());
		}
	}
}
