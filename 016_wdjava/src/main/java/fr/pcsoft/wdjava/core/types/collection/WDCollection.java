package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Collection d'éléments (tableau...) que les fonctions parcourent par indice.
 */
public interface WDCollection
{
	/**
	 * The count is a long while getElement takes an int index.
	 */
	long getCount();

	/** L'élément à cet indice (compté à partir de 0). */
	WDObjet getElement(int indice);
}
