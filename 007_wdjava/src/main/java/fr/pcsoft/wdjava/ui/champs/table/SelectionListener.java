package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener
{
	final WDTable table;

	SelectionListener(WDTable table)
	{
		this.table=table;
	}

	public void valueChanged(ListSelectionEvent ev)
	{
		// Only the final event of a selection gesture is forwarded, with the lead (selected) row.
		if (!ev.getValueIsAdjusting())
			table._notifLigneSelectionnee(((javax.swing.ListSelectionModel) ev.getSource()).getLeadSelectionIndex());
	}
}
