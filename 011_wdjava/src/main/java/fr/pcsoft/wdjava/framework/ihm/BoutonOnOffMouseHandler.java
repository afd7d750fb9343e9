/*
 * Mouse listener that turns hover, press and release on an on/off button into state numbers, which
 * it passes with the button component to the container's changerEtat.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Gestionnaire des evenements sourris
 */
class BoutonOnOffMouseHandler extends MouseAdapter {

	private final WDBoutonOnOff owner;
	
	BoutonOnOffMouseHandler(WDBoutonOnOff b) {
		owner = b;
	}

	public void mouseEntered(MouseEvent e) {
		owner.conteneur.changerEtat(5,owner.composantBouton);
	}

	/**
	 * On leaving, state 4 is chosen while the button still holds focus and state 1 otherwise, so
	 * the shown state depends on focus.
	 */
	public void mouseExited(MouseEvent e) {
		if (owner.composantBouton.isFocusOwner()) {
			owner.conteneur.changerEtat(4,owner.composantBouton);
		} else {
			owner.conteneur.changerEtat(1,owner.composantBouton);
		}
	}

	public void mousePressed(MouseEvent e) {
		owner.conteneur.changerEtat(2,owner.composantBouton);
	}

	public void mouseReleased(MouseEvent e) {
		owner.conteneur.changerEtat(5,owner.composantBouton);
	}

}
