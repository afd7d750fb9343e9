/*
 * Builds a TabHost whose vertical column holds the tab bar above a frame for the tab contents.
 * ajouterOnglet appends one tab per panel. The label and image setters find a tab's view in the
 * bar by its index.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * La vue d'un champ onglet : la barre des onglets (un par volet, avec son libellé et son image) au-dessus du panneau
 * du volet affiché.
 */
class OngletsView extends TabHost
{
	private final TabWidget barre;
	private int nbOnglets = 0;

	OngletsView(Context contexte)
	{
		super(contexte);
		LinearLayout colonne = new LinearLayout(contexte);
		colonne.setOrientation(LinearLayout.VERTICAL);
		barre = new TabWidget(contexte);
		barre.setId(android.R.id.tabs);
		FrameLayout contenu = new FrameLayout(contexte);
		contenu.setId(android.R.id.tabcontent);
		colonne.addView(barre);
		colonne.addView(contenu);
		addView(colonne);
		// setup looks up children with the ids tabs and tabcontent, so both ids are set and both
		// views are added before it is called.
		setup();
	}

	void ajouterOnglet(String libelle, View panneau)
	{
		// Each tag is the running count as text, so tags 0, 1, 2 follow the tab indices. The panel
		// is wrapped in a TabContentProvider along with this host.
		addTab(newTabSpec(String.valueOf(nbOnglets++)).setIndicator(libelle)
				.setContent(new TabContentProvider(this, panneau)));
	}

	void setLibelleOnglet(int indice, String libelle)
	{
		View onglet = barre.getChildTabViewAt(indice);
		View titre = onglet != null ? onglet.findViewById(android.R.id.title) : null;
		// When no tab view or no title TextView is found, nothing changes.
		if (titre instanceof TextView)
			((TextView) titre).setText(libelle);
	}

	/** L'image de l'onglet ; null l'enlève. */
	void setImageOnglet(int indice, Drawable image)
	{
		View onglet = barre.getChildTabViewAt(indice);
		View icone = onglet != null ? onglet.findViewById(android.R.id.icon) : null;
		if (icone instanceof ImageView)
		{
			((ImageView) icone).setImageDrawable(image);
			// GONE keeps an icon without an image from taking any space.
			icone.setVisibility(image != null ? View.VISIBLE : View.GONE);
		}
	}
}
