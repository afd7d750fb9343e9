package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/**
 * Classe utilitaire permettant de gérer les passages de focus de fenêtres. Il s'agit d'une classe utilitaire devant être utilisée à travers la classe {@link WDFenetre}.
 */
class WDWindowFocusListener implements WindowFocusListener
// ========================================================================================================================
{
	private final WDFenetre fWDFenetre;

	/**
	 * @param _WDFenetre
	 *            une classe fenêtre de l'objet graphique
	 */
	WDWindowFocusListener( WDFenetre _WDFenetre )
	{
		fWDFenetre = _WDFenetre;
	}

	@Override
	public void windowGainedFocus( WindowEvent e )
	// ----------------------------------------------
	{
		// If the window is not yet open, the focus gain is only recorded as a pending request, and
		// priseDeFocus is not called.
		if( WDFenetre.isOuverte( fWDFenetre ) )
		{
			fWDFenetre.priseDeFocus();
		}
		else
		{
			WDFenetre.setFocusDemande( fWDFenetre, true );
		}
	}

	@Override
	public void windowLostFocus( WindowEvent e )
	// -------------------------------------------
	{
		// A focus loss on a window that is not open is ignored.
		if( WDFenetre.isOuverte( fWDFenetre ) )
		{
			fWDFenetre.perteDeFocus();
		}
	}
}
