/*
 * Swing action that advances an input field's value by one day and writes the result back to the
 * field as text; it reports itself enabled only while the field's typeSaisie is 2.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

	class DateIncrementAction extends AbstractAction
	{
		final WDChampSaisie champ;
	 
		DateIncrementAction(WDChampSaisie wdchampsaisie)
		{
			super();
			champ = wdchampsaisie;
		}
	 
		public void actionPerformed( ActionEvent actionevent )
		{
			WDObjet wdobjet = (WDObjet) champ.getValeur();
			// A value that is not a date is wrapped in a new WDDate before its day property is
			// incremented by 1.
			if (!wdobjet.isDate())
			{
				wdobjet = new WDDate(wdobjet);
			}
			wdobjet.opIncProp( EWDPropriete.PROP_JOUR, new WDEntier( 1 ) );
			champ.appliquerTexte(wdobjet.getString());
		}
	 
	 
		public boolean isEnabled()
		{
			return champ.typeSaisie.getInt() == 2;
		}
	 
	}
