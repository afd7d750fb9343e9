/*
 * Scrollbar listener that redraws the image list only while its scrolling mode is off.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ListeImageAjustementInverse implements AdjustmentListener
{
	private final WDListeImage liste;
	
	ListeImageAjustementInverse( WDListeImage _liste)
	{	
		liste = _liste;
	}

	public void adjustmentValueChanged( AdjustmentEvent e)
	{
		if( !liste.modeDefilement )
			WDListeImage.rafraichir( liste );
	}
};
