/*
 * Progress bar that never handles mouse input itself: every click and motion event is converted
 * from the bar's coordinates to those of the parent of the gauge's main component and dispatched
 * there, or dropped when that parent is null.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

class JaugeMouseForwarder extends JProgressBar {
	protected void processMouseEvent(MouseEvent p_event) {
			if( jauge.composantPrincipal.getParent() != null )
				jauge.composantPrincipal.getParent( ).dispatchEvent( SwingUtilities.convertMouseEvent( this, p_event, jauge.composantPrincipal.getParent() ) );
	}
	
	protected void processMouseMotionEvent(MouseEvent p_event) {
		if( jauge.composantPrincipal.getParent() != null )
			jauge.composantPrincipal.getParent( ).dispatchEvent( SwingUtilities.convertMouseEvent( this, p_event, jauge.composantPrincipal.getParent() ) );
	}
	
	JaugeMouseForwarder( WDJauge p_jauge ){
		super();
		
		jauge = p_jauge;
	}

	final WDJauge jauge;

}
