/*
 * Runnable that clears the table's programmatic-selection flag by passing false when run.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ProgrammaticSelectionResetC implements Runnable {

	final WDTable table;

	ProgrammaticSelectionResetC(final WDTable t) {
		table = t;
	}

	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
