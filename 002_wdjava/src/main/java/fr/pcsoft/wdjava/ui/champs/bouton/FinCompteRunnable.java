/*
 * Runs the button's code 18 after a countdown ends, skipping it when the Swing component no longer
 * exists.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

class FinCompteRunnable implements Runnable {
	final CompteARebours compteARebours;

	FinCompteRunnable(CompteARebours _compteARebours) {
		compteARebours = _compteARebours;
	}

	public void run() {
		if (compteARebours.bouton.boutonSwing != null) {
			compteARebours.bouton.appelPCode(18);
		}
	}
}
