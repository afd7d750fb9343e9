/*
 * Arrow cell whose enabled state requires calendar state 0 and, when minDate is set, a year and
 * month comparison against it.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Dimension;

import javax.swing.JComponent;

class NextMonthArrow extends ArrowCell {
	final WDCalendrier calendar;

	final MonthNavPanel monthNav;

	NextMonthArrow(MonthNavPanel monthNav, JComponent componentChamp1, int arrowDirection, WDCalendrier calendrier) {
		super(monthNav.calendar, componentChamp1, arrowDirection);
		this.monthNav = monthNav;
		calendar = calendrier;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension d1 = super.getPreferredSize();
		// Width copies the current height to keep the arrow square; it is 0 until the cell has
		// been laid out.
		d1.width = getHeight();
		return d1;
	}

	@Override
	public boolean isEnabled() {
		CalendarModel model = monthNav.calendar.getModeleDonnees();
		boolean currentOk = monthNav.calendar._getEtat() == 0;
		if (currentOk) {
			if (monthNav.calendar.minDate != null) {
				currentOk = model.getYear() > monthNav.calendar.minDate.getYear() || (model.getYear() == monthNav.calendar.minDate.getYear() && model.getMonth() > monthNav.calendar.minDate.getMonth());
			}
		}
		// Whenever isEnabled reports false it also stops the month-change timer, halting repeated
		// stepping.
		if (!currentOk) {
			monthNav.calendar.stoppperTimerChangementMois();
		}
		return currentOk;
	}
}
