/*
 * Runnable that sets the table's selectionParProgrammation flag back to false when run.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionResetTask2
		implements Runnable {

	final WDTable table;

	SelectionResetTask2(WDTable wdtable) {
		this.table = wdtable;
	}

	public void run() {
		table.setSelectionParProgrammation(false);
	}

}
