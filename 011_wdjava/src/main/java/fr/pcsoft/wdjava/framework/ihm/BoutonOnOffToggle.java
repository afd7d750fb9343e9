/*
 * Toggle button that takes over mouse input while the owner's etat is 1. In that state, presses
 * record the pointer position and run a code per button, and no event reaches normal Swing
 * handling.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.JToggleButton;

/**
 * Composant SWING du bouton on/off
 * Utilise pour intercepter les clics.
 */
class BoutonOnOffToggle extends JToggleButton {

	private final WDBoutonOnOff bouton;

	BoutonOnOffToggle(WDBoutonOnOff b) {
		bouton = b;
	}

	/**
	 * Retourne si le composant est focusable
	 * @return true si facusable
	 */
	public boolean isRequestFocusEnabled() {
		// Focus requests are refused whenever the owner's focusDesactive flag is set.
		return !bouton.focusDesactive;
	}

	protected void processMouseEvent(MouseEvent e) {
		// While etat is 1, a single left click is swallowed without toggling, and only presses run
		// codes 102, 103 or 104 for buttons 1, 2 and 3.
		if (bouton.etat==1 && (e.getID() == MouseEvent.MOUSE_PRESSED || (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount()==1 && e.getButton()==MouseEvent.BUTTON1))) {
			if (e.getID() == MouseEvent.MOUSE_PRESSED) {
				bouton.sourisX = e.getX();
				bouton.sourisY = e.getY();
				switch(e.getButton()) {
				case MouseEvent.BUTTON1:
				     bouton.appelPCode(102);
					 break;
				case MouseEvent.BUTTON2:
				     bouton.appelPCode(103);
				     break;
				case MouseEvent.BUTTON3:
				     bouton.appelPCode(104);
				     break;
				}
			}
		} else {
			super.processMouseEvent(e);
		}
	}

}
