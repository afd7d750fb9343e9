/*
 * Runnable that sets the stored focusable flag back on the JTable of the handler's table view,
 * doing nothing when that view is null.
 */
package fr.pcsoft.wdjava.framework.ihm;

	class TableFocusRunnable implements Runnable
	{
		final boolean oldFocusable;
		final TableFocusHandler handler;
	 
		TableFocusRunnable(TableFocusHandler focusHandler, boolean flag)
		{
			handler = focusHandler;
			oldFocusable = flag;
		}
	 
		@Override
		public void run()
		{
			if (handler.table.tableView != null)
				handler.table.tableView.getTable().setFocusable(oldFocusable);
		}
	}
