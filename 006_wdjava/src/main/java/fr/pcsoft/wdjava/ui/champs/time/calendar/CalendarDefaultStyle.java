/*
 * Frame attributes for a WDCalendrier whose unset values are taken from that calendar's baseStyle.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.BorderStyle;
import fr.pcsoft.wdjava.ui.color.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontAttribute;
import fr.pcsoft.wdjava.ui.property.Attributes2;

class CalendarDefaultStyle extends fr.pcsoft.wdjava.ui.property.FrameAttributes  {
	final WDCalendrier calendar;


	CalendarDefaultStyle(WDCalendrier wdCalendrier, BorderStyle border,
			FontAttribute fontStyle, ColorValue foreground, ColorValue background) {
		super( border, fontStyle, foreground, background);
		this.calendar = wdCalendrier;
	}

	@Override
	public Attributes2 getParent() {
		// The owner here is the WDCalendrier itself, not a CalendarField, and its baseStyle is
		// read fresh at each call.
		return this.calendar.baseStyle;
	}
}
