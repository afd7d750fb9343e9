package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.widget.AbsListView;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.ListFileBinding;

/**
 * Listener permettant de gérer les messages de scroll dans une zone répétée de fichier.
 *
 */
class ScrollListenerZoneRepetee implements AbsListView.OnScrollListener {

	final WDZoneRepeteeFichierAccesDirect zone;
	final ModeleZoneRepeteeFichier modele;

	ScrollListenerZoneRepetee(final ModeleZoneRepeteeFichier modele, final WDZoneRepeteeFichierAccesDirect zone) {
			this.modele=modele;
			this.zone=zone;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
	 */
	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
	 */
	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

		//on a scroller
		if(firstVisibleItem!=modele.offset) {
			modele.scrolling=true;
			boolean scrollTraite=false;
			try {
				final ListFileBinding fichier = (ListFileBinding) modele.zone.scrollerFichier;
				//si la liste est liée à un fichier en scroll
				if(fichier.isScrollDynamique()) {
					//on notifie le scrollers que l'on est en train de scroller.
					fichier.notifierScroll(((firstVisibleItem/modele.zone.getNbMaxColonneVisible())), ((modele.offset/modele.zone.getNbMaxColonneVisible()) ));
				}
				scrollTraite=true;
				modele.offset=firstVisibleItem;
			}finally {
				modele.scrolling=false;
				if(scrollTraite) {
					//on notifie l'adapter
					modele.notifyDataSetChanged();
				}
			}
		}

	}

}
