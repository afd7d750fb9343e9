/*
 * Forwards item state changes of the toggle column to notifModificationColonne, except while the
 * column's checkbox reports an update in progress, so changes made during that update are not
 * reported.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ColumnToggleListener implements ItemListener {
    ColumnToggleListener(WDColonneInterrupteur p_col) {
        colonneInterrupteur=p_col;
    }

    @Override
    public void itemStateChanged(ItemEvent p_evt) {
    	if(!WDColonneInterrupteur.getCaseACocher(colonneInterrupteur).isMajEnCours()){
			colonneInterrupteur.notifModificationColonne();
    	}
    }

    private final WDColonneInterrupteur colonneInterrupteur;
}
