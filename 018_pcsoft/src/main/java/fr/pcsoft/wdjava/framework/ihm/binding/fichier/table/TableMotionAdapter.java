/*
 * Mouse-motion adapter that keeps its FileTableBinding owner and overrides no handler, so motion
 * events do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import java.awt.event.MouseMotionAdapter;

class TableMotionAdapter extends MouseMotionAdapter
{
		private final FileTableBinding owner;

		TableMotionAdapter(FileTableBinding _owner) {owner = _owner;
}

}
