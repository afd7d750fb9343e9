/*
 * Swing action that calls the calendar's deplacement with +1 when fired, the forward counterpart
 * of PreviousWeekAction's -7.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class NextDayAction extends AbstractAction {
	
	final WDCalendrier calendrier;

	NextDayAction(WDCalendrier calendrier) {
		this.calendrier = calendrier;
	}
	
	/** {@inheritDoc} */
	public void actionPerformed(ActionEvent arg0) {
		calendrier.deplacement(+1);
	}
}
