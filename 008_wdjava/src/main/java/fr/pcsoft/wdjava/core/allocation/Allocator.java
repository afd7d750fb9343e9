package fr.pcsoft.wdjava.core.allocation;

/**
 * Fabrique d'un type de valeur (nom utilisé par les allocateurs des types).
 */
public interface Allocator<T> extends WDCreator<T>
{
	/** Une valeur du type donné (24 : date), vide. */
	static fr.pcsoft.wdjava.core.WDObjet allocate(int type)
	{
		return allocateFromString(type, "");
	}

	/** Une valeur du type donné (24 : date) prenant la chaîne donnée. */
	static fr.pcsoft.wdjava.core.WDObjet allocateFromString(int type, String valeur)
	{
		// Any type code other than 24 gives a string value.
		return type == 24 ? new fr.pcsoft.wdjava.core.types.WDDate(valeur) : new fr.pcsoft.wdjava.core.types.WDChaine(valeur);
	}
}
