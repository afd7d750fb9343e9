package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

/**
 * Interface gérant le dispose et la libération de ressources.
 */
public interface Disposable {
	/**
	 * Permet d'indiquer à l'objet que l'on va le détruire.
	 */
	public void dispose();	
}
