/*
 * Swing action that moves a ChampSaisie's value forward one day. A value that is not a date is
 * first converted to a WDDate, its day property is incremented by one, and the string form is
 * written back with setValeurFromString. The action reports itself enabled only when typeSaisie
 * equals 2.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//
// Classe d'action : incrementation du champ de date
//
class IncrementDateAction extends AbstractAction
{
	/**
	 * Champ saisie concerne
	 */
	private final ChampSaisie champ;

	IncrementDateAction(final ChampSaisie charChamp)
	{
		super();
		champ = charChamp;
	}

	@Override
	public void actionPerformed(final ActionEvent e)
	{
		WDObjet valeur = champ.getValeur();
		if (!valeur.isDate())
		{
			valeur = new WDDate(valeur);
		}
		valeur.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(1));
		champ.setValeurFromString(valeur.getString());
	}

	@Override
	public boolean isEnabled()
	{
		// Actif uniquement pour le type de saisie 2
		return champ.typeSaisie.getInt() == 2;
	}
}
