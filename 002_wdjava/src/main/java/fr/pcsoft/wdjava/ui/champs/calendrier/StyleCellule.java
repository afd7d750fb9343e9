/*
 * Dynamic style that defers to the calendar's getStyle for its current cell and row, reached
 * through the proxy's calendar and passing false as the last argument.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.style.StyleDynamique;
import fr.pcsoft.wdjava.ui.style.StyleEntry;

class StyleCellule extends StyleDynamique
{
	final CellStyleProxy proxy;

	StyleCellule(final CellStyleProxy prmProxy)
	{
		super();
		proxy = prmProxy;
	}

	public StyleEntry getStyleCourant()
	{
		return proxy.calendrier.getStyle(proxy.calendrier.currentCell, proxy.calendrier.currentRow, false);
	}
}
