package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.ihm.listimage.ThumbnailItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListeImageRefreshListener implements ActionListener {

	private final WDListeImage list;

	ListeImageRefreshListener(final WDListeImage list) {
		this.list = list;
	}

	public void actionPerformed(final ActionEvent event) {
		if(this.list.listComponent.getFirstVisibleIndex() == -1) return;
		// Loop the visible elements on the list
		for (int i = this.list.listComponent.getFirstVisibleIndex(); i <= this.list.listComponent.getLastVisibleIndex(); i++) {
			final ThumbnailItem item = (ThumbnailItem) this.list.listModel.get(i);

			// Refresh the visible item and let other tasks run if needed
			if (item != null) {
				item.refresh(i);
				if (item.isLoading()) {
					WDAPIVM._multitache();
				}
			}
		}
	}
}
