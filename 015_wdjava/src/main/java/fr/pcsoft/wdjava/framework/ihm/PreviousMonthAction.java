/*
 * Action that moves the calendar's displayed month back by one through decalerMois, whatever the
 * event.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PreviousMonthAction extends AbstractAction
{

	PreviousMonthAction(WDCalendrier calendrier)
	{
		super();
        this.calendrier = calendrier;
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		WDCalendrier.decalerMois(calendrier, -1);
	}

    final WDCalendrier calendrier;
}
