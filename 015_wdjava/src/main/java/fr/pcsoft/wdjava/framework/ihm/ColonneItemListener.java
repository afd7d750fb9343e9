/*
 * Forwards item state changes of a switch column to the column as a modification notice, unless
 * the parent table currently has notifications suspended.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ColonneItemListener implements ItemListener {
	public void itemStateChanged(ItemEvent p_oItemEvent) {
		if (!colonne.tableParente.isNotificationSuspendue())
			colonne.notifModificationColonne();
	}
	
	ColonneItemListener( WDColonneInterrupteur p_cvs ){
		super();
		colonne = p_cvs;
	}
	
	final WDColonneInterrupteur colonne;
}
