/*
 * Runnable that clears the table's programmatic-selection flag by calling
 * setSelectionParProgrammation(false).
 */
package fr.pcsoft.wdjava.framework.ihm;

class SelectionResetTask implements Runnable {
	private final WDTable table;
	
	SelectionResetTask(WDTable table){
		this.table=table;
	}
	
	@Override
	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
