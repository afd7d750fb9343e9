package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * Une option d'un menu (du menu principal d'une fenêtre ou d'une autre option, qui est alors un sous-menu) : elle se
 * range dans les options de la fenêtre du menu.
 */
public class WDOptionMenu extends WDMenu
{
	private WDMenu menuParent;

	public WDOptionMenu(String sNom, WDMenu menuParent)
	{
		super(sNom);
		this.menuParent = menuParent;
		// The parent's window must already be set and must be a WDFenetre for the cast below to
		// succeed.
		setFenetre(menuParent.getFenetreMere());
		((WDFenetre) getFenetreMere()).ajouterOptionMenu(this);
	}

	public WDMenu getMenuParent()
	{
		return menuParent;
	}

	@Override
	public boolean isOptionMenu()
	{
		return true;
	}
}
