/*
 * Passes each mouse move over a WDListeImage to updateHoverFromMouse with the pointer position;
 * drags are not handled.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ListeImageMouseMotionAdapter extends MouseMotionAdapter {

    private final WDListeImage listeImage;

    ListeImageMouseMotionAdapter(WDListeImage listeImage){
    	this.listeImage = listeImage;
    }
    
	@Override
	public void mouseMoved(MouseEvent e) {
		WDListeImage.updateHoverFromMouse(listeImage, e.getPoint());
	}
}
