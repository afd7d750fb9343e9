/*
 * Gives a calendar its style holder. The border, font style, background and colour go to
 * StyleHolder. The style chain is read from the calendar's styleCalendrier field on every call, so
 * a change to that field shows without a new holder.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.color.ColorWrapper;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.StyleChain;
import fr.pcsoft.wdjava.ui.style.StyleHolder;

// Classe chargée de récupèrer le Style d'un calendrier
class CalendrierStyleHolder extends StyleHolder {
	
	final WDCalendrier calendrier;
		
	CalendrierStyleHolder(WDCalendrier calendrier, ReleasableBorder bordure, FontStyle style, ColorWrapper fond, ColorWrapper coul) {
		super(bordure, style, fond, coul);
		this.calendrier = calendrier;
	}	
	
	/** {@inheritDoc} */
	@Override
	public StyleChain getStyleChain() {
		return calendrier.styleCalendrier;
	}	
}
