/*
 * Runnable that, when run, clears the owning table's programmatic-selection flag, as
 * DeferredSelectionReset3 does.
 */
package fr.pcsoft.wdjava.ui.champs.table;

class SelectionResetRunnable implements Runnable{
	final WDTable owner;
	SelectionResetRunnable(WDTable owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		owner.setSelectionParProgrammation(false);
	}
}
