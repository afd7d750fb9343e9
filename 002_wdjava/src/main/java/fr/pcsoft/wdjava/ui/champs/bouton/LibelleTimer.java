/*
 * Timer that saves the button label when it is created and puts it back when stopped. The label is
 * restored only while the Swing component exists.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionListener;

import javax.swing.Timer;

class LibelleTimer extends Timer {
	private final String libelle;
	final WDBouton bouton;

	LibelleTimer(WDBouton _bouton, int delay, ActionListener listener) {
		super(delay, listener);
		bouton = _bouton;
		libelle = bouton.getLibelle().getString();
	}

	@Override
	public void stop() {
		if (bouton.boutonSwing != null) {
			bouton.setLibelle(libelle);
		}
		super.stop();
	}

}
