/*
 * Frame attributes whose fallback style depends on the day being drawn. The order of tests is
 * range, then focus, weekend and holiday; otherwise the row-parity style is used.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.BorderStyle;
import fr.pcsoft.wdjava.ui.color.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontAttribute;
import fr.pcsoft.wdjava.ui.property.Attributes2;

class CalendarEventStyle extends fr.pcsoft.wdjava.ui.property.FrameAttributes {
	final CalendarField owner;

	CalendarEventStyle( CalendarField _owner, 
			BorderStyle border,
			FontAttribute fontStyle, ColorValue foreground, ColorValue background) {
		super( border,  fontStyle, foreground, background);
		owner = _owner;
	}

	@Override
	public Attributes2 getParent() {
		// The first match wins, so a focused day inside the range falls back to rangeStyle, not
		// focusStyle. With no current day, only row parity counts.
		if (owner.currentDay != null) {
			if (owner.currentDay.isInRange(owner.rangeStart,owner.rangeEnd)) {
				return owner.rangeStyle;
			} 
			if (owner.currentDay.hasFocus()) {
				return owner.focusStyle;
			} 
			if (owner.currentDay.isWeekend()) {
				return owner.weekendStyle;
			} 
			if (owner.currentDay.isHoliday()) {
				return owner.holidayStyle;
			}
		}
		return owner.rowIndex % 2 == 0
				? owner.evenRowStyle
				: owner.oddRowStyle;
	}
}
