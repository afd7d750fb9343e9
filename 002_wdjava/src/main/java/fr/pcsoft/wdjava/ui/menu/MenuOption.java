package fr.pcsoft.wdjava.ui.menu;

import javax.swing.JMenuItem;

public interface MenuOption extends MenuContainer {
	/**
	 * Renvoie le nom de l'option de menu
	 *
	 * @return String
	 */
	public String getNomOptionMenu();

	/**
	 * Renvoie l'objet java correspondant
	 *
	 * @return JMenuItem
	 */
	public JMenuItem getItem();

	/**
	 * Renvoie le conteneur de menu
	 *
	 * @return MenuContainer
	 */
	public MenuContainer getConteneurMenu();

	/**
	 * Renvoie l'option de menu parente
	 */
	public MenuOption getOptionMenuParente();

	/**
	 * Renvoie le numéro associé à l'option de menu
	 */
	public int getNumeroOptionMenu();

}
