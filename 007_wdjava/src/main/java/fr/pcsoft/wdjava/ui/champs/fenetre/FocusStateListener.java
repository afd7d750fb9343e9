package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.ui.focus.FocusNavigator;

class FocusStateListener extends FocusAdapter 
{
	final WDFenetre fenetre;

	FocusStateListener(final WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	/**
	 * M√©thode appel√©e lors de la prise de focus de la fen√™tre.
	 * 
	 * @param e
	 *            Descriptif du focus de la fen√™tre.
	 */
	@Override
	public void focusGained(FocusEvent e)
	{
		// Notification du navigateur de focus
		FocusNavigator.getInstance().setFenetreActive( fenetre );

		if ( fenetre.initialisee )
		{
			// Traitement differe de la prise de focus
			SwingUtilities.invokeLater( new FocusPCodeTask(this) );
		}
		else
		{
			// Activation memorisee
			fenetre.activationEnAttente = true;
		}
	}
	
	/**
	 * M√©thode appel√©e lors de la perte de focus de la fen√™tre.
	 * 
	 * @param e
	 *            Descriptif de la perte de focus de la fen√™tre.
	 */
	@Override
	public void focusLost(FocusEvent e)
	{
		// Appel du PCode de perte de focus uniquement sur l'applet conteneur
		if ( fenetre.initialisee && fenetre.isApplet() )
		{
			fenetre.appelPCode(12);
		}
	}	
}
