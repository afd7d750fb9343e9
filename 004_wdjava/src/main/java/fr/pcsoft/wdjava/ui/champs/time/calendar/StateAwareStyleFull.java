/*
 * A calendar cell style whose parent depends on the day being drawn: the selection style, then
 * today's style, then the out-of-month style, and otherwise the even or odd row style by row
 * number.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.style.CadreStyle;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;

class StateAwareStyleFull extends CadreStyle
{
    final CalendarBase base;

	StateAwareStyleFull(final CalendarBase calendarbase, Cadre cadre, FontSpec font, ColorValue color, ColorValue backgroundColor)
	{
		super(cadre, font, color, backgroundColor);
        base = calendarbase; 
	}

	@Override
	public StyleAttributes getParent()
	{
		// The order sets priority, so a selected day that is also today or outside the month still
		// shows as selected; with no current day, row parity alone decides.
		if (base.jourCourant != null)
		{
			if (base.jourCourant.isSelectionne())
				return base.styleSelection;
			
			if (base.jourCourant.isAujourdhui())
				return base.styleAujourdhui;
			
			if (base.jourCourant.isHorsMois())
				return base.styleHorsMois;
		}

		if (base.numeroLigne % 2 == 0)
			return base.styleLignePaire;
		
		return base.styleLigneImpaire;
	}	
}
