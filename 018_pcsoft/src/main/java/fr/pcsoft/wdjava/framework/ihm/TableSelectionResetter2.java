/*
 * Runnable that turns the table's programmatic-selection flag back off when run.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableSelectionResetter2 implements Runnable
{
	private final WDTable table;

	TableSelectionResetter2( WDTable table )
	{
		this.table = table;
	}

	public void run()
	{
		table.setSelectionParProgrammation( false );
	}
}
