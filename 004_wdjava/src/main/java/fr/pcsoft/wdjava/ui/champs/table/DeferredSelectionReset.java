/*
 * Runnable that clears the table's selectionParProgrammation flag when run.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class DeferredSelectionReset
		implements Runnable {
	final WDTable table;

	DeferredSelectionReset(WDTable this$0) {
		table = this$0;
	}

	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
