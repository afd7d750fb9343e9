/*
 * Chooses the attribute set for the calendar cell being painted, using state the calendar holds at
 * that moment: its currentDay and currentRow fields. The checks run in this order: a per-day entry
 * in customDayStyles, today, a day outside the model's month, the rangeStart–rangeEnd span,
 * special days, weekends and holidays. When there is no current day, or none of these checks
 * matches, the row parity decides.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.datetime.CalendarDay;
import fr.pcsoft.wdjava.ui.cadre.FrameStyle;
import fr.pcsoft.wdjava.ui.control.ControlInfo;
import fr.pcsoft.wdjava.ui.property.Attributes2;
import fr.pcsoft.wdjava.ui.property.FrameAttributes;
import fr.pcsoft.wdjava.ui.style.StyleSource;

class CellStyleResolver extends FrameAttributes
{
	final CalendarFieldBase calendar;

	CellStyleResolver(final CalendarFieldBase calendar,final FrameStyle parentFrame,final ControlInfo ctrl,
			final StyleSource parent,final StyleSource lui)
	{
		super(parentFrame,ctrl,parent,lui);
		this.calendar=calendar;
	}

	@Override
	public Attributes2 getCurrentAttributes()
	{
		// With currentDay null, only the row-parity styles at the end can be returned.
		if(calendar.currentDay!=null)
		{
			if(calendar.customDayStyles!=null)
			{
				final Attributes2 s=(Attributes2)calendar.customDayStyles.get(calendar.currentDay);
				// A map entry that holds null falls through to the built-in rules below.
				if(s!=null)
					return s;
			}

			if(calendar.currentDay.isSameDay(CalendarDay.today()))
			{
				return calendar.todayStyle;
			}
			if(calendar.currentDay.getMonth()!=calendar.getModeleDonnees().getMonth())
			{
				return calendar.otherMonthStyle;
			}
			if(calendar.currentDay.isBetween(calendar.rangeStart,calendar.rangeEnd))
			{
				return calendar.rangeStyle;
			}
			else if(calendar.currentDay.isSpecial())
			{
				return calendar.specialDayStyle;
			}
			else if(calendar.currentDay.isWeekend())
			{
				return calendar.weekendStyle;
			}
			else if(calendar.currentDay.isHoliday())
			{
				return calendar.holidayStyle;
			}
		}

		// Parity of currentRow: rows 0, 2 and 4 take evenRowStyle, rows 1, 3 and 5 take
		// oddRowStyle.
		if(calendar.currentRow%2==0)
		{
			return calendar.evenRowStyle;
		}
		return calendar.oddRowStyle;
	}
}
