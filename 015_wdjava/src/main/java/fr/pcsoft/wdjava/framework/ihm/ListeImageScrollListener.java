package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Rafraîchit la liste image lors du défilement, sauf pendant un ajustement en cours.
 */
class ListeImageScrollListener implements AdjustmentListener
{
	final WDListeImage listeImage;
	
	ListeImageScrollListener(WDListeImage p_listeImage)
	{
		listeImage=p_listeImage;
	}
	
	public void adjustmentValueChanged(AdjustmentEvent p_e)
	{
		if(!listeImage.ajustementEnCours)
		{
			listeImage.rafraichir();
		}
	}
}
