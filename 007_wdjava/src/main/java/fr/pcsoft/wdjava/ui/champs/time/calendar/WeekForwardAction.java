/*
 * Swing action that moves the calendar forward by 7 days through deplacement.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class WeekForwardAction extends AbstractAction {		
	final WDCalendrier calendrier;
	WeekForwardAction(WDCalendrier c) {
		calendrier = c;
	}
	
	public void actionPerformed(ActionEvent arg0) {
		calendrier.deplacement(7);
	}
}
