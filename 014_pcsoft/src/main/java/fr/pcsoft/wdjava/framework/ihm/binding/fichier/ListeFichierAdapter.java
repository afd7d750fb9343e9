/*
 * Adapts a direct-access file list to its ListView so that it reports every record while holding
 * only a loaded window of them. It installs a ListeScrollListener on construction. That listener
 * stores the first visible row in lastScrollIndex and sets scrolling during its own update, and
 * this class reads both to offset views and hold back refreshes.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItem;
import fr.pcsoft.wdjava.framework.ihm.WDListeEtCombo;

class ListeFichierAdapter extends WDListeEtCombo.ModeleListeEtComboMemoire {
	final WDListeFichierAccesDirect listeFichier;

	/**
	 * Row of the list at which the first loaded item sits; getView subtracts it, so with 20 here
	 * row 23 draws loaded item 3.
	 */
	private int lastScrollIndex = 0;
	private boolean scrolling = false;

	public ListeFichierAdapter(final WDListeFichierAccesDirect pListeFichier, Context pContexte, int pTypeListe) {
		super(pListeFichier, pContexte, pTypeListe);
		boolean drapeau = FileZoneRepetee.drapeau;
		listeFichier = pListeFichier;
		// On met l'écouteur de scroll
		final ListView list = (ListView) WDListeFichierAccesDirect.getAdapterView(listeFichier);
		list.setOnScrollListener(new ListeScrollListener(this, pListeFichier));
		if (WDObjet.compteur != 0) {
			FileZoneRepetee.drapeau = !drapeau;
		}
	}

	@Override
	public void notifyDataSetChanged() {
		// Refreshes asked for during a scroll update are dropped, because the listener sends one
		// itself once it is done.
		if (scrolling) {
			return;
		}
		super.notifyDataSetChanged();
	}

	/**
	 * Number of items actually loaded in the base model, as opposed to getCount.
	 */
	public int getVisibleCount() {
		return super.getCount();
	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
		return super.getView(pPosition - lastScrollIndex, pConvertView, pParent);
	}

	public WDItem getItemAt(int pPosition) {
		return pPosition >= 0 && pPosition < super.getCount() ? (WDItem) super.getItem(pPosition) : null;
	}

	@Override
	public int getCount() {
		// Reports all elements of the list rather than only the loaded ones, so the ListView sizes
		// itself to the whole file.
		return listeFichier.getNbElement();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	static int getLastScrollIndex(ListeFichierAdapter pAdapter) {
		return pAdapter.lastScrollIndex;
	}

	static boolean setScrolling(ListeFichierAdapter pAdapter, boolean pScrolling) {
		pAdapter.scrolling = pScrolling;
		return pScrolling;
	}

	static int setLastScrollIndex(ListeFichierAdapter pAdapter, int pLastScrollIndex) {
		pAdapter.lastScrollIndex = pLastScrollIndex;
		return pLastScrollIndex;
	}
}
