package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ScrollView;

class FenetreScrollView extends ScrollView {

	final WDFenetre fenetre;

	FenetreScrollView( WDFenetre fenetre , Context context ) {
		super( context );
		this.fenetre = fenetre;
	}

	/**
	 * Initialisation du focus sur la fenêtre pour la direction "suivant"
	 * 
	 * @param direction
	 *            la direction imposée
	 * @param previouslyFocusedRect
	 *            Zone du focus précédent
	 */
	@Override
	protected boolean onRequestFocusInDescendants( int direction , Rect previouslyFocusedRect ) {
		if( ( direction & FOCUS_FORWARD ) != 0 ) {
			fenetre.focusInitial();
			return true;
		} else {
			return super.onRequestFocusInDescendants( direction , previouslyFocusedRect );
		}
	}
}
