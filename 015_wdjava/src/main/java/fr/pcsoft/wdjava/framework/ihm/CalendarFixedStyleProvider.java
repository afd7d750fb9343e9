/*
 * Style provider whose answer never depends on the day: it passes its border and colours to
 * BorderAttributes and always returns the calendar's default style.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.color.WDColor;
import fr.pcsoft.wdjava.framework.ihm.laf.element.Element2;
import fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes;
import fr.pcsoft.wdjava.framework.ihm.laf.model.BorderAttributes;

import javax.swing.border.Border;

class CalendarFixedStyleProvider extends BorderAttributes {
	final WDCalendrier calendrier;
	CalendarFixedStyleProvider(final WDCalendrier _calendrier ,Border _bordureAttributes,
			Element2 _et,
			WDColor _foregroundAttribute,
			WDColor _backgroundAttribute	) {
		super(_bordureAttributes,_et,_foregroundAttribute,_backgroundAttribute);
		calendrier = _calendrier;
	}
	/**
	 * The style is read from the calendar on each call, so a later change to styleDefaut shows
	 * without rebuilding this provider.
	 */
	public Attributes getStyle() {
		return calendrier.styleDefaut;
	}
}
