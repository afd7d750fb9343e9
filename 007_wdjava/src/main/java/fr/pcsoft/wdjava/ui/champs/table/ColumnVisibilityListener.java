/*
 * Toggles a column's visibility when its item in the column menu is chosen, then re-anchors the
 * table's columns.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColumnVisibilityListener implements ActionListener
{
	final ColumnMenu mc;

	ColumnVisibilityListener(ColumnMenu mc)
	{
		this.mc=mc;
	}

	public void actionPerformed(ActionEvent ae)
	{
		// The source is cast straight to ColumnMenuItem, so this listener only fits column menu
		// items.
		ColumnMenuItem menuitem=(ColumnMenuItem)ae.getSource();
		
		// La dernière colonne visible ne peut pas être masquée
		if (mc.visibleColumnCount>1 || !menuitem.getColumn().getVisible().getBoolean())
		{
			// Hiding the only visible column is refused; the item's check state is then reset to
			// match the column.
			menuitem.getColumn().setVisible(!menuitem.getColumn().isVisible());
			mc.table.ancrerColonne();
		} else
			menuitem.setState(menuitem.getColumn().isVisible());
	}
}
