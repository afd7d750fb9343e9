/*
 * Runnable that, when run, clears the programmatic-selection flag of the table it was built with
 * by calling setSelectionParProgrammation(false).
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ProgrammaticSelectionResetTask implements Runnable
{

	final WDTable table;

	ProgrammaticSelectionResetTask(WDTable table)
	{
		this.table = table;
	}

	public void run()
	{
		table.setSelectionParProgrammation(false);
	}

}
