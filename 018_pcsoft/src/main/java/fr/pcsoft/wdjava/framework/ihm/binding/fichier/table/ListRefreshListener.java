/*
 * Action listener that resynchronises the owner's displayed rows with its source by calling
 * syncSelection on every event.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListRefreshListener implements ActionListener
{
	private final AutoScrollFileBinding owner;
	ListRefreshListener(AutoScrollFileBinding _owner) {owner = _owner;}

	public void actionPerformed(final ActionEvent e)
	{
		owner.syncSelection();
	}
}
