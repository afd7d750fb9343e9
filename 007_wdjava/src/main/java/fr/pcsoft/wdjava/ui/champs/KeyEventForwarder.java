/*
 * Forwards every key press, release and typed event on a component to the field's appelPCode, with
 * one fixed code per event kind.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyEventForwarder implements KeyListener {
	final ChampBase champBase;

	KeyEventForwarder(ChampBase champBase) {
		this.champBase = champBase;
	}

	public void keyPressed(KeyEvent event) {
		champBase.appelPCode(1108);
	}

	public void keyReleased(KeyEvent event) {
		champBase.appelPCode(1109);
	}

	public void keyTyped(KeyEvent event) {
		champBase.appelPCode(1110);
	}
}
