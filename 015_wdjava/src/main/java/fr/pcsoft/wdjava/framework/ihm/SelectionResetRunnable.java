/*
 * Runnable that calls setSelectionParProgrammation(false) on the table it was given when it runs.
 */
package fr.pcsoft.wdjava.framework.ihm;

class SelectionResetRunnable implements Runnable {

	final WDTable table;
	
	SelectionResetRunnable( WDTable _t ) {
		table = _t;
	}

	public void run() {
		table.setSelectionParProgrammation( false );
	}
}
