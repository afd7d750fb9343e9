/*
 * When run, sets the table's focusable flag to the stored value, reaching the table through the
 * owning action's container; it does nothing if the container has no table field.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TableFocusableRunnable implements Runnable {

    private final FocusPreviousCellAction owner;
	private final boolean focusable;

	TableFocusableRunnable(FocusPreviousCellAction focusPreviousCellAction, boolean focusable) {
		this.owner = focusPreviousCellAction;
		this.focusable=focusable;
	}

	public void run() {
		if(FocusPreviousCellAction.getContainer(owner).champTable!=null){
			FocusPreviousCellAction.getContainer(owner).champTable.getTable().setFocusable(focusable);
		}
	}
}
