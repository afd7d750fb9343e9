/*
 * Arrow keys move focus within the owner option's group: up or left goes to the previous option,
 * down or right to the next, and other keys are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyHandler extends KeyAdapter {

	private final AbstractCheckOption ownerField;

	KeyHandler(AbstractCheckOption ownerField){
		super();
		this.ownerField=ownerField;
	}

	@Override
	public void keyPressed(KeyEvent e){
		if(e.getKeyCode()==KeyEvent.VK_UP ||e.getKeyCode()==KeyEvent.VK_LEFT ){
			ownerField.groupe.donnerFocusOptionPrecedente();
		}
		if(e.getKeyCode()==KeyEvent.VK_DOWN ||e.getKeyCode()==KeyEvent.VK_RIGHT ){
			ownerField.groupe.donnerFocusOptionSuivante();
		}
	}
	
}
