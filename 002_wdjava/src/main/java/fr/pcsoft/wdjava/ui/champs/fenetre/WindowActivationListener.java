package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Classe interne pour gérer l'activation d'une fenetre.
 */
 class WindowActivationListener extends WindowAdapter
{
	final FenetreDialog owner;

	WindowActivationListener(FenetreDialog fenetre)
	{
		super();
		owner = fenetre;
	}

	public void windowActivated(WindowEvent e)
	{
		if(owner.isVisible())
			owner.activer();
	}

	/**
	 * Lors de la déiconisation, la fenetre est mise au premier plan.
	 */
	public void windowDeiconified(WindowEvent e)
	{
		owner.toFront();
	}
}// WindowActivationListener - Fin
