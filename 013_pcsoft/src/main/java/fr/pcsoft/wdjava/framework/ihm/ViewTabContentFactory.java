package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.widget.TabHost;

class ViewTabContentFactory implements TabHost.TabContentFactory
{

	/**
	 * Constructeur.
	 *
	 * @param composant le composant (panneau ou fenêtre).
	 */
	ViewTabContentFactory(TabHostView tabHost, View composant)
	{
		super();
		this.tabHost = tabHost;
		this.composant = composant;
	}

	/**
	 * Retourne le composant associé à l'onglet.
	 */
	public View createTabContent(String tag)
	{
		// The tag is ignored and the view given at construction is always returned, so one factory
		// serves one tab.
		return composant;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	private final TabHostView tabHost;
	private final View composant;
}
