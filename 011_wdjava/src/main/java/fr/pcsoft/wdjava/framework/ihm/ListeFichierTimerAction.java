package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

class ListeFichierTimerAction implements ActionListener {
	private final WDListeFichier liste;

	ListeFichierTimerAction(WDListeFichier liste) {
		super();
		this.liste = liste;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			// On met a jour le nmb d'enregistements de la table
			long nb = WDListeFichier.getSourceDonnees(liste).getAccesHF().getNbEnrWhileFilling(WDListeFichier
					.getSourceDonnees(liste)
					.getIdentifiant());

			if (nb >= 0L) {
				// La bande est terminée, on arrete donc le timer
				WDListeFichier.getTimerRemplissage(liste).stop();
				WDListeFichier.setTimerRemplissage(liste, null);
			}
			// On met a jour le nombre d'enregistrements
			WDListeFichier.setNbEnregistrements(liste, Math.abs((int) nb));
			// On met a jour le scroll
			liste.scrollPane
					.getVerticalScrollBar()
					.setMaximum(WDListeFichier.getNbEnregistrements(liste) * liste.hauteurLigne);
		}
		catch (RemoteException er) {
			WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), er);
		}
		catch (WDSerializableException err) {
			WDAPISQL.erreurJNI(err);
		}
	}
}
