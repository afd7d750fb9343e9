/*
 * Runnable wrapping one WDTable fixed at construction; each run calls
 * setSelectionParProgrammation(false) on it.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.WDTable;

class TableSelectionEndTask implements Runnable
{
	private final WDTable table;

	TableSelectionEndTask(final WDTable lTable)
	{
		table = lTable;
	}


	public void run()
	{
		table.setSelectionParProgrammation(false);
	}
}
