package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class FormeMouseForwarder extends FormePainter {
	
	// Sans gestion de la souris, les événements sont renvoyés au parent
	protected void processMouseEvent(MouseEvent p_event) {
		if( !forme.gestionSouris ){
			if( forme.composantPrincipal.getParent() != null )
				forme.composantPrincipal.getParent().dispatchEvent( SwingUtilities.convertMouseEvent( forme.dessin , p_event, forme.composantPrincipal.getParent() ) );
		}
		else{
			super.processMouseEvent( p_event );
		}
	}
	
	protected void processMouseMotionEvent(MouseEvent p_event) {
		if( !forme.gestionSouris ){
			if( forme.composantPrincipal.getParent() != null )
				forme.composantPrincipal.getParent().dispatchEvent( SwingUtilities.convertMouseEvent( forme.dessin , p_event, forme.composantPrincipal.getParent() ) );
		}
		else{
			super.processMouseMotionEvent( p_event );
		}
	}
	
	FormeMouseForwarder( WDForme p_forme ){
		super( p_forme );
		forme = p_forme;
	}

	final WDForme forme;
}
