/*
 * Runnable that clears the table's programmatic-selection flag through
 * setSelectionParProgrammation(false).
 */
package fr.pcsoft.wdjava.framework.ihm;

class SelectionResetTask implements Runnable {

	final WDTable table;

	SelectionResetTask( WDTable p_table ){
		table = p_table;
	}

	public void run(){
		table.setSelectionParProgrammation( false );
	}
}
