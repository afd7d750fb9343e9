package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Memorise la taille et la position du cadre principal lorsqu'il n'est pas maximise.
 */
class MainBoundsTracker extends ComponentAdapter
{
	final WDFenetre fenetre;

	MainBoundsTracker(final WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	/**
	 * Modification des dimensions de la fen√™tre principale.
	 */
	@Override
	public void componentResized(ComponentEvent ev)
	{
		if ( fenetre.cadrePrincipal != null && fenetre.cadrePrincipal.getExtendedState() != Frame.MAXIMIZED_BOTH )
		{
			fenetre.tailleNormale = fenetre.cadrePrincipal.getSize();
		}
	}

	@Override
	public void componentMoved(ComponentEvent ev)
	{
		if ( fenetre.cadrePrincipal != null && fenetre.cadrePrincipal.getExtendedState() != Frame.MAXIMIZED_BOTH )
		{
			fenetre.positionNormale = fenetre.cadrePrincipal.getLocation();
		}
	}
}
