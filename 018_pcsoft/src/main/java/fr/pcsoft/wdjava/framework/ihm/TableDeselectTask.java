/*
 * Runnable that calls setSelectionParProgrammation(false) on its table when run.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableDeselectTask implements Runnable{
	TableDeselectTask(WDTable p_table){
		table=p_table;
	}
	@Override
	public void run() {
		table.setSelectionParProgrammation(false);
	}

	private final WDTable table;
}
