/*
 * Keeps a WDBouton's look in step with the pointer: entering and leaving set the rollover flag on
 * the button model first so majEtatBouton sees it, while press and release call majEtatBouton
 * alone.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WDBoutonMouseAdapter extends MouseAdapter {
	private final WDBouton bouton;

	WDBoutonMouseAdapter(WDBouton p_bouton) {
		bouton = p_bouton;
	}

	@Override
	public void mouseEntered(MouseEvent pEvent) {
		bouton.button.getModel().setRollover(true);
		bouton.majEtatBouton();
	}

	@Override
	public void mouseExited(MouseEvent pEvent) {
		bouton.button.getModel().setRollover(false);
		bouton.majEtatBouton();
	}

	@Override
	public void mousePressed(MouseEvent pEvent) {
		bouton.majEtatBouton();
	}

	@Override
	public void mouseReleased(MouseEvent pEvent) {
		bouton.majEtatBouton();
	}
}
