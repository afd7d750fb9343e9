/*
 * Keeps the window's normal size and position current while the secondary frame is resized or
 * moved, and skips the update while that frame is maximized.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SecondaryBoundsTracker extends ComponentAdapter
{
	final WDFenetre fenetre;

	SecondaryBoundsTracker(final WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	/**
	 * Modification des dimensions du cadre secondaire.
	 */
	@Override
	public void componentResized(ComponentEvent ev)
	{
		// Skipping the maximized state leaves tailleNormale at the size the frame had before it
		// was maximized.
		if ( fenetre.cadreSecondaire != null && fenetre.cadreSecondaire.getExtendedState() != Frame.MAXIMIZED_BOTH )
		{
			fenetre.tailleNormale = fenetre.cadreSecondaire.getSize();
		}
	}

	@Override
	public void componentMoved(ComponentEvent ev)
	{
		if ( fenetre.cadreSecondaire != null && fenetre.cadreSecondaire.getExtendedState() != Frame.MAXIMIZED_BOTH )
		{
			fenetre.positionNormale = fenetre.cadreSecondaire.getLocation();
		}
	}
}
