package fr.pcsoft.wdjava.framework.ihm;

	/**
	 * Runnable that, when run, calls setSelectionParProgrammation(false) on the WDTable it was
	 * built with.
	 */
	class TableSelectionResetA implements Runnable
	{
		final WDTable table;

		TableSelectionResetA(WDTable wdtable)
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
