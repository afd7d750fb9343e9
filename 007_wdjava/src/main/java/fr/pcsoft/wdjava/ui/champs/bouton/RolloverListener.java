/*
 * Mouse listener that sets the model's rollover flag on enter and exit. It calls
 * majEtatBouton(false) on enter, exit, press and release, so the button state is updated after
 * each change.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RolloverListener extends MouseAdapter
{
	final WDBouton button;

	RolloverListener( WDBouton bouton )
	{
		button = bouton;
	}

	public void mouseEntered( MouseEvent e )
	{
		button.boutonSwing.getModel().setRollover(true);

		button.majEtatBouton(false);
	}

	public void mouseExited( MouseEvent e )
	{
		button.boutonSwing.getModel().setRollover(false);

		button.majEtatBouton(false);
	}

	public void mousePressed( MouseEvent e )
	{
		button.majEtatBouton(false);
	}

	public void mouseReleased( MouseEvent e )
	{
		button.majEtatBouton(false);
	}
}
