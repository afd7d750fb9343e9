/*
 * Key listener that relays each press, release and typed event to its target, first running p-code
 * event 1108, 1109 or 1110 and then propagating the event with kind 0, 1 or 2.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class ClavierRelais implements KeyListener {

	final private WDChamp cible;

	ClavierRelais(WDChamp cible) {
		this.cible = cible;
	}
	
	public void keyPressed(KeyEvent e) {
		
		cible.appelPCode(1108);
		
		cible.propagerEvenementClavier(e,0);
	}

	public void keyReleased(KeyEvent e) {
		cible.appelPCode(1109);
		
		cible.propagerEvenementClavier(e,1);
	}

	public void keyTyped(KeyEvent e) {		
		cible.appelPCode(1110);
		
		cible.propagerEvenementClavier(e,2);
	}
}
