/*
 * Tracks scrolling of a direct-access file list and keeps its adapter and paged scroller in step
 * with the first visible row.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.PagedListeDirect;

class ListeScrollListener implements OnScrollListener {
	final ListeFichierAdapter adapter;
	final WDListeFichierAccesDirect	listeFichier;

	ListeScrollListener(final ListeFichierAdapter pAdapter, final WDListeFichierAccesDirect pListeFichier) {
		adapter = pAdapter;
		listeFichier = pListeFichier;
	}

	@Override
	public void onScrollStateChanged(AbsListView pView, int pScrollState) {
	}

	@Override
	public void onScroll(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {

		// Acts only when the first visible row moved; the flag set next makes notifyDataSetChanged
		// calls made while the selection shifts do nothing.
		if (pFirstVisibleItem != ListeFichierAdapter.getLastScrollIndex(adapter)) {
			ListeFichierAdapter.setScrolling(adapter, true);
			boolean refresh = false;
			try {
				PagedListeDirect scroller = (PagedListeDirect) (adapter.listeFichier.scroller);
				// The selection is moved from the old first row to the new one only when
				// isChargeComplete holds; the new index is stored either way.
				if (scroller.isChargeComplete()) {
					scroller.deplacerSelection(pFirstVisibleItem, ListeFichierAdapter.getLastScrollIndex(adapter));
				}
				refresh = true;
				ListeFichierAdapter.setLastScrollIndex(adapter, pFirstVisibleItem);
			} finally {
				// The flag is cleared even on failure, but the single refresh runs only if the
				// update got past the selection step.
				ListeFichierAdapter.setScrolling(adapter, false);
				// On fait le refresh à la fin
				if (refresh) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
