/*
 * Swing action that moves a ChampSaisie's value back one day. It reads the value, wraps it in a
 * WDDate when it is not already a date, subtracts one from its day property and writes the result
 * back through setValeurFromString. It is enabled only while typeSaisie is 2.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//
// Classe d'action : decrementation du champ de date
//
class DecrementDateAction extends AbstractAction
{
	/**
	 * Champ saisie concerne
	 */
	private final ChampSaisie champ;

	DecrementDateAction(final ChampSaisie charChamp)
	{
		super();
		champ = charChamp;
	}

	@Override
	public void actionPerformed(final ActionEvent e)
	{
		WDObjet value = champ.getValeur();
		if (!value.isDate())
		{
			value = new WDDate(value);
		}
		value.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(1));
		champ.setValeurFromString(value.getString());
	}

	@Override
	public boolean isEnabled()
	{
		// Actif uniquement pour le type de saisie 2
		return champ.typeSaisie.getInt() == 2;
	}
}
