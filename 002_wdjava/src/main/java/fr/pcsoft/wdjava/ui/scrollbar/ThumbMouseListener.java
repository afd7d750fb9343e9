/*
 * Keeps the hovered and armed flags of a BaseScrollBarUI in step with the mouse. Every handler
 * recomputes a flag from the thumb bounds, or clears it, and then calls updateThumbState.
 */
package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Classe representant une gestion de la souris sur les differents ascenceurs.<br>
 * 
 *
 */
class ThumbMouseListener extends MouseAdapter {

	final BaseScrollBarUI scrollBarUI;

	ThumbMouseListener( BaseScrollBarUI _basescrollbarui ) {
		super();
		scrollBarUI = _basescrollbarui;
	}

	@Override
	public void mouseExited( MouseEvent e ) {
		// Leaving the component clears both flags, even when the button is still held.
		scrollBarUI.hovered = false;
		scrollBarUI.armed = false;
		scrollBarUI.updateThumbState();
	}

	@Override
	public void mouseEntered( MouseEvent e ) {
		scrollBarUI.hovered = scrollBarUI.getThumbBounds().contains( e.getPoint() );
		scrollBarUI.updateThumbState();
	}

	@Override
	public void mousePressed( MouseEvent e ) {
		if( SwingUtilities.isLeftMouseButton( e ) ) {
			// Only a left press that lands inside the thumb arms it.
			scrollBarUI.armed = scrollBarUI.getThumbBounds().contains( e.getPoint() );
			scrollBarUI.updateThumbState();
		}
	}

	@Override
	public void mouseReleased( MouseEvent e ) {
		// Any release disarms, wherever the pointer is.
		scrollBarUI.armed = false;
		scrollBarUI.updateThumbState();
	}
}
