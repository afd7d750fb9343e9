/*
 * Runnable that, when run, clears the owning table's programmatic-selection flag through
 * setSelectionParProgrammation(false).
 */
package fr.pcsoft.wdjava.ui.champs.table;

class DeferredSelectionReset3 implements Runnable {
	final WDTable owner;

	DeferredSelectionReset3(WDTable owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		owner.setSelectionParProgrammation(false);
	}
}
