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
			// la ligne qui a le focus (la dernière de l'intervalle changé peut être l'ancienne)
			table._notifLigneSelectionnee(((javax.swing.ListSelectionModel) e.getSource()).getLeadSelectionIndex());
		}
	}
}
