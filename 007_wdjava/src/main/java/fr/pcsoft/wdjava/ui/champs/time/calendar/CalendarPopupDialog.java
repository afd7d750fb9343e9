/*
 * Popup dialog for a calendar. Its dispose also clears WDCalendrier's shared static popup
 * reference, so the next afficherDansPopup builds a new dialog.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Frame;

import javax.swing.JDialog;

class CalendarPopupDialog extends JDialog
{
	final WDCalendrier calendar;

	CalendarPopupDialog(WDCalendrier calendrier, Frame owner)
	{
		super(owner);
		this.calendar = calendrier;
	}

	@Override
	public void dispose()
	{
		super.dispose();
		WDCalendrier.setPopup(null);
	}
}
