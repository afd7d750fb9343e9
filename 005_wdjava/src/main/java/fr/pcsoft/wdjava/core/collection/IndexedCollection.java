package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Valeur qui porte des éléments indicés (un tableau).
 */
public interface IndexedCollection
{
	/**
	 * Number of elements, used with getElement to walk the array.
	 */
	int getCount();

	WDObjet getElement(int index);
}
