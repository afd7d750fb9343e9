/*
 * Swing action that hides the shared dialog held in the static WDCalendrier.popupCalendrier field
 * without disposing it.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class FermerPopupAction extends AbstractAction
{
	final WDCalendrier calendrier;

	FermerPopupAction(WDCalendrier cal)
	{
		super();

		calendrier = cal;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Masque le popup du calendrier
		WDCalendrier.popupCalendrier.setVisible(false);
	}
}
