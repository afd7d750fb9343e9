package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * {@code MouseMotionListener} for thumb rollovers.
 *
 */
class ThumbMotionListener extends MouseMotionAdapter {
	final AbstractScrollBarUI owner;
	/**
	 * Constructor.
	 *
	 * @param theOwner Associated {@code AbstractScrollBarUI}
	 *
	 */
	ThumbMotionListener(final AbstractScrollBarUI theOwner) {
		owner = theOwner;
	}

	/**
	 * Update rollover state.
	 *
	 * @param me the {@code MouseEvent}
	 */
	@Override
	public void mouseMoved(final MouseEvent me) {
		owner.thumbHovered = owner.getThumbBounds().contains(me.getPoint());
		
		owner.updateThumbState();
	}
}
