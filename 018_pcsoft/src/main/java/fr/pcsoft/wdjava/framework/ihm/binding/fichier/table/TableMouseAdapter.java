/*
 * Mouse adapter that keeps its FileTableBinding owner and overrides no handler, so mouse events do
 * nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import java.awt.event.MouseAdapter;

class TableMouseAdapter extends MouseAdapter
{
		private final FileTableBinding owner;

		TableMouseAdapter(FileTableBinding _owner) {owner = _owner; }
	}
