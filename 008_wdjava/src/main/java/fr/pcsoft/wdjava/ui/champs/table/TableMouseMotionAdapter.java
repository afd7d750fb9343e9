/*
 * Mouse-motion adapter that keeps a reference to its WDTable and overrides no motion callback.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseMotionAdapter;

class TableMouseMotionAdapter extends MouseMotionAdapter
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	TableMouseMotionAdapter(WDTable wdTable)
	{
		super();

		table = wdTable;
	}
	
}
