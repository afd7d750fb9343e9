/*
 * Frame attributes for a calendar field whose unset values fall back to the owner's baseStyle.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.BorderStyle;
import fr.pcsoft.wdjava.ui.color.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontAttribute;
import fr.pcsoft.wdjava.ui.property.Attributes2;

class CalendarBaseStyle extends fr.pcsoft.wdjava.ui.property.FrameAttributes {
	final CalendarField owner;


	CalendarBaseStyle(CalendarField _owner, BorderStyle border,
			FontAttribute fontStyle, ColorValue foreground, ColorValue background) {
		super( border, fontStyle, foreground, background);
		this.owner = _owner;
	}
	@Override
	public Attributes2 getParent() {
		// The parent is read from the owner at each call, so replacing owner.baseStyle changes the
		// fallback of instances that already exist.
		return this.owner.baseStyle;
	}
}
