/*
 * Swing action that hides the single popup WDCalendrier keeps in a static field, whatever event
 * triggers it.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class HidePopupAction extends AbstractAction
{
	final WDCalendrier calendar;

	HidePopupAction(final WDCalendrier calendar)
	{
		super();
		this.calendar=calendar;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		WDCalendrier.popup.setVisible(false);
	}

}
