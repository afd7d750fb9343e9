/*
 * Mouse-motion adapter that keeps its TableFileBinding owner and overrides no handler, so motion
 * events do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import java.awt.event.MouseMotionAdapter;

class FileSearchMotionAdapter extends MouseMotionAdapter
 {

		private final TableFileBinding owner;

		FileSearchMotionAdapter(TableFileBinding _owner) {owner = _owner;}
	}
