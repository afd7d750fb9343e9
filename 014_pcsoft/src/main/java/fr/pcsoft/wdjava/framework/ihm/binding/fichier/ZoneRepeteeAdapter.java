/*
 * Applies the windowing scheme of the list adapter to a direct-access repeated zone. getCount
 * reports every element of the zone while the base model holds only the loaded items. A
 * ZoneRepeteeScrollListener installed on the zone's ListView keeps lastScrollIndex and the
 * scrolling flag up to date.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import fr.pcsoft.wdjava.framework.ihm.WDAbstractZoneRepetee.WDItemZR;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;

class ZoneRepeteeAdapter extends WDZoneRepetee.ModeleDonneesZR {
	final WDZoneRepeteeFichierAccesDirect zoneRepetee2;

	private int lastScrollIndex = 0;
	private boolean scrolling = false;

	public ZoneRepeteeAdapter(final WDZoneRepeteeFichierAccesDirect pZoneRepetee2, Context pContexte, int pTypeListe) {
		super(pZoneRepetee2, pContexte, pTypeListe);
		zoneRepetee2 = pZoneRepetee2;
		// On met l'écouteur de scroll
		final ListView list = WDZoneRepeteeFichierAccesDirect.getListView(zoneRepetee2);
		list.setOnScrollListener(new ZoneRepeteeScrollListener(this, pZoneRepetee2));
	}

	@Override
	public void notifyDataSetChanged() {
		// Skipped while the listener is mid-update, because it refreshes once afterwards.
		if (scrolling) {
			return;
		}
		super.notifyDataSetChanged();
	}

	public int getVisibleCount() {
		return super.getCount();
	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
		// Rows are shifted back by lastScrollIndex before reaching the base model, so with
		// lastScrollIndex 10, row 12 draws loaded item 2.
		return super.getView(pPosition - lastScrollIndex, pConvertView, pParent);
	}

	/**
	 * Indexes the loaded items directly, unshifted, and yields null outside them rather than
	 * throwing.
	 */
	public WDItemZR getItemAt(int pPosition) {
		return pPosition >= 0 && pPosition < super.getCount() ? (WDItemZR) super.getItem(pPosition) : null;
	}

	@Override
	public int getCount() {
		return zoneRepetee2.getNbElement();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	static int getLastScrollIndex(ZoneRepeteeAdapter pAdapter) {
		return pAdapter.lastScrollIndex;
	}

	static boolean setScrolling(ZoneRepeteeAdapter pAdapter, boolean pScrolling) {
		pAdapter.scrolling = pScrolling;
		return pScrolling;
	}

	static int setLastScrollIndex(ZoneRepeteeAdapter pAdapter, int pLastScrollIndex) {
		pAdapter.lastScrollIndex = pLastScrollIndex;
		return pLastScrollIndex;
	}
}
