/*
 * Does the same as TableSelectionClearRunnable2: running it sets the table's
 * programmatic-selection flag to false.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableSelectionResetRunnable2 implements Runnable {
	
	private final WDTable table;

	TableSelectionResetRunnable2(WDTable table){
		this.table = table;
	}
	
	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
