/*
 * Runnable that calls setSelectionParProgrammation with false on the table passed to its
 * constructor.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class ProgrammaticSelectionResetB implements Runnable {

	final WDTable table;

	ProgrammaticSelectionResetB(final WDTable t) {
		table = t;
	}

	/** On arrête la sélection programmée */
	public void run() {
		table.setSelectionParProgrammation(false);
	}
}
