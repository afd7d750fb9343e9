package fr.pcsoft.wdjava.core;

/**
 * Objet qui libère ses ressources.
 */
public interface Releasable
{
	/**
	 * Frees what the object holds; each implementation decides what that is.
	 */
	void release();
}
