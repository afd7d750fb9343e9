package fr.pcsoft.wdjava.framework.ihm;

	/**
	 * Runnable that, when run, calls setSelectionParProgrammation(false) on the WDTable given to
	 * its constructor.
	 */
	class TableSelectionResetB implements Runnable
	{
		final WDTable table;
	 
		TableSelectionResetB(WDTable wdtable)
		{
			super();
			table = wdtable;
		}
	 
		@Override
		public void run()
		{
			table.setSelectionParProgrammation(false);
		}
	}
