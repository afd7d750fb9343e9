/*
 * Action that, when fired, calls the calendar's deplacerJourCourant with 7.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CalendrierAction extends AbstractAction {
	final WDCalendrier calendrier;
	
	CalendrierAction(WDCalendrier calendrier) {
		super();
		this.calendrier = calendrier;
	}

	public void actionPerformed(ActionEvent e) {
		calendrier.deplacerJourCourant(7);
	}
}
