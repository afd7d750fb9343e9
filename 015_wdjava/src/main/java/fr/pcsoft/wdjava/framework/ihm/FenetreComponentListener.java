/*
 * Tracks a window's restore bounds: on each resize or move of the Swing frame it copies the
 * current size or location into the WDFenetre, skipping the update when the frame is null or
 * maximized both ways, so the stored values keep the last normal bounds for a later restore.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FenetreComponentListener extends ComponentAdapter {

	// La taille et la position ne sont mémorisées que hors maximisation
	@Override
	public void componentResized(ComponentEvent p_oComponentEvent) {

		if (!(fenetre.fenetreSwing == null)
				&& !(fenetre.fenetreSwing.getExtendedState() == Frame.MAXIMIZED_BOTH))
			fenetre.tailleRestauree = fenetre.fenetreSwing.getSize();
	}

	@Override
	public void componentMoved(ComponentEvent p_oComponentEvent) {

		if (!(fenetre.fenetreSwing == null)
				&& !(fenetre.fenetreSwing.getExtendedState() == Frame.MAXIMIZED_BOTH))
			fenetre.positionRestauree = fenetre.fenetreSwing.getLocation();
	}
	
	FenetreComponentListener( WDFenetre p_fnt ){
		super();
		fenetre = p_fnt;
	}
	
	final WDFenetre fenetre;
}
