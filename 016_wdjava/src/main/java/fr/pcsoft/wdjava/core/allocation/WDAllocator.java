package fr.pcsoft.wdjava.core.allocation;

/**
 * L'allocateur d'un type de valeur : une nouvelle valeur du type, vide.
 */
public interface WDAllocator<T>
{
	/**
	 * Each call must return a new value, not a shared one.
	 */
	T create();
}
