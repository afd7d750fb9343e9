/*
 * Mouse adapter that stores its owning WDTable and overrides none of the mouse callbacks.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;

class TableMouseAdapter extends MouseAdapter
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	TableMouseAdapter(WDTable wdTable)
	{
		super();

		table = wdTable;
	}
		
}
