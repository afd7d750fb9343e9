/*
 * Value holder for a special cell style, built from a border, a font style and text and background
 * colours. Its getStyle returns the calendar's styleDefaut.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.state.StyleChain;
import fr.pcsoft.wdjava.ui.state.OwnedValueHolder;

class StyleCaseSpeciale extends OwnedValueHolder
{
	final WDCalendrier calendrier;
	
	StyleCaseSpeciale(WDCalendrier cal, ReleasableBorder champ, FontStyle s, Color cTexte, Color cFond)
	{
		super(champ,s,cTexte,cFond);
		
		calendrier = cal;
	}
	
	/**
	 * The field is read on each call, so a later change to styleDefaut is picked up.
	 */
	@Override
	public StyleChain getStyle()
	{
		return calendrier.styleDefaut;
	}
}
