/*
 * Window listener that treats the calendar popup losing activation as its closing. It hides the
 * popup and detaches itself. If the calendar value differs from the source field's value, it
 * copies the value into the field and schedules ApplyValueRunnable. It then returns focus to the
 * source field.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class PopupCloseListener extends WindowAdapter
{
	final WDCalendrier calendar;
	final ChampBase champSource;
	
	PopupCloseListener(WDCalendrier wdCalendrier, ChampBase aOrigChamp)
	{
		super();
		calendar = wdCalendrier;
		champSource = aOrigChamp;
	}

	@Override
	public void windowDeactivated(WindowEvent e)
	{
		WDCalendrier.getPopup().setVisible(false);
		// Removing itself matters because afficherDansPopup adds a new listener each time it opens
		// the reused dialog.
		WDCalendrier.getPopup().removeWindowListener(this);
		
		WDObjet newValue = calendar.getValeur();
		// ApplyValueRunnable is queued only when the value actually changed.
		if (champSource.getValeur().opDiff(newValue))
		{
			champSource.setValeur(newValue);
			SwingUtilities.invokeLater(new ApplyValueRunnable(PopupCloseListener.this));
		}
		champSource.prendreFocus();
	}
}
