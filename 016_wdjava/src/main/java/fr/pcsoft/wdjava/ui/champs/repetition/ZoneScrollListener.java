package fr.pcsoft.wdjava.ui.champs.repetition;

import android.widget.AbsListView;

import fr.pcsoft.wdjava.core.access.AccessMode;

/**
 *  Listener du scrolling.
 */
public final class ZoneScrollListener implements AbsListView.OnScrollListener
{

	private int scrollState;
	final WDZoneRepetee repetee;
	
	public ZoneScrollListener( WDZoneRepetee zr)
	{
		this.repetee = zr;
		this.scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
	}

	public void onScroll(final AbsListView view, int firstVisibleItem,
		int visibleItemCount, int totalItemCount) {
		int _firstVisibleItem = firstVisibleItem;
		if (repetee.dataSource != null
				&& repetee.dataSource.getAccessMode() == AccessMode.DIRECT_ACCESS) {
			if (_firstVisibleItem != repetee.firstVisiblePosition) {
				// On à changé le premier item visible.
				boolean bChanged = false;
				// Retrait temporaire du callback pendant le repositionnement.
				repetee.adapter.setCallback((RepetitionCallback) null);
				try {
					if (repetee.dataSource.canLoad()) {
						// donner l'index d'une ligne et non d'une cellule
						repetee.dataSource.moveTo(_firstVisibleItem / repetee.getMaxItemCountPerRow(),repetee.firstVisiblePosition / repetee.getMaxItemCountPerRow());
					}
					bChanged = true;
				} finally {
					// Remise en place du callback.
					repetee.adapter.setCallback(repetee);
					if (bChanged) {
						repetee.adapter.refresh();
					}
				}
			}
		}
		repetee.onScroll(_firstVisibleItem,visibleItemCount,totalItemCount,scrollState);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		this.scrollState = scrollState;
	}
	
}
