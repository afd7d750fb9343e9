/*
 * Refreshes the drag tooltip from a recorded mouse event: it rereads the three display values from
 * the scroll bar's owner list and moves the window 16 pixels right of and below the pointer, in
 * screen coordinates, the same placement used when the window was first shown.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ScrollIndicatorMoveRunnable implements Runnable {
	private final MouseEvent event;
	private final ScrollIndicatorMouseMotionAdapter owner;

	ScrollIndicatorMoveRunnable(ScrollIndicatorMouseMotionAdapter p_scrollIndicatorMouseMotionAdapter, MouseEvent pEvent) {
		owner=p_scrollIndicatorMouseMotionAdapter;
		event = pEvent;
	}

	@Override
	public void run() {
		ScrollIndicatorMouseMotionAdapter.getScrollable(owner).handler.setDisplayValues(TableScrollBar.getOwner(ScrollIndicatorMouseMotionAdapter.getScrollable(owner)).getIndicePremierElement(), TableScrollBar.getOwner(ScrollIndicatorMouseMotionAdapter.getScrollable(owner)).getIndiceDernierElement(), TableScrollBar.getOwner(ScrollIndicatorMouseMotionAdapter.getScrollable(owner)).getNbTotalElement());
		final Point location = event.getPoint();
		location.y += 16;
		location.x += 16;
		SwingUtilities.convertPointToScreen(location, ScrollIndicatorMouseMotionAdapter.getScrollable(owner));
		ScrollIndicatorMouseMotionAdapter.getScrollable(owner).handler.setLocation(location);
	}
}
