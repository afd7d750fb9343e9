/*
 * Keeps tailleNormale and positionNormale up to date with the frame's size and location whenever
 * it is resized or moved while not fully maximized. This leaves the last unmaximized bounds
 * available.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Classe interne WindowBoundsListener
 */
 class WindowBoundsListener extends ComponentAdapter
{
	final WDFenetre owner;

	WindowBoundsListener(WDFenetre wDFenetre)
	{
		super();
		owner = wDFenetre;
	}

	public void componentResized(ComponentEvent e)
	{
		// Only MAXIMIZED_BOTH is excluded, so bounds under a horizontal-only or vertical-only
		// maximize are still recorded.
		if(owner.cadre!=null&&owner.cadre.getExtendedState() != Frame.MAXIMIZED_BOTH)
		{
			owner.tailleNormale = owner.cadre.getSize();
		}
	}

	public void componentMoved(ComponentEvent e)
	{
		if(owner.cadre!=null&&owner.cadre.getExtendedState() != Frame.MAXIMIZED_BOTH)
			owner.positionNormale = owner.cadre.getLocation();
	}
}// WindowBoundsListener - Fin
