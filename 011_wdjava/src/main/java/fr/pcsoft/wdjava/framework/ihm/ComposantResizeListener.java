/*
 * Runs code 113 on the field each time its component moves and code 13 each time it is resized.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Gestion des evenements de redimensionnement.
 */
class ComposantResizeListener extends ComponentAdapter {

	private final Champ composant;

	ComposantResizeListener(Champ c) {
		composant = c;
	}
	
	public void componentMoved(ComponentEvent e) {
		composant.appelPCode(113);
	}

	public void componentResized(ComponentEvent e) {
		composant.appelPCode(13);
	}

}
