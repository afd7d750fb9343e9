/*
 * Swing action that moves the editor's current value back by one day and writes the result back
 * into the editor as text. It reports itself enabled only while the editor's input mode is 2.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action de décrémentation d'un jour de la date du champ de saisie.
 */
class DateDecrementAction extends AbstractAction {
	final DateFieldEditor editor;

	DateDecrementAction( DateFieldEditor dateFieldEditor ) {
		editor = dateFieldEditor;
	}

	@Override
	public void actionPerformed( ActionEvent e ) {
		WDObjet dateWD = editor.getValeur();
		if( !dateWD.isDate() ) {
			// Wrap a non-date value in a WDDate so the day property can be decremented.
			dateWD = new WDDate( dateWD );
		}
		dateWD.opDecProp( EWDPropriete.PROP_JOUR, new WDEntier( 1 ) );
		// The new date reaches the editor only through its text.
		editor.setTexte( dateWD.getString() );
	}

	@Override
	public boolean isEnabled() {
		return editor.modeSaisie.getInt() == 2;
	}
}
