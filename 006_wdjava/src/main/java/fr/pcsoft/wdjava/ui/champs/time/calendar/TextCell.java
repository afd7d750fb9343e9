/*
 * Text cell whose preferred, minimum and maximum widths all equal the text width plus 20 pixels,
 * so layouts give it exactly that width. It is enabled only while the calendar's state is 0 and
 * its today button is enabled.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class TextCell extends CellComponent {
	final WDCalendrier calendar;

	final MonthYearPanel monthYear;

	TextCell(MonthYearPanel monthYear, JComponent componentChamp1, WDCalendrier calendrier1) {
		super(monthYear.calendar, componentChamp1);
		this.monthYear = monthYear;
		calendar = calendrier1;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		d.width = computePreferredWidth();
		return d;
	}

	@Override
	public Dimension getMinimumSize() {
		Dimension d = super.getMinimumSize();
		d.width = computePreferredWidth();
		return d;
	}

	@Override
	public Dimension getMaximumSize() {
		Dimension d = super.getMaximumSize();
		d.width = computePreferredWidth();
		return d;
	}

	/**
	 * Recomputed on each call, so a setText change alters the width at the next layout.
	 */
	private int computePreferredWidth() {
		return SwingUtilities.computeStringWidth(getFontMetrics(getFont()), getText()) + 20;
	}

	@Override
	public boolean isEnabled() {
		return monthYear.calendar._getEtat() == 0 && monthYear.calendar.todayButton.isEnabled();
	}
}
