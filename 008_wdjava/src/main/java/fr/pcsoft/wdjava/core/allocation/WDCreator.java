package fr.pcsoft.wdjava.core.allocation;

/**
 * Fabrique des instances d'un type de valeur.
 */
public interface WDCreator<T>
{
	/**
	 * Creates one value of type T; implementations set its initial content.
	 */
	T allocate();
}
