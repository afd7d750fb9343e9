package fr.pcsoft.wdjava.ui.dessin.image;

/**
 * Interface de libération des ressources.
 * 
 */
public interface Releasable {

	/**
	 * Libère les ressources.
	 */
	void release();

}
