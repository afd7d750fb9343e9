/*
 * Swing action that calls the calendar's deplacement with -7 when fired, the backward counterpart
 * of NextDayAction's +1 step.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PreviousWeekAction extends AbstractAction {
	
	final WDCalendrier calendrier;

	PreviousWeekAction(WDCalendrier calendrier) {
		this.calendrier = calendrier;
	}
	
	/** {@inheritDoc} */
	public void actionPerformed(ActionEvent arg0) {
		calendrier.deplacement(-7);
	}
}
