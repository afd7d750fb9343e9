package fr.pcsoft.wdjava.ui.menu;

public interface MenuContextuel {
	/**
	 * Libere les ressources du menu contextuel
	 */
	void release();

	/**
	 * Methode appelee pour afficher le menu contextuel
	 * 
	 * @param _event
	 *        Evenement souris
	 */
	void afficherMenuContextuel(java.awt.event.MouseEvent _event);

	/**
	 * Obtenir le composant swing compose par des options de menu
	 * @return
	 * 		JPopupMenu du menu contextuel
	 */
	Object getPopupMenu();
	
	/**
	 * Obtient le nom de ce menu contextuel
	 * 
	 * @return une chaîne de caractère
	 */
	String getNomMenu();
}
