package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * {@code MouseListener} for thumb rollovers.
 *
 */
class ThumbHoverListener extends MouseAdapter {
	final AbstractScrollBarUI owner;
	/**
	 * Constructor.
	 *
	 * @param theOwner Associated {@code AbstractScrollBarUI}
	 *
	 */
	ThumbHoverListener(final AbstractScrollBarUI theOwner) {
		owner = theOwner;
	}

	/**
	 * Reset rollover state.
	 *
	 * @param me the {@code MouseEvent}
	 */
	@Override
	public void mouseExited(final MouseEvent me) {
		owner.thumbHovered = false;
		owner.thumbPressed = false;

		owner.updateThumbState();
	}

	/**
	 * Set rollover state.
	 *
	 * @param me the {@code MouseEvent}
	 */
	@Override
	public void mouseEntered(final MouseEvent me) {
		owner.thumbHovered = owner.getThumbBounds().contains(me.getPoint());
		
		owner.updateThumbState();
	}

	/**
	 * Set pressed state.
	 *
	 * @param me the {@code MouseEvent}
	 */
	@Override
	public void mousePressed(final MouseEvent me) {
		if (SwingUtilities.isLeftMouseButton(me)) {
			owner.thumbPressed = owner.getThumbBounds().contains(me.getPoint());
			
			owner.updateThumbState();
		}
	}

	/**
	 * Reset pressed state.
	 *
	 * @param me the {@code MouseEvent}
	 */
	@Override
	public void mouseReleased(final MouseEvent me) {
		owner.thumbPressed = false;
		
		owner.updateThumbState();
	}
}
