/*
 * Runnable whose run clears the table's programmatic-selection flag through
 * setSelectionParProgrammation.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ProgrammedSelectionResetter implements Runnable {
	final WDTable table;

	ProgrammedSelectionResetter(WDTable table) {
		this.table = table;
	}

	@Override
	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
