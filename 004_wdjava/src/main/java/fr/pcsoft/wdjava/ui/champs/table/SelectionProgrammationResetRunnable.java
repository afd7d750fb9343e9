/*
 * Runnable that sets the table's programmatic-selection flag to false when run.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionProgrammationResetRunnable implements Runnable {
	final WDTable table;

	SelectionProgrammationResetRunnable(WDTable table) {
		this.table = table;
	}

	public void run() {
		table.setSelectionParProgrammation(false);
	}

}
