/*
 * Swing action that, each time it fires, calls the calendar's deplacement with -7 and leaves the
 * move itself to that method.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PreviousWeekAction extends AbstractAction
{
	final WDCalendrier calendrier;

	PreviousWeekAction(final WDCalendrier prmCalendrier)
	{
		super();
		calendrier = prmCalendrier;
	}
	public void actionPerformed(ActionEvent e)
	{
		calendrier.deplacement(-7);
	}
}
