/*
 * The calendar's popup dialog; on dispose it also clears the shared static popup reference, so the
 * next popup request builds a new dialog.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Frame;

import javax.swing.JDialog;

class PopupDialog extends JDialog
{
    final WDCalendrier calendar;

	PopupDialog(final WDCalendrier wdcalendrier, Frame owner)
	{
		super(owner);
		calendar = wdcalendrier;
		
	}
	
	public void dispose()
	{
		super.dispose();
		
		WDCalendrier.setPopupDialog(null);
	}
}
