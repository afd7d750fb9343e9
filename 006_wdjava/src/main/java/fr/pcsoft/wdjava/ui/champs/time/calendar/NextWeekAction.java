/*
 * Swing action that calls the calendar's deplacement with 7, where the day actions pass 1 and -1.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class NextWeekAction extends AbstractAction {
	final WDCalendrier calendar;

	NextWeekAction(WDCalendrier calendrier) {
		calendar = calendrier;
	}

	public void actionPerformed(ActionEvent event) {
		calendar.deplacement(7);
	}
}
