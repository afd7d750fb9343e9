/*
 * Passes each mouse-move position over the image list to WDListeImage.updateHoverPoint; drags are
 * not tracked because only mouseMoved is overridden.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ListeImageMouseMotionAdapter extends MouseMotionAdapter {
	private final WDListeImage listeImage;

	ListeImageMouseMotionAdapter(WDListeImage listeImage) {
		super();
		this.listeImage = listeImage;
	}

	public void mouseMoved(MouseEvent e) {
		WDListeImage.updateHoverPoint(listeImage, e.getPoint());
	}
}
