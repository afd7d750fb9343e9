/*
 * Style resolver for the calendar's toolbar area. It pays no attention to the current day or row
 * and always returns the calendar's baseStyle.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.FrameStyle;
import fr.pcsoft.wdjava.ui.control.ControlInfo;
import fr.pcsoft.wdjava.ui.property.Attributes2;
import fr.pcsoft.wdjava.ui.property.FrameAttributes;
import fr.pcsoft.wdjava.ui.style.StyleSource;

class ToolbarStyleProvider extends FrameAttributes
{
	final CalendarFieldBase calendar;

	ToolbarStyleProvider(final CalendarFieldBase calendar,final FrameStyle parentFrame,final ControlInfo ctrl,
			final StyleSource parent,final StyleSource lui)
	{
		super(parentFrame,ctrl,parent,lui);
		this.calendar=calendar;
	}

	@Override
	public Attributes2 getCurrentAttributes()
	{
		// Returns baseStyle on every call, so the toolbar shares the calendar's base attributes.
		return calendar.baseStyle;
	}
}
