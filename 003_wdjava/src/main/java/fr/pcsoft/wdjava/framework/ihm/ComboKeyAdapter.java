/*
 * Marks the combo as being typed into from key press to key release; the document filter checks
 * this state before it autocompletes.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ComboKeyAdapter extends KeyAdapter {
	private final WDCombo combo;

	ComboKeyAdapter(WDCombo combo) {
		this.combo = combo;
	}

	@Override
        public void keyPressed(KeyEvent arg0) {
		WDCombo.setEtatSaisie(combo,true);
	}

	@Override
        public void keyReleased(KeyEvent arg0) {
		WDCombo.setEtatSaisie(combo,false);
	}

}
