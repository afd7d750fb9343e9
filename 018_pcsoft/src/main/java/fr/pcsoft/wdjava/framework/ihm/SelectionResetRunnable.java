/*
 * Runnable that clears the table's programmatic-selection flag when it is run.
 */
package fr.pcsoft.wdjava.framework.ihm;

class SelectionResetRunnable implements Runnable
{
	final private WDTable table;
	
	SelectionResetRunnable(WDTable oTable)
	{
		table = oTable;
	}
	
	public void run()
	{
		// On reset le flag
		table.setSelectionParProgrammation(false);
	}	
	
}
