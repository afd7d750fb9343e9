/*
 * A Swing action, bound to calendar keys, that calls deplacement(-1) on its calendar each time it
 * fires, moving one step back.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MovePreviousAction extends AbstractAction
{
    final WDCalendrier calendar;
	
	MovePreviousAction(WDCalendrier owner)
	{
		super();

		calendar = owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		calendar.deplacement(-1);
	}
}
