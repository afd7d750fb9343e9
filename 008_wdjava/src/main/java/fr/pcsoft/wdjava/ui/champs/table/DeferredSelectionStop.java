/*
 * Runnable that, when run, passes false to setSelectionParProgrammation on the WDTable given at
 * construction.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class DeferredSelectionStop implements Runnable
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	DeferredSelectionStop(WDTable wdTable)
	{
		table = wdTable;
	}
	
	public void run()
	{
		table.setSelectionParProgrammation(false);
	}
	
}
