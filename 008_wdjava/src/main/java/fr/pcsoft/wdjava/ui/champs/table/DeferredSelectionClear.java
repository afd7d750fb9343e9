/*
 * Runnable whose run calls setSelectionParProgrammation(false) on the WDTable it was built with.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class DeferredSelectionClear implements Runnable
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	DeferredSelectionClear(WDTable wdTable)
	{
		table = wdTable;
	}
	
	public void run()
	{
		table.setSelectionParProgrammation(false);
	}

}
