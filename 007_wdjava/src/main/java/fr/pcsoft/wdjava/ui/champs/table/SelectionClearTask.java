/*
 * Runnable that clears the table's programmatic-selection flag when run.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionClearTask implements Runnable
{
	final WDTable table;

	SelectionClearTask(WDTable table)
	{
		this.table=table;
	}

	public void run()
	{
		table.setSelectionParProgrammation(false);
	}
}
