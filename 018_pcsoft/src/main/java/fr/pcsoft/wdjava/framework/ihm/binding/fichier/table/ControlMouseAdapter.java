/*
 * Mouse adapter that keeps its FileListScroller owner and overrides no handler, so mouse events do
 * nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import java.awt.event.MouseAdapter;

class ControlMouseAdapter extends MouseAdapter
{
	private final FileListScroller owner;

	ControlMouseAdapter(FileListScroller _owner) {owner = _owner;}
}
