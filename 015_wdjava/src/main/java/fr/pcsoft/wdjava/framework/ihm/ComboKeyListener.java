/*
 * Keeps the combo's toucheEnfoncee flag true between the press and release of a non-action key.
 * Action keys such as arrows, function keys and Home leave the flag untouched.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ComboKeyListener extends KeyAdapter {
	final WDCombo combo;
	
	ComboKeyListener(WDCombo combo) {
		super();
		this.combo = combo;
	}
	public void keyPressed(KeyEvent e) {
		if(e.isActionKey()) return;
		combo.toucheEnfoncee=true;
	}
	public void keyReleased(KeyEvent e) {
		if(e.isActionKey()) return;
		combo.toucheEnfoncee=false;
	}

}
