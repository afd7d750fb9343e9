/*
 * Mouse-motion adapter that keeps its FileListScroller owner and overrides no handler, so motion
 * events do nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import java.awt.event.MouseMotionAdapter;

class ControlMotionAdapter extends MouseMotionAdapter
{
	private final FileListScroller owner;

	ControlMotionAdapter(FileListScroller _owner) {owner = _owner;}
}
