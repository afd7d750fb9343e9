package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.focus.FocusNavigator;

class WindowFocusListener extends WindowAdapter 
{
	final WDFenetre fenetre;

	WindowFocusListener(final WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	@Override
	public void windowOpened(WindowEvent e)
	{
		
	}

	/**
	 * M√©thode appel√©e lors de l'activation de la fen√™tre <i>focus re√ßu</i>.
	 * 
	 * @param e
	 *            Descriptif de l'activation de la fen√™tre (origine diverse).
	 */
	@Override
	public void windowActivated(WindowEvent e)
	{		
		// Notification du navigateur de focus
		FocusNavigator.getInstance().setFenetreActive( fenetre );

		if ( fenetre.initialisee )
		{
			// Appel differe du PCode d'activation
			SwingUtilities.invokeLater( new OpenPCodeTask( this ));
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
	public void windowDeactivated(WindowEvent e)
	{
		if ( fenetre.pcodePerteFocusActif && fenetre.initialisee )
		{
			fenetre.appelPCode(12);
		}
	}

	@Override
	public void windowClosing(WindowEvent e)
	{
		// Si le conteneur associe est affiche, la demande de fermeture lui est transmise
		if ( fenetre.conteneur != null && fenetre.conteneur.getCompPrincipal().isShowing() )
		{
			if ( fenetre.conteneur._getEtat() == 0)
			{
				fenetre.conteneur.appelPCode(18);
				return;
			}
		}

		try
		{
			fenetre.ferme( true, true, null );
		}
		catch ( WDException e1 )
		{
		}
	}
}
