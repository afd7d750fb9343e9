/*
 * Runnable that passes false to the table's setSelectionParProgrammation when run.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionResetTask implements Runnable {
		final WDTable table;

	SelectionResetTask(WDTable wdTable) {
		table = wdTable;
	}

	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
