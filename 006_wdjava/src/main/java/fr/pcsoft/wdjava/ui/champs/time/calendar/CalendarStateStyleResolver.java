/*
 * Per-day style set created by CalendarCellProperties. Its unset attributes fall back through the
 * owner's state styles in a fixed order: today, other month, range, focus, weekend, holiday, then
 * row parity. It is shared across calls, so the parent follows whichever day owner.currentDay
 * holds at lookup time.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.property.Attributes2;

class CalendarStateStyleResolver extends fr.pcsoft.wdjava.ui.property.FrameAttributes  {
	final CalendarCellProperties cell;
	
	CalendarStateStyleResolver(CalendarCellProperties calendarCellProperties) {
		super();
		cell = calendarCellProperties;
	}

	@Override
	public Attributes2 getParent() {
		// Unlike the other styles, this one has no null check on currentDay, so currentDay must be
		// set whenever the parent is resolved. Today outranks every other state, and a day from
		// another month outranks range and focus.
		if (cell.owner.currentDay.isSameDay(fr.pcsoft.wdjava.core.datetime.CalendarDate.today())) {
			return cell.owner.todayStyle;
		} 
		if (cell.owner.currentDay.getMonth() != cell.owner.getModeleDonnees().getDisplayedMonth()) {
			 return cell.owner.otherMonthStyle;
		} 
		if (cell.owner.currentDay.isInRange( cell.owner.rangeStart,cell.owner.rangeEnd)) {
			 return cell.owner.rangeStyle;
		} 
		if (cell.owner.currentDay.hasFocus()) {
			return  cell.owner.focusStyle;
		} 
		if (cell.owner.currentDay.isWeekend()) {
			return  cell.owner.weekendStyle;
		} 
		if (cell.owner.currentDay.isHoliday()) {
			return  cell.owner.holidayStyle;
		}
		return cell.owner.rowIndex % 2 == 0 
				?  cell.owner.evenRowStyle 
				:  cell.owner.oddRowStyle;
	}
}
