/*
 * Keeps a button's rollover flag in step with the mouse and, on enter, exit, press and release,
 * refreshes the button's state through majEtatBouton(false).
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonMouseListener extends MouseAdapter {

	final WDBouton bouton;

	ButtonMouseListener( WDBouton p_bouton ){
		bouton = p_bouton;
	}

	@Override
	public void mouseEntered( MouseEvent e ){
		// The rollover flag is set on the model before majEtatBouton, so the refresh sees the new
		// value.
		bouton.buttonComponent.getModel().setRollover( true );
		bouton.majEtatBouton( false );
	}

	@Override
	public void mouseExited( MouseEvent e ){
		bouton.buttonComponent.getModel().setRollover( false );
		bouton.majEtatBouton( false );
	}

	@Override
	public void mousePressed( MouseEvent e ){
		bouton.majEtatBouton( false );
	}

	@Override
	public void mouseReleased( MouseEvent e ){
		bouton.majEtatBouton( false );
	}

}
