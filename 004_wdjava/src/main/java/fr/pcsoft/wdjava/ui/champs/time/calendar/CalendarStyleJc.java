/*
 * A calendar cell style whose parent is always the owning calendar's default style, read on every
 * call, so changing that style on the calendar updates every cell using this one.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.style.CadreStyle;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;

class CalendarStyleJc extends CadreStyle
{
    final CalendarBase base;

	CalendarStyleJc(final CalendarBase calendarbase, Cadre cadre, FontSpec font, ColorValue color, ColorValue backgroundColor)
	{
		super(cadre, font, color, backgroundColor);
        base = calendarbase;
	}

	@Override
	public StyleAttributes getParent()
	{
		return base.styleDefaut;
	}
}
