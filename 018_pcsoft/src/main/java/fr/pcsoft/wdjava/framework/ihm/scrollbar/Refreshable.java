package fr.pcsoft.wdjava.framework.ihm.scrollbar;

/**
 * Interface qui doit etre implémentée par les éléments qui peuvent être rafraichi.
 */
public interface Refreshable {
	/**
	 * Rafraichit l'objet.
	 */
	void refresh();
}
