package fr.pcsoft.wdjava.framework.ihm;

/**
 * Class servant de classe interne.
 */
class TableSelectionRunnable implements Runnable
{
	/**
	 * Table concernée par le Runnable.
	 */
	private final WDTable	table;

	/**
	 * Constructeur.
	 * @param wdTable Table concernée par le Runnable.
	 */
	TableSelectionRunnable(WDTable wdTable)
	{
		table = wdTable;
	}

	/**
	 * {@inheritDoc}
	 */
	public void run()
	{
		table.setSelectionParProgrammation(false);
	}
}
