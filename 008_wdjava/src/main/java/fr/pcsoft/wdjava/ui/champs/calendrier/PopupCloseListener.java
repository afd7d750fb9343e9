/*
 * Reacts when the shared calendar popup loses activation: it hides the popup and detaches itself,
 * then pushes the calendar's value into the source field.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class PopupCloseListener extends WindowAdapter {
	
	final ChampBase champSource;
	final WDCalendrier calendrier;

	PopupCloseListener(WDCalendrier calendrier, ChampBase champ) {
		this.calendrier = calendrier;
		champSource = champ;
	}
	
	/** {@inheritDoc} */
	@Override
	public void windowDeactivated(WindowEvent e) {
		// On force la modification de la valeur si elle a changée.
		WDCalendrier.dialoguePopup.setVisible(false);
		WDCalendrier.dialoguePopup.removeWindowListener(this);
		
		WDObjet val = calendrier.getValeur();
		// A value is written back only if it differs. The field's code then runs later on the
		// event thread through AppelPCodeRunnable, and focus returns to the field either way.
		if(champSource.getValeur().opDiff(val)) {
			champSource.setValeur(val);
			SwingUtilities.invokeLater(new AppelPCodeRunnable(this));
		}			
		champSource.prendreFocus();
	}
}
