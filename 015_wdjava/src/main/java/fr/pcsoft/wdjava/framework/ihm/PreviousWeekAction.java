/*
 * Swing action that moves the calendar back one week by calling decalerJours(-7).
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PreviousWeekAction extends AbstractAction {
	final WDCalendrier calendrier;
	PreviousWeekAction(final WDCalendrier _calendrier) {
		calendrier = _calendrier;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		calendrier.decalerJours(-7);
	}
}
