/*
 * Records a window's size and location into tailleFenetre and positionFenetre when it is resized
 * or moved. Changes made while the frame is maximized in both directions are skipped, so the saved
 * values keep the normal geometry.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class WindowGeometryListener extends ComponentAdapter{
	final WDFenetre fenetre;
	WindowGeometryListener(WDFenetre _fen) {
		fenetre = _fen;
	}
	@Override
	public void componentResized(ComponentEvent e) {
		
		if(fenetre.frame!=null && fenetre.frame.getExtendedState()!=Frame.MAXIMIZED_BOTH){
			fenetre.tailleFenetre=fenetre.frame.getSize();
		}
	}
	@Override
	public void componentMoved(ComponentEvent _e) {
		if(fenetre.frame!=null && fenetre.frame.getExtendedState()!=Frame.MAXIMIZED_BOTH){
			fenetre.positionFenetre=fenetre.frame.getLocation();
		}	
	}
	
}
