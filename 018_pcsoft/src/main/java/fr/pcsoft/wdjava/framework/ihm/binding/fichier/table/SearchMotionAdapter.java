/*
 * Mouse-motion adapter that keeps its TableViewFileBinding owner and overrides no handler, so
 * motion events do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import java.awt.event.MouseMotionAdapter;

class SearchMotionAdapter extends MouseMotionAdapter
 {
		private final TableViewFileBinding owner;

		SearchMotionAdapter(TableViewFileBinding _owner) {owner = _owner;}
	}
