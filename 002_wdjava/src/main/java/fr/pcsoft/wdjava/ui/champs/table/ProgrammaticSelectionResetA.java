/*
 * Runnable that turns off the table's programmatic-selection flag when it runs.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ProgrammaticSelectionResetA implements Runnable {

	final WDTable table;

	ProgrammaticSelectionResetA(final WDTable t) {
		table = t;
	}

	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
