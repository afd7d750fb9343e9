/*
 * Moves focus inside the option group with the arrow keys. Up or Left calls the group's
 * previous-option method, Down or Right calls its next-option method, and other keys are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OptionKeyListener extends KeyAdapter {
	
	/**
	 * Temoin correspondant au champ groupe d'options encapsulant l'objet.
	 */
	final OptionChamp owner;
	
	OptionKeyListener(OptionChamp oOwner) {
		super();
		owner = oOwner;
	}
	
	public void keyPressed(KeyEvent keyevent) {
		if (keyevent.getKeyCode() == KeyEvent.VK_UP || keyevent.getKeyCode() == KeyEvent.VK_LEFT) {
			owner.groupe.donnerFocusOptionPrecedente();
		}
		// This is a separate if, but the two key sets don't overlap, so at most one call runs per
		// key press.
		if (keyevent.getKeyCode() == KeyEvent.VK_DOWN || keyevent.getKeyCode() == KeyEvent.VK_RIGHT)	{
			owner.groupe.donnerFocusOptionSuivante();
		}
	}

}
