/*
 * Action that selects every table row, but only when the table is in multiselection mode;
 * otherwise it does nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SelectAllAction extends AbstractAction
{
	final WDTable table;
	SelectAllAction(WDTable p_table)
	{
		super();
		table=p_table;
	}
	
	public void actionPerformed(ActionEvent p_e)
	{
		if(table.isMultiselection())
		{
			 // On sélectionne tout
			 table.selectionnerTout(false);
		}
	}
}
