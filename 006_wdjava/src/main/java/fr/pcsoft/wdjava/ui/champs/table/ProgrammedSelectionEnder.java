/*
 * Runnable that sets the table's programmatic-selection flag to false when run.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ProgrammedSelectionEnder implements Runnable {
	final WDTable table;

	ProgrammedSelectionEnder(WDTable table) {
		this.table = table;
	}

	@Override
	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
