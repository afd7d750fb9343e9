/*
 * Swing action that calls the calendar's deplacement with 1; the week and previous-day actions
 * pass 7 and -1.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class NextDayAction extends AbstractAction {
	final WDCalendrier calendar;

	NextDayAction(WDCalendrier calendrier) {
		calendar = calendrier;
	}

	public void actionPerformed(ActionEvent event) {
		calendar.deplacement(1);
	}
}
