/*
 * Mouse listener that keeps the button's look in step with the pointer. Enter and exit set the
 * model's rollover flag, so the stateful getters choose the hover values.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RolloverListener extends MouseAdapter {
	final WDBouton bouton;

	RolloverListener(WDBouton _bouton) {
		bouton = _bouton;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		bouton.boutonSwing.getModel().setRollover(true);
		// Each event refreshes the button state through majEtatBouton(false). Press and release
		// only refresh, leaving the rollover flag unchanged.
		bouton.majEtatBouton(false);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		bouton.boutonSwing.getModel().setRollover(false);
		bouton.majEtatBouton(false);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		bouton.majEtatBouton(false);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		bouton.majEtatBouton(false);
	}
}
