/*
 * Runnable holding one ColumnOptions; each run calls setSelectionParProgrammation(false) on the
 * table its getTable() returns.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;

class TableHolderSelectionResetTask implements Runnable
{
	private final ColumnOptions holder;

	TableHolderSelectionResetTask(final ColumnOptions lholder)
	{
		holder = lholder;
	}


	public void run()
	{
		holder.getTable().setSelectionParProgrammation(false);
	}
}
