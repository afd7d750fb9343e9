/*
 * Swing action that advances a cursor field's value by one day, first converting a value that is
 * not a date into a date, and is enabled only while the field's input type equals 2.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DateIncrementAction extends AbstractAction
{
	final private CurseursStandard curseur;
	
	DateIncrementAction(CurseursStandard curseur)
	{
		super();
		this.curseur = curseur;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		WDObjet oTmp = curseur.getValeur();
		if (!oTmp.isDate())
			oTmp = new WDDate(oTmp);
		oTmp.opIncJour(1);
		CurseursStandard.setValeurTexte(curseur, oTmp.getString());
	}
	
	public boolean isEnabled()
	{
		return (curseur.typeSaisie.getInt()==2);
	}
}
