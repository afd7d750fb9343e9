/*
 * Swing action that, when fired, asks the owning calendar to shift its position by seven days
 * through deplacement.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action de décalage d'une semaine en avant.
 * 
 */
class ActionDecalageSemaine extends AbstractAction {

	final WDCalendrier calendrier;

	ActionDecalageSemaine(WDCalendrier calendrier) {
		super();
		this.calendrier = calendrier;
	}

	public void actionPerformed(ActionEvent e) {
		calendrier.deplacement(7);
	}
}
