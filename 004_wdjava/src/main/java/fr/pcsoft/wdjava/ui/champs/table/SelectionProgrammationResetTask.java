/*
 * Runnable with the same effect: running it calls setSelectionParProgrammation(false) on the
 * table.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionProgrammationResetTask implements Runnable {

	final WDTable table;

	SelectionProgrammationResetTask(WDTable table) {
		this.table = table;
	}

	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
