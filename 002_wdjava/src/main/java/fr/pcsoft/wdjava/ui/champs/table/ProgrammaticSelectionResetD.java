/*
 * Runnable whose run passes false to setSelectionParProgrammation on its table.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ProgrammaticSelectionResetD implements Runnable {

	final WDTable table;

	ProgrammaticSelectionResetD(final WDTable t) {
		table = t;
	}

	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
