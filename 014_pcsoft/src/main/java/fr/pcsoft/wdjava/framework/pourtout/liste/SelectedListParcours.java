/*
 * Variant of the list iteration that visits only the selected rows: the nth call asks the control
 * for the row of its nth selection and exposes that row through index and the loop variable.
 */
package fr.pcsoft.wdjava.framework.pourtout.liste;

import fr.pcsoft.wdjava.framework.WDObjet;

public class SelectedListParcours
		extends
		ListControlParcours
{
	/**
	 * 1-based rank among the selections, kept apart from index, which holds the row number.
	 */
	private int	selectedIndex	= 0;

	public SelectedListParcours(WDObjet p_wdcontrol, WDObjet p_variable, WDObjet p_wdcounter)
	{
		super(p_wdcontrol, p_variable, p_wdcounter);
	}

	@Override
	public boolean testParcours()
	{
		count++;
		selectedIndex++;
		// The walk stops when the rank passes the selection count or when the control returns a
		// row below 1 for that rank.
		if (selectedIndex > 0 && selectedIndex <= listControl.getNbElementSelectionne())
		{
			index = listControl.getElementSelectionne(selectedIndex);
			if (index > 0)
			{
				variable.setValeur(index);
				if (countVariable != null)
				{
					countVariable.setValeur(count);
				}
				return true;
			}
		}
		
		if (WDObjet.operationCount!=0){
			ListControlParcours.counter++;
		}
		return false;
	}
}
