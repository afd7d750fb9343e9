/*
 * On each timer tick, moves through the file's virtual table in one batch, adds the moved row
 * count to the list and grows the vertical scroll bar to rows times row height. When a move
 * returns fewer rows than requested, the end has been reached, so the timer is stopped and
 * cleared. RMI and JNI failures are passed to the SQL error reporters.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

class ScrollTimerListener implements ActionListener {
	
	ScrollTimerListener(WDListeFichier f) {
		this.fichier = f;
	}

	public void actionPerformed(ActionEvent evt) {

		// Batch size is 1.5 times the current line count, with at least 1000 before scaling: 400
		// lines gives 1500 and 2000 lines gives 3000.
		long nbLignePourUnTour = (long) (Math.max(1000, WDListeFichier.getNombreLignes(this.fichier)) * 1.5);
		long nbMove=0;

		try {
			nbMove = WDListeFichier.getFichier(this.fichier).getAccesHF().tableVirtualMove(WDListeFichier.getFichier(this.fichier).getNomFichier(),WDListeFichier.getRubrique(this.fichier).getNomRubrique(), nbLignePourUnTour, 0);
			if (nbMove < nbLignePourUnTour) {
				WDListeFichier.getTimer(this.fichier).stop();
				WDListeFichier.setTimer(this.fichier, null);
			}		
			
			WDListeFichier.ajouterNbElement(this.fichier, nbMove);
			// The scroll range is in pixels, so the line count is multiplied by the row height.
			this.fichier.scrollPane.getVerticalScrollBar().setMaximum(WDListeFichier.getNombreLignes(this.fichier) * this.fichier.hauteurLigne);
			
		} catch (RemoteException e) {
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
		} catch (WDSerializableException e) {
			WDAPISQL.erreurJNI(e);
		}		

	}

	private final WDListeFichier fichier;

}
