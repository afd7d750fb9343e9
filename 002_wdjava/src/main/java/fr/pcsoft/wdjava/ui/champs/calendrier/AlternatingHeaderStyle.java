/*
 * Supplies a dynamic header style that switches between the calendar's default and alternate
 * entries by the parity of the calendar's currentRow, read at each call.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.apparence.StyleParent;
import fr.pcsoft.wdjava.ui.bordure.ReleasableBorder;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;
import fr.pcsoft.wdjava.ui.style.StyleDynamique;
import fr.pcsoft.wdjava.ui.style.StyleEntry;

class AlternatingHeaderStyle extends StyleDynamique
{
	final CalendrierBase calendrier;

	AlternatingHeaderStyle(final CalendrierBase prmCalendrier, final ReleasableBorder prmBordure, final StyleParent prmParent,
											final CouleurWD prmCouleurFond, final CouleurWD prmCouleurPolice)
	{
		super(prmBordure, prmParent, prmCouleurFond, prmCouleurPolice);
		calendrier = prmCalendrier;
	}

	public StyleEntry getStyleCourant()
	{
		// Row 0 and other even rows resolve to defaultStyle, odd rows to alternateStyle; e.g.
		// currentRow 3 gives 1 and so alternateStyle.
		return (calendrier.currentRow%2==0 ? calendrier.defaultStyle:calendrier.alternateStyle);
	}
}
