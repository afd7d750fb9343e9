/*
 * Records where a mouse press happened, relative to the pressed component, in the window container
 * through its static setters setClicX and setClicY.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ConteneurFenetreDragListener extends MouseAdapter {

	private final WDConteneurFenetre fenetre;

	ConteneurFenetreDragListener(WDConteneurFenetre f) {
		fenetre = f;
	}

    public void mousePressed(MouseEvent e) {
        // get the click position
    	WDConteneurFenetre.setClicX(fenetre,e.getX());
    	WDConteneurFenetre.setClicY(fenetre,e.getY());
    }

}
