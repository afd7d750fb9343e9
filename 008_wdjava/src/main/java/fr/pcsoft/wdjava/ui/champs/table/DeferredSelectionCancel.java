/*
 * Runnable that, when run, calls setSelectionParProgrammation(false) on the WDTable passed to its
 * constructor.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class DeferredSelectionCancel implements Runnable
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	DeferredSelectionCancel(WDTable wdTable)
	{
		table = wdTable;
	}
	
	public void run()
	{
		table.setSelectionParProgrammation(false);
	}

}
