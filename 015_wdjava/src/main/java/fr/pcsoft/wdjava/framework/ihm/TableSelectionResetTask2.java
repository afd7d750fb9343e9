/*
 * Runnable that, when run, clears the table's programmatic-selection flag.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableSelectionResetTask2 implements Runnable
{
	final WDTable table;
	TableSelectionResetTask2(WDTable p_table) {
		table=p_table;
	}
	@Override
	public void run()
	{
		table.setSelectionParProgrammation(false);
	}
}
