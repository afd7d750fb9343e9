package fr.pcsoft.wdjava.core;

/**
 * 
 * Implémentations permettant d'indiquer que l'implémentation pourra être écoutée par des listeners.
 */
public interface Listenable<T>
{
	/**
	 * Ajout d'un écouteur
	 */
	void addListener(ValueListener<T> p_listener);
}
