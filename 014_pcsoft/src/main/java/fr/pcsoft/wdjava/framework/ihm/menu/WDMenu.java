package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * Un menu d'une fenêtre : son menu principal, ou une option qui contient des options (un sous-menu). Ses options le
 * donnent comme menu parent, et la fenêtre les tient toutes (EnumèreMenu parcourt celles d'un menu).
 */
public class WDMenu extends ElementIhm
{
	private WDAbstractFenetre fenetre = null;

	/**
	 * Le menu principal de la fenêtre.
	 */
	public WDMenu(String sNom, WDFenetre fenetre)
	{
		this(sNom);
		this.fenetre = fenetre;
		// Registers itself as the window's main menu, replacing any previous one.
		fenetre.setMenuPrincipal(this);
	}

	protected WDMenu(String sNom)
	{
		// Leaves the window unset; an option takes it from its parent menu.
		setNom(sNom);
	}

	@Override
	protected void setFenetre(WDAbstractFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	@Override
	public WDAbstractFenetre getFenetreMere()
	{
		return fenetre;
	}
}
