package fr.pcsoft.wdjava.ui.champs.table.colonne;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Cette classe correspond au listener sur la case
 * à chocher utilisée par la celleEditor de la colonne
 *
 */
class InterrupteurItemListener implements  ItemListener {
	
	/**
	 * Reads the column's package-visible cellEditor on every event, so activerEcouteurModification
	 * must have run after initialiserObjet.
	 */
	final WDColonneInterrupteur interrupteur;
	
	InterrupteurItemListener(WDColonneInterrupteur interrupteur) {
		super();
		this.interrupteur=interrupteur;		
	}
	
	/**
	 * Notifie la modification de la colonne lors d'un changement d'état
	 * de la case à cocher, sauf pendant une mise à jour de l'éditeur
	 * @param xItemEvent
	 */
	public void itemStateChanged(ItemEvent xItemEvent) {
		// Changes made while the editor is being updated are not reported, so only user toggles
		// notify the column.
		if(!interrupteur.cellEditor.isMiseAJourEnCours()) {
			interrupteur.notifModificationColonne();
		}
	}

}
