package fr.pcsoft.wdjava.core.types.collection;

/**
 * La sorte d'une collection typée : pile, file ou liste.
 */
public enum CollectionKind
{
	/**
	 * Kept in WDTypedCollection.kind; it says nothing of the element type.
	 */
	STACK, QUEUE, LIST
}
