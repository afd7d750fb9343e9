/*
 * Runnable that sets the table's programmatic-selection flag back to false.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionResetTask implements Runnable
{
	final WDTable table;

	SelectionResetTask(WDTable table)
	{
		this.table=table;
	}

	public void run()
	{
		table.setSelectionParProgrammation(false);
	}
}
