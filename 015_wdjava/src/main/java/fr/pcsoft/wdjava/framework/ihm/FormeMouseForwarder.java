/*
 * Shape painter that decides who handles its mouse events: when the shape's listener flag is off,
 * each click and motion event is converted to the parent's coordinates and redispatched to the
 * parent of the shape's component, or dropped when there is no parent; when the flag is on, normal
 * Swing processing applies.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class FormeMouseForwarder extends FormePainter {
	
	// Sans gestion de la souris, les événements sont renvoyés au parent
	protected void processMouseEvent(MouseEvent p_event) {
		if( !forme.ecouteurActif ){
			if( forme.composant.getParent() != null )
				forme.composant.getParent().dispatchEvent( SwingUtilities.convertMouseEvent( forme.composant , p_event, forme.composant.getParent() ) );
		}
		else{
			super.processMouseEvent( p_event );
		}
	}
	
	protected void processMouseMotionEvent(MouseEvent p_event) {
		if( !forme.ecouteurActif ){
			if( forme.composant.getParent() != null )
				forme.composant.getParent().dispatchEvent( SwingUtilities.convertMouseEvent( forme.composant , p_event, forme.composant.getParent() ) );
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
