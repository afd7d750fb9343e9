/*
 * Runnable wrapping one WDTable fixed at construction; each run calls
 * setSelectionParProgrammation(false) on it.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.WDTable;

class TableSelectionClearTask implements Runnable
{
	private final WDTable table;

	TableSelectionClearTask(final WDTable lTable)
	{
		table = lTable;
	}


	public void run()
	{
		table.setSelectionParProgrammation(false);
	}
}
