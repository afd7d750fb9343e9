/*
 * While the left button drags and a tooltip window exists, posts a ScrollIndicatorMoveRunnable
 * carrying the event, so the window's values and position are refreshed on a later event-thread
 * turn instead of inside the drag handler.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

class ScrollIndicatorMouseMotionAdapter extends MouseMotionAdapter {
	private final AbstractListe							scrollBarState;
	private final TableScrollBar	scrollable;

	ScrollIndicatorMouseMotionAdapter(TableScrollBar p_scrollable,final AbstractListe pScrollBarState) {
		scrollable=p_scrollable;
		scrollBarState=pScrollBarState;
	}

	@Override
	public void mouseDragged(final MouseEvent pEvent) {
		if (SwingUtilities.isLeftMouseButton(pEvent) && scrollable.handler != null) {
			SwingUtilities.invokeLater(new ScrollIndicatorMoveRunnable(this, pEvent));
		}
	}

	static TableScrollBar getScrollable(ScrollIndicatorMouseMotionAdapter pAdapter) {
		return pAdapter.scrollable;
	}
}
