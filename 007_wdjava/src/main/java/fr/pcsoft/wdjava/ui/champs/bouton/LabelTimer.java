/*
 * Swing Timer that captures the button label when built and restores it on stop, so countdown text
 * is cleared. The restore is skipped once the Swing button is gone.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.event.ActionListener;

import javax.swing.Timer;

class LabelTimer extends Timer
{
	final WDBouton button;

	private final String label;

	LabelTimer( WDBouton bouton , int delay , ActionListener listener )
	{
		super(delay,listener);
		button = bouton;
		label = button.getLibelle().getString();
	}

	@Override
	public void stop()
	{
		if( button.boutonSwing != null )
		{
			button.setLibelle(label);
		}
		super.stop();
	}
}
