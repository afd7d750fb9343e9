/*
 * Swing action that moves the date in a WDChampSaisie back one day and writes it back as the
 * field's text; it is enabled only while typeSaisie equals 2.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DecrementJourAction extends AbstractAction {

	final WDChampSaisie saisie;

	DecrementJourAction( WDChampSaisie explorerView) {
		saisie = explorerView;
	}

	public void actionPerformed(ActionEvent e) {
		WDObjet v = saisie.getValeur();
		if( !v.isDate() )
		{
			// A value that is not a date is wrapped in a WDDate so that its day property can be
			// decremented.
			v = new WDDate( v );

		}
		v.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier( 1 ) );
		saisie.affecterTexte(v.getString());
	}

	@Override
	public boolean isEnabled() {
		return saisie.typeSaisie.getInt() == 2;
	}
}
