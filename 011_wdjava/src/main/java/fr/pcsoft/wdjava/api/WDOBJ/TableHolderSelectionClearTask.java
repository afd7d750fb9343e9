/*
 * Runnable that, when run, calls setSelectionParProgrammation(false) on the table returned by
 * getTable() of the ColumnOptions holder fixed at construction.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;

class TableHolderSelectionClearTask implements Runnable
{
	private final ColumnOptions holder;

	TableHolderSelectionClearTask(final ColumnOptions lholder)
	{
		holder = lholder;
	}


	public void run()
	{
		holder.getTable().setSelectionParProgrammation(false);
	}
}
