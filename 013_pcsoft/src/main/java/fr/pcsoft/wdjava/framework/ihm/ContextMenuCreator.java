package fr.pcsoft.wdjava.framework.ihm;

import android.view.ContextMenu;
import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.menu.MenuContextuel;

/**
 * Builds a field's context menu each time it opens.
 */
class ContextMenuCreator implements View.OnCreateContextMenuListener
{

	/**
	 * Constructeur.
	 *
	 * @param champ
	 *           le champ
	 */
	ContextMenuCreator(Champ champ)
	{
		super();
		this.champ = champ;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnCreateContextMenuListener#onCreateContextMenu(android.view.ContextMenu, android.view.View, android.view.ContextMenu.ContextMenuInfo)
	 */
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo itemInfo)
	{
		boolean isConteneur = this.champ instanceof ConteneurInterface;
		// A menu already filled elsewhere is kept for containers. Any other field empties it,
		// header included, before adding its own.
		if (menu.size() > 0)
		{
			if (isConteneur)
				// un conteneur garde le menu déjà défini
				return;
			menu.clear();
			// On vide aussi l'entête du menu.
			menu.clearHeader();
		}

		// Le menu associé au champ
		if (this.champ.menuContextuelActif)
		{
			// The owning window builds the menu, or the field itself when it is a window. Nothing
			// is added when there is no window.
			WDFenetre fenetre = (WDFenetre) this.champ.conteneur;
			if (this.champ instanceof WDFenetre)
				fenetre = (WDFenetre) this.champ;
			if (fenetre != null)
				fenetre.creerMenu(menu, (MenuContextuel) this.champ.menuContextuel);
		}
	}

	private final Champ champ;
}
