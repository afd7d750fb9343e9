/*
 * Keeps a direct-access repeated zone's adapter and paged scroller in step with the first visible
 * row as the ListView scrolls.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.PagedListeDirect;

class ZoneRepeteeScrollListener implements OnScrollListener {
	final ZoneRepeteeAdapter adapter;
	final WDZoneRepeteeFichierAccesDirect	zoneRepetee;

	ZoneRepeteeScrollListener(final ZoneRepeteeAdapter pAdapter, final WDZoneRepeteeFichierAccesDirect pZoneRepetee2) {
		adapter = pAdapter;
		zoneRepetee = pZoneRepetee2;
	}

	@Override
	public void onScrollStateChanged(AbsListView pView, int pScrollState) {
	}

	@Override
	public void onScroll(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {

		// Nothing happens unless the first visible row changed; setting the flag makes refresh
		// requests raised during the update be ignored.
		if (pFirstVisibleItem != ZoneRepeteeAdapter.getLastScrollIndex(adapter)) {
			ZoneRepeteeAdapter.setScrolling(adapter, true);
			boolean refresh = false;
			try {
				PagedListeDirect scroller = (PagedListeDirect) (adapter.zoneRepetee2.scroller);
				// The selection is shifted from the previous first row to the new one only when
				// isChargeComplete holds; the index is stored either way.
				if (scroller.isChargeComplete()) {
					scroller.deplacerSelection(pFirstVisibleItem, ZoneRepeteeAdapter.getLastScrollIndex(adapter));
				}
				refresh = true;
				ZoneRepeteeAdapter.setLastScrollIndex(adapter, pFirstVisibleItem);
			} finally {
				// Cleared in finally so that an exception cannot leave refreshes blocked; the
				// refresh itself is skipped if the update threw.
				ZoneRepeteeAdapter.setScrolling(adapter, false);
				// On fait le refresh à la fin
				if (refresh) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
