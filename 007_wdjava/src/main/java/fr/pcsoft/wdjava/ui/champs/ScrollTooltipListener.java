/*
 * Shows a ScrollTooltip over a TooltipScrollBar on left presses. A press over an arrow button or
 * the thumb creates the tooltip on the bar, loads it with the first and last element indices and
 * the total count, then shows it. A left release while a tooltip exists queues a PressReleaseTask.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.scroll.ArrowStyle;
import fr.pcsoft.wdjava.ui.scroll.ThemedScrollBarUI;
import fr.pcsoft.wdjava.ui.tooltip.ScrollTooltip;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.plaf.ScrollBarUI;

class ScrollTooltipListener extends MouseAdapter {
	final TooltipScrollBar scrollBar;
	final ChampDefilant champDefilant;

	ScrollTooltipListener(TooltipScrollBar scrollBar, ChampDefilant champDefilant) {
		this.scrollBar = scrollBar;
		this.champDefilant = champDefilant;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		if (SwingUtilities.isLeftMouseButton(event)) {
			ScrollBarUI ui = scrollBar.getUI();
			// Other scrollbar UIs, and presses outside these rectangles, show no tooltip.
			if ((ui instanceof ArrowStyle && ((ArrowStyle) ui).getButtonRect().contains(event.getPoint()))
					|| ui instanceof ThemedScrollBarUI
							&& ((ThemedScrollBarUI) ui).getThumbRect().contains(event.getPoint())) {
				scrollBar.tooltip = new ScrollTooltip();
				scrollBar.tooltip.setRange(scrollBar.champDefilant.getIndicePremierElement(),
						scrollBar.champDefilant.getIndiceDernierElement(),
						scrollBar.champDefilant.getNbTotalElement());
				Point tooltipPoint = event.getPoint();
				// Offset 16 pixels right and down, then convert to screen coordinates.
				tooltipPoint.y += 16;
				tooltipPoint.x += 16;
				SwingUtilities.convertPointToScreen(tooltipPoint, scrollBar);
				scrollBar.tooltip.show(tooltipPoint);
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		if (SwingUtilities.isLeftMouseButton(event) && scrollBar.tooltip != null) {
			// invokeLater runs the task after the current event finishes.
			SwingUtilities.invokeLater(new PressReleaseTask(this));
		}
	}
}
