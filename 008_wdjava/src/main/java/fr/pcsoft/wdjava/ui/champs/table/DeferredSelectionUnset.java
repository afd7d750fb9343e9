/*
 * Runnable whose run method calls setSelectionParProgrammation(false) on the WDTable stored by its
 * constructor.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class DeferredSelectionUnset implements Runnable
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	DeferredSelectionUnset(WDTable wdTable)
	{
		table = wdTable;
	}
	
	public void run()
	{
		table.setSelectionParProgrammation(false);
	}
}
