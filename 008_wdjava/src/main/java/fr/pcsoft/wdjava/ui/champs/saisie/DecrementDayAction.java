/*
 * Swing action that moves the owning field's value back one day. It reads the current value, wraps
 * it in a new WDDate when it is not already a date, decrements its day property by one and writes
 * the resulting string back through saisirValeur.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DecrementDayAction extends AbstractAction
{
	final ChampSaisieBase owner;

	/**
	 * <p> Constructeur de la classe DecrementDayAction. </p>
	 * @param owner
	 */
	DecrementDayAction(ChampSaisieBase owner)
	{
		super();
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		WDObjet wd = owner.getValeur();
		WDObjet date = wd.isDate() ? wd : new WDDate(wd); 
		date.opDecProp(EWDPropriete.PROP_JOUR,new WDEntier(1));
		owner.saisirValeur(date.getString());
	}
	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.AbstractAction#isEnabled()
	 */
	@Override
	public boolean isEnabled()
	{
		// Overriding isEnabled instead of calling setEnabled makes the enabled state follow
		// typeSaisie at each query, so the action is live only while the owner's type is 2.
		return owner.typeSaisie.getInt() == 2;
	}
}
