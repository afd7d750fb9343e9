/*
 * Runnable that, when run, calls appelPCode(17) on the owner's source field and does nothing if
 * that field is null.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

/**
 * Tache d'appel p-code.
 * 
 */
class AppelPCodeRunnable implements Runnable {

	final ActionChampSource owner;

    /**
     * Constructeur.
     * @param owner propriétaire
     */
    AppelPCodeRunnable(ActionChampSource owner) {
		this.owner=owner;
	}

	public void run() {
		// The field is read when the task runs, so a source cleared after construction is simply
		// skipped.
		if(owner.champSource != null) {
			owner.champSource.appelPCode(17);
		}
	}
	
}
