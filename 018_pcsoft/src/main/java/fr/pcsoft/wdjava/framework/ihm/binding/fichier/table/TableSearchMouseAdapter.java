/*
 * On any mouse click, casts the owner's control to WDTable and hides its search zone. The cast
 * throws if the control is not a WDTable.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableSearchMouseAdapter extends MouseAdapter
{
		private final TableViewFileBinding owner;

		TableSearchMouseAdapter(TableViewFileBinding _owner) {owner = _owner;}
		public void mouseClicked(MouseEvent e) {((WDTable)owner.control).cacherZoneDeRecherche();}
	}
