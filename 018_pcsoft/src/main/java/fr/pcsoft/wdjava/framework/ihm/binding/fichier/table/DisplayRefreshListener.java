/*
 * Action listener that makes the owner's bound control refresh its display through majAffichage on
 * every action event.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisplayRefreshListener implements ActionListener
{

	private final FileListScroller owner;

	DisplayRefreshListener(FileListScroller _owner) {owner = _owner;}

	public void actionPerformed(final ActionEvent e)
	{
		owner.control.majAffichage();
	}
}
