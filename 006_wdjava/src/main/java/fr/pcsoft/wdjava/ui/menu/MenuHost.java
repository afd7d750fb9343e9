package fr.pcsoft.wdjava.ui.menu;

import java.awt.event.MouseEvent;

/**
 * Interface représentant un objet pouvant disposer d'un menu deroulant.
 */
public interface MenuHost
{
	void release();

	void afficherMenuContextuel(MouseEvent _event);

	Object getPopupMenu();

	String getNomMenu();
}
