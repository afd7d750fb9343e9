/*
 * Wraps a call to appelPCode(11) on the owner as a Runnable; the owner is looked up through
 * ComponentHost when run, not at construction.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Runnable used to call PCode
 */
class PCodeRunnable implements Runnable {
	private final ComponentHost owner;

	PCodeRunnable(ComponentHost owner) {
		super();
		this.owner = owner;
	}

	public void run() {
		ComponentHost.getOwner(owner).appelPCode(11);
	}
}
