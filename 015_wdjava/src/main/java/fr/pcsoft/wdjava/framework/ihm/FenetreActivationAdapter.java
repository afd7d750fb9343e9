/*
 * Window listener for a FenetreDialogue: activation runs surActivation only while the dialog is
 * visible, and restoring from the minimised state brings it to the front.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FenetreActivationAdapter extends WindowAdapter {
	final FenetreDialogue fenetre;
	
	FenetreActivationAdapter(FenetreDialogue fenetre) {
		super();
		this.fenetre = fenetre;
	}
	public void windowActivated(WindowEvent e) {
		if(fenetre.isVisible()) fenetre.surActivation();
	}
	public void windowDeiconified(WindowEvent e) {
		fenetre.toFront();
	}
}
