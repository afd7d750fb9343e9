/*
 * Panel of the calendar field that repaints the calendar on every focus event and gives tooltips
 * per day. When the pointer lies over the day grid, it converts the point to grid coordinates,
 * finds the cell and returns that cell's bubble text. In every other case it falls back to the
 * panel's ordinary tooltip.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.champs.PanneauChamp;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Tooltip du composant Swing du calendrier.
 * 
 */
class TooltipCalendrierComponent extends PanneauChamp {

	final WDCalendrier calendrier;

	TooltipCalendrierComponent(WDCalendrier calendrier) {
		super();
		this.calendrier = calendrier;
	}

	/* (non-Javadoc)
	 * @see javax.swing.JComponent#processFocusEvent(java.awt.event.FocusEvent)
	 */
	@Override
    protected void processFocusEvent(FocusEvent e) {
		super.processFocusEvent(e);
		// repeindre le champ calendrier
		calendrier.repeindreChamp();
	}

	@Override
    public String getToolTipText(MouseEvent event) {
		// tooltip (bulle d'aide) par cellule
		Point pt = event.getPoint();
		// Without any per-cell bubbles the lookup is skipped entirely.
		if (calendrier.bulles != null) {
			Component c = SwingUtilities.getDeepestComponentAt(this, pt.x, pt.y);
			if (c == calendrier.grilleJours) {
				// The point must be converted first because cellAt takes coordinates relative to
				// grilleJours, not to this panel.
				pt = SwingUtilities.convertPoint(this, pt, calendrier.grilleJours);
				CalendarCell cell = CalendrierHelper.cellAt(calendrier.grilleJours, pt);
				if (cell != null) {
					String bulle = (String)calendrier.bulles.get(cell);
					if (bulle != null) {
						return bulle;
					}
				}
			}
		}
		// Reached when the pointer is off the grid, between cells, or on a cell with no bubble.
		return super.getToolTipText(event);
	}
	
}
