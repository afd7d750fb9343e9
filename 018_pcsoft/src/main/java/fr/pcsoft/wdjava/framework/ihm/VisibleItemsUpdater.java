package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fr.pcsoft.wdjava.framework.ihm.graphics.LayoutRefresher;

/**
 * Met à jour les vignettes des éléments visibles de la liste d'images.
 */
class VisibleItemsUpdater implements ActionListener {

	private final WDListeImage list;

	VisibleItemsUpdater(WDListeImage list){
		this.list=list;
	}

	public void actionPerformed(ActionEvent e) {
		// Mettre à jour les images uniquement pour les éléments visibles
		if(list.jList.getFirstVisibleIndex()==-1){
			return;
		}
		for (int i = list.jList.getFirstVisibleIndex(); i <= list.jList.getLastVisibleIndex(); i++) {
			WDListeImage.WDItemListeImage item=(WDListeImage.WDItemListeImage) list.model.get(i);
			if(item!=null){
				// The index is set again on each pass so the item holds its current position.
				item.setIndiceItem(i);
				// The layout is refreshed only when majVignette returns true.
				if(item.majVignette()){
					LayoutRefresher.refresh();
				}
			}
			if(WDFlags.triMultiple){
				break;
			}
		}
	}
	
}
