/*
 * When run, clears the table's programmatic-selection flag by calling
 * setSelectionParProgrammation(false).
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableSelectionReset implements Runnable {
	final WDTable table;
	
	TableSelectionReset(WDTable table) {
		super();
		this.table = table;
	}

	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
