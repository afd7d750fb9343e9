/*
 * When run, turns off the table's programmatic-selection flag through
 * setSelectionParProgrammation(false).
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableSelectionClearTask implements Runnable {
	
	public void run() {
		table.setSelectionParProgrammation(false);
	}
	
	TableSelectionClearTask( WDTable p_table ){
		super();
		
		table = p_table;
	}
	
	final WDTable table;
}
