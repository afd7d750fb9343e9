package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Timer interne pour le bouton, restaurant le libellé d'origine à l'arrêt.
 */
class BoutonTimer extends Timer
{
	final WDBouton	bouton;
	/**
	 * Valeur originale du libellé lors de l'activation du timer.
	 */
	private final String caption;

	BoutonTimer(WDBouton bouton, int timeOff, ActionListener pListener)
	{
		super(timeOff, pListener);
		this.bouton = bouton;
		caption  = this.bouton.getLibelle().getString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stop()
	{
		if (bouton.minuterie != null) bouton.setLibelle(caption);
		super.stop();
	}
}
