package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RowSelectionListener implements ListSelectionListener
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	RowSelectionListener(WDTable wdTable)
	{
		table = wdTable;
	}
	
	public void valueChanged(ListSelectionEvent e)
	{
		if (!e.getValueIsAdjusting())
		{
			table._notifLigneSelectionnee(e.getLastIndex());
		}
	}
}
