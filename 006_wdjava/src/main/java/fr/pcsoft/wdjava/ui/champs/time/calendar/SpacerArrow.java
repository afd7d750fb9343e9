/*
 * Arrow cell with a fixed preferred width of 10 pixels and painting inherited from ArrowCell. It
 * is enabled only while the calendar's state is 0 and its today button is enabled.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Dimension;

import javax.swing.JComponent;

class SpacerArrow extends ArrowCell {
	final WDCalendrier calendar;

	final MonthYearPanel monthYear;

	SpacerArrow(MonthYearPanel monthYear, JComponent _componentChamp, int dir, WDCalendrier calendrier1) {
		super(monthYear.calendar, _componentChamp, dir);
		this.monthYear = monthYear;
		calendar = calendrier1;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension d1 = super.getPreferredSize();
		d1.width = 10;
		return d1;
	}

	@Override
	public boolean isEnabled() {
		return monthYear.calendar._getEtat() == 0 && monthYear.calendar.todayButton.isEnabled();
	}
}
