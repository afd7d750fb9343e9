/*
 * Runnable that calls repeindreChamp on the given editable field each time it runs.
 */
package fr.pcsoft.wdjava.ui.champs;

class RepaintTask implements Runnable {
	final ChampEditable champEditable;

	RepaintTask(ChampEditable champEditable) {
		this.champEditable = champEditable;
	}

	public void run() {
		champEditable.repeindreChamp();
	}
}
