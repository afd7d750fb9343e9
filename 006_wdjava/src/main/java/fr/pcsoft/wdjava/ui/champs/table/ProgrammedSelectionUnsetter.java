/*
 * Runnable that turns the table's programmatic-selection flag off each time it runs.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ProgrammedSelectionUnsetter implements Runnable {
	final WDTable table;

	ProgrammedSelectionUnsetter(WDTable table) {
		this.table = table;
	}

	@Override
	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
