/*
 * Border attributes that choose a style from the calendar's current state. A Saturday or Sunday
 * anchor day gets the weekend style; any other case falls back to the even or odd row style by
 * menu index.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes;
import fr.pcsoft.wdjava.framework.ihm.laf.model.BorderAttributes;
import fr.pcsoft.wdjava.framework.ihm.color.WDColor;
import fr.pcsoft.wdjava.framework.ihm.laf.element.Element;

import javax.swing.border.Border;

class CalendarStyleRenderer extends BorderAttributes
{

	CalendarStyleRenderer(WDCalendrier calendrier, Border border, Element element, WDColor premiereCouleur, WDColor secondeCouleur)
	{
		super(border, element, premiereCouleur, secondeCouleur);
		this.calendrier = calendrier;
	}

	public Attributes selectStyle()
	{
		// With no anchor day the weekend checks are skipped and only the row parity decides.
		if(calendrier.jourAncre != null)
		{
			// Saturday is tested before Sunday; a day that matches neither falls through to the
			// row styles.
			if(calendrier.jourAncre.estSamedi())
				return calendrier.styleSamedi;
			if(calendrier.jourAncre.estDimanche())
				return calendrier.styleDimanche;
		}
		// The parity of indexMenu picks the row style: 0 and 2 give the even style, 1 gives the
		// odd one. A negative odd index leaves a remainder of -1 and also gets the odd style.
		if(calendrier.indexMenu % 2 == 0)
			return calendrier.styleLignePaire;
		else
		    return calendrier.styleLigneImpaire;
	}

	final WDCalendrier calendrier;
}
