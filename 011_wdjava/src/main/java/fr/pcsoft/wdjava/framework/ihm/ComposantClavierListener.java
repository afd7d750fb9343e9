/*
 * Relays the three keyboard callbacks of a Champ. Each one first calls appelPCode with its own
 * code (108 pressed, 109 released, 110 typed), then calls propagerEvenementClavier with the event
 * and an index from 0 to 2 in that same order.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Objet détectant les actions du clavier.
 * 
 */
class ComposantClavierListener implements KeyListener {
	private final Champ composant;

	ComposantClavierListener(Champ _composant) {
		super();
		composant = _composant;
	}

	public void keyPressed(KeyEvent event) {
		composant.appelPCode(108);
		composant.propagerEvenementClavier(event, 0);
	}

	public void keyReleased(KeyEvent event) {
		composant.appelPCode(109);
		composant.propagerEvenementClavier(event, 1);
	}

	public void keyTyped(KeyEvent event) {
		composant.appelPCode(110);
		composant.propagerEvenementClavier(event, 2);
	}

}
