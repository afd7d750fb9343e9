/*
 * Runnable that calls setSelectionParProgrammation(false) on its WDTable each time run is invoked.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class DeferredSelectionReset2 implements Runnable
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	DeferredSelectionReset2(WDTable wdTable)
	{
		table = wdTable;
	}
	
	public void run()
	{
		table.setSelectionParProgrammation(false);
	}
}
