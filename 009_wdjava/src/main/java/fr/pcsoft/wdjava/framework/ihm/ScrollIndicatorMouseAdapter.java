/*
 * Shows a tooltip window with getIndicePremierElement, getIndiceDernierElement and
 * getNbTotalElement of the owner list while the left button is held on the scroll bar's indicator
 * zone. A press inside that zone, for either of the two UI types, creates the window and stores it
 * in the scroll bar's handler; the release posts its disposal to the event queue. Other UI types
 * or presses outside the zone show nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.scrollbar.ScrollBarUIAlpha;
import fr.pcsoft.wdjava.framework.ihm.scrollbar.ScrollBarUIBeta;
import fr.pcsoft.wdjava.framework.ihm.tooltip.TooltipWindow;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.plaf.ScrollBarUI;

class ScrollIndicatorMouseAdapter extends MouseAdapter {
	private final AbstractListe							scrollBarState;
	private final TableScrollBar	scrollable;

	ScrollIndicatorMouseAdapter(TableScrollBar p_scrollable,final AbstractListe pScrollBarState) {
		scrollable = p_scrollable;
		scrollBarState=pScrollBarState;
	}

	@Override
	public void mousePressed(final MouseEvent pEvent) {
		if (SwingUtilities.isLeftMouseButton(pEvent)) {
			final ScrollBarUI scrollBarUI = scrollable.getUI();
			if (scrollBarUI instanceof ScrollBarUIBeta && ((ScrollBarUIBeta)scrollBarUI).getZoneIndicateur().contains(pEvent.getPoint())
					|| scrollBarUI instanceof ScrollBarUIAlpha && ((ScrollBarUIAlpha)scrollBarUI).getZoneIndicateur().contains(pEvent.getPoint())) {
				scrollable.handler = new TooltipWindow();
				scrollable.handler.setDisplayValues(TableScrollBar.getOwner(scrollable).getIndicePremierElement(), TableScrollBar.getOwner(scrollable).getIndiceDernierElement(), TableScrollBar.getOwner(scrollable).getNbTotalElement());
				final Point location = pEvent.getPoint();
				// Offset 16 pixels right and down, e.g. a press at (40, 100) puts the window at
				// (56, 116) in scroll bar coordinates before conversion to screen coordinates.
				location.y += 16;
				location.x += 16;
				SwingUtilities.convertPointToScreen(location, scrollable);
				scrollable.handler.showAt(location);
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent pEvent) {
		if (SwingUtilities.isLeftMouseButton(pEvent)) {
			if (scrollable.handler != null) {
				SwingUtilities.invokeLater(new ScrollIndicatorDisposer(this));
			}
		}
	}

	static TableScrollBar getScrollable(ScrollIndicatorMouseAdapter pAdapter) {
		return pAdapter.scrollable;
	}
}
