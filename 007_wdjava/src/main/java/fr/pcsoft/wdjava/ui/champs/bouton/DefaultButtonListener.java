/*
 * Window observer that acts only on close: it makes the button the default button of its root
 * pane, if it has one. It then unregisters itself, so it acts once.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreObserver;

import javax.swing.JButton;

class DefaultButtonListener implements FenetreObserver
{
	final WDBouton button;

	DefaultButtonListener( WDBouton bouton )
	{

		button = bouton;
	}

	public void notifyChanged( FenetreBase win )
	{
	}

	public void notifyOpened( FenetreBase win )
	{
	}

	public void notifyClosed( FenetreBase win )
	{
		if( (button.boutonSwing.getRootPane() != null) )
		{
			button.boutonSwing.getRootPane().setDefaultButton((JButton)button.boutonSwing);
		}
		win.supprimerEcouteurFenetre(this);
	}
}
