/*
 * Chooses the painted day's style, first testing isNeighbourOf against selectionStart and
 * selectionEnd for selectionStyle, then holiday, Saturday and Sunday styles, then row parity. All
 * inputs come from the calendar's current painting fields.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.apparence.StyleParent;
import fr.pcsoft.wdjava.ui.bordure.ReleasableBorder;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;
import fr.pcsoft.wdjava.ui.style.StyleDynamique;
import fr.pcsoft.wdjava.ui.style.StyleEntry;

class SelectionCellStyle extends StyleDynamique
{
	final CalendrierBase calendrier;

	SelectionCellStyle(final CalendrierBase prmCalendrier, final ReleasableBorder prmBordure, final StyleParent prmParent,
											final CouleurWD prmCouleurFond, final CouleurWD prmCouleurPolice)
	{
		super(prmBordure, prmParent, prmCouleurFond, prmCouleurPolice);
		calendrier = prmCalendrier;
	}

	public StyleEntry getStyleCourant()
	{
		// Without braces the else-if chain belongs to this if, so a null currentCell goes straight
		// to the parity fallback.
		if (calendrier.currentCell != null)
			if (calendrier.currentCell.isNeighbourOf(calendrier.selectionStart, calendrier.selectionEnd))
				return calendrier.selectionStyle;
			else if (calendrier.currentCell.isHoliday())
				return calendrier.holidayStyle;
			else if (calendrier.currentCell.isSaturday())
				return calendrier.saturdayStyle;
			else if (calendrier.currentCell.isSunday())
				return calendrier.sundayStyle;
		return (calendrier.currentRow%2==0 ? calendrier.defaultStyle:calendrier.alternateStyle);
	}
}
