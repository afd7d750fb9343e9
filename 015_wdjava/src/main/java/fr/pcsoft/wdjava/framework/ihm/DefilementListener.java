/*
 * Scroll listener for a WDListeImage: each scrollbar adjustment redraws the list, but only while
 * its actualisationAuto flag is set.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

	class DefilementListener
			implements AdjustmentListener
	{
    final WDListeImage liste;

		DefilementListener( WDListeImage listeimage )
		{
			liste = listeimage;
		}

		public void adjustmentValueChanged(AdjustmentEvent adjustmentevent)
		{
			if(liste.actualisationAuto)
			{
				liste.actualiserAffichage();
			}
		}
	}
