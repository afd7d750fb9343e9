/*
 * Mouse adapter bound to a WDTable that keeps every MouseAdapter method empty.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;

class TableMouseAdapter extends MouseAdapter
{

	TableMouseAdapter(WDTable wdtable)
	{
		super();
		table = wdtable;
	}

	final WDTable table;
}
