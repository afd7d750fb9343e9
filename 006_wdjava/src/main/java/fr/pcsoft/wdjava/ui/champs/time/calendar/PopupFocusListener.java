package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * When the popup loses activation, hides it, copies the calendar value into the source field and
 * gives the field the focus.
 */
class PopupFocusListener extends WindowAdapter {
	final BaseChamp		champSource;		// Le champ qui est à l'origine de l'affichage

	final WDCalendrier	calendar;

	PopupFocusListener(WDCalendrier c1, BaseChamp basechamp) {
		calendar = c1;
		champSource = basechamp;
	}

	@Override
	public void windowDeactivated(WindowEvent event) {
		// On masque tout de suite le calendrier dans le popup.
		WDCalendrier.popup.setVisible(false);

		// On deregistre notre listener.
		WDCalendrier.popup.removeWindowListener(this);

		// Mise à jour du champ
		WDObjet newValue = calendar.getValeur();
		WDObjet oldValue = champSource.getValeur();
		// Only a changed value is written, and the change event runs later on the event thread.
		if (oldValue.opDiff(newValue)) {
			champSource.setValeur(newValue);
			SwingUtilities.invokeLater(new FireChangeRunnable(this));
		}
		// On donne le focus au champ.
		champSource.prendreFocus();
	}
}
