package fr.pcsoft.wdjava.ui.menu;

import java.awt.event.MouseEvent;

/**
 * Classe de base pour les menus déployables dans les fenêtres.
 */
public interface WDMenuListener {

	/**
	 * Libère les ressources associés au menu contextuel Windev.
	 */
	public void release();

	/**
	 * Affiche le menu contextuel associé.
	 */
	public void afficherMenuContextuel(MouseEvent event);

	/**
	 * Retourne le popup menu associé à la classe courante
	 */
	public Object getPopupMenu();

	/**
	 * Retourne le nom du menu
	 */
	public String getNomMenu();


}
