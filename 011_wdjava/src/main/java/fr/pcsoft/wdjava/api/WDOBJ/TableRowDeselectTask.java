/*
 * Runnable bound to a single WDTable; running it calls setSelectionParProgrammation(false) on that
 * table.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.WDTable;

class TableRowDeselectTask implements Runnable
{
	private final WDTable table;

	TableRowDeselectTask(final WDTable lTable)
	{
		table = lTable;
	}


	public void run()
	{
		table.setSelectionParProgrammation(false);
	}
}
