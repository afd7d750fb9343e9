package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

class WindowStateListener extends WindowAdapter 
{
	final FenetreFille owner;

	WindowStateListener(final FenetreFille root)
	{
		// M√©morisation de la fen√™tre parent
		owner = root;
	}

	/**
	 * Methode appelee lors de la restauration de la fenetre.
	 * 
	 * @param e
	 *            Descriptif de l'evenement.
	 */
	@Override
	public void windowDeiconified(WindowEvent e)
	{
		// Restauration du cadre proprietaire et passage au premier plan
		owner.cadreProprietaire.setState( JFrame.NORMAL );
		owner.cadreProprietaire.toFront();
		owner.toFront();
	}

	/**
	 * Methode appelee lors de la reduction de la fenetre.
	 * 
	 * @param e
	 *            Descriptif de l'evenement.
	 */
	@Override
	public void windowIconified(WindowEvent e)
	{
		// Reduction du cadre proprietaire en meme temps que la fenetre
		owner.cadreProprietaire.setState( JFrame.ICONIFIED );
	}
}
