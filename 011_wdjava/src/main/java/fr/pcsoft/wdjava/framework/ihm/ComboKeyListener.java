/*
 * Keeps a key-held flag on the combo: each key press sets it to true and each key release sets it
 * back to false.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ComboKeyListener extends KeyAdapter {
	
	ComboKeyListener(WDCombo c) {
		this.combo = c;
	}

	public void keyPressed(KeyEvent evt) {
		WDCombo.setToucheEnfoncee(this.combo,true);
	}
	
	public void keyReleased(KeyEvent evt) {
		WDCombo.setToucheEnfoncee(this.combo, false);
	}
	
	private final WDCombo combo;

}
