package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Classe utilitaire mémorisant la position d'appui de la souris sur un {@link WDConteneurFenetre}.
 */
class EcouteurSourisFenetre extends MouseAdapter
// ========================================================================================================================
{
	private final WDConteneurFenetre fWDConteneurFenetre;

	/**
	 * @param _WDConteneurFenetre
	 *            un conteneur de fenêtre
	 */
	EcouteurSourisFenetre( WDConteneurFenetre _WDConteneurFenetre )
	{
		fWDConteneurFenetre = _WDConteneurFenetre;
	}

	@Override
	public void mousePressed( MouseEvent e )
	// --------------------------------------------------
	{
		// The press point, in the container's own coordinates, is stored on each press and
		// replaces the previous one.
		WDConteneurFenetre.setDeplacementX( fWDConteneurFenetre, e.getX() );
		WDConteneurFenetre.setDeplacementY( fWDConteneurFenetre, e.getY() );
	}
}
