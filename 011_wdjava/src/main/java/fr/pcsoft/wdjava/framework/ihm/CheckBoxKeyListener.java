/*
 * Moves keyboard focus between the options of a check box's group: up or left goes to the previous
 * option, while down, right or tab goes to the next one and consumes the event so it goes no
 * further.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CheckBoxKeyListener extends KeyAdapter {
	
	CheckBoxKeyListener(CheckBoxOption checkBoxOption) {
		this.checkBoxOption = checkBoxOption;
	}

	public void keyPressed(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_LEFT ) {
			this.checkBoxOption.group.donnerFocusOptionPrecedente();
		}
		
		// L'evenement est consomme pour ne pas etre propage
		if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_TAB) {
			this.checkBoxOption.group.donnerFocusOptionSuivante();
			
			e.consume();
		}

	}

	
	private final CheckBoxOption checkBoxOption;

}
