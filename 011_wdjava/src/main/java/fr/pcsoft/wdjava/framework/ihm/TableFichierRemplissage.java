package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableFichierRemplissage implements ActionListener {
	int											positionInitiale;
	int											positionMemorisee;
	private final WDTableFichier	table;

	TableFichierRemplissage(WDTableFichier table) {
		super();
		this.table = table;
		positionInitiale = -1;
		positionMemorisee = -1;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// On memorise la position initiale afin de la restaurer a la fin
		positionInitiale = WDTableFichier.getSourceDonnees(table).getPosition(WDTableFichier.getDescripteur(table));
		long value = 0;
		int positionDepart = positionMemorisee;
		if (positionMemorisee == -1) {
			// On positionne a la premiere ligne
			if (!WDTableFichier.getSourceDonnees(table)
					.positionnerPremier(WDTableFichier.getDescripteur(table), true, true, 0)) {
				// La donnée n'est pas positionnable, on sort
				WDTableFichier.setNbEnregistrements(table, 0);
				WDTableFichier.getTimerRemplissage(table).stop();
				WDTableFichier.setTimerRemplissage(table, null);
				// On met a jour le scroll
				table.scrollPane
						.getVerticalScrollBar()
						.setMaximum(WDTableFichier.getNbEnregistrements(table) * WDTableFichier.getHauteurLigne(table));

				// On restaure la position initiale
				if (positionInitiale != -1) {
					WDAPIHF.hRetourPosition(positionInitiale);
				}
				return;
			}
			WDTableFichier.setNbEnregistrements(table, 1);
			value = 1000;
			positionDepart = WDTableFichier.getSourceDonnees(table).getPosition(WDTableFichier.getDescripteur(table));
			WDTableFichier.getSourceDonnees(table).lireSuivants(WDTableFichier.getDescripteur(table), true, true, value, 0);
		}
		else {
			// On restaure la position qu'on avait memorisé
			WDAPIHF.hRetourPosition(positionMemorisee);
			value = (long) (Math.max(1000, WDTableFichier.getTailleBuffer(table)) * 1.5);
			WDTableFichier.getSourceDonnees(table).lireSuivants(WDTableFichier.getDescripteur(table), true, true, value, 0);
		}
		if (WDTableFichier.getSourceDonnees(table).isFinAtteinte()) {
			int count = 0;
			// On repart du debut du passage
			WDAPIHF.hRetourPosition(positionDepart);
			do {
				if (WDTableFichier.getSourceDonnees(table).lireSuivants(WDTableFichier.getDescripteur(table), true, true, 1L, 0)) {
					count++;
				}
			}
			while (!WDTableFichier.getSourceDonnees(table).isFinAtteinte());
			WDTableFichier.getTimerRemplissage(table).stop();
			WDTableFichier.setTimerRemplissage(table, null);
			WDTableFichier.completerNbEnregistrements(table, count);
		}
		else {
			WDTableFichier.ajouterNbEnregistrements(table, value);
			// On memmorise la position en cours de la source de données
			positionMemorisee = WDTableFichier.getSourceDonnees(table).getPosition(WDTableFichier.getDescripteur(table));
		}
		// On restaure la position initiale
		if (positionInitiale != -1) {
			WDAPIHF.hRetourPosition(positionInitiale);
		}
		// On met a jour le scroll
		table.scrollPane
				.getVerticalScrollBar()
				.setMaximum(WDTableFichier.getNbEnregistrements(table) * WDTableFichier.getHauteurLigne(table));

	}
}
