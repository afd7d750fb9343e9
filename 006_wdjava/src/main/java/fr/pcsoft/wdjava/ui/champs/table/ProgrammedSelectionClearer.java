/*
 * Runnable that switches off the table's programmatic-selection flag when run.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ProgrammedSelectionClearer implements Runnable {
	final WDTable table;

	ProgrammedSelectionClearer(WDTable table) {
		this.table = table;
	}

	@Override
	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
