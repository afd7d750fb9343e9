/*
 * Runnable wrapping one WDTable fixed at construction; each run calls
 * setSelectionParProgrammation(false) on it.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.WDTable;

class TableSelectionNotifyTask implements Runnable
{
	private final WDTable table;

	TableSelectionNotifyTask(final WDTable lTable)
	{
		table = lTable;
	}


	public void run()
	{
		table.setSelectionParProgrammation(false);
	}
}
