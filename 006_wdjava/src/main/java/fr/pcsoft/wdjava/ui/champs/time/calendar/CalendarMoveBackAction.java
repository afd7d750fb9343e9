/*
 * Swing action that calls the calendar's deplacement with -7 each time it fires; the event itself
 * is ignored.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CalendarMoveBackAction extends AbstractAction {
	final WDCalendrier calendar;

	CalendarMoveBackAction(WDCalendrier calendrier) {
		super();
		calendar = calendrier;
	}

	public void actionPerformed(ActionEvent e) {
		calendar.deplacement(-7);
	}
}
