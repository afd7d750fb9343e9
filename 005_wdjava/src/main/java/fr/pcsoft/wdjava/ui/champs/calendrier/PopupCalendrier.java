/*
 * Dialog, owned by a parent frame, that hosts the calendar popup. Disposing it also clears the
 * static WDCalendrier.popupCalendrier reference.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Frame;

import javax.swing.JDialog;

class PopupCalendrier extends JDialog
{
	final WDCalendrier calendrier;

	PopupCalendrier(WDCalendrier cal, Frame parent)
	{
		super(parent);

		calendrier = cal;
	}

	@Override
	public void dispose()
	{
		super.dispose();

		// Cleared so the static field no longer points at a disposed dialog.
		WDCalendrier.popupCalendrier = null;
	}
}
