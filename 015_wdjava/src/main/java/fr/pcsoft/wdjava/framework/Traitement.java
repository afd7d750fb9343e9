package fr.pcsoft.wdjava.framework;

/**
 * Interface d'un traitement générique.
 */
public interface Traitement {
	
	/**
	 * Invoquer le traitement.
	 */
	public void traiter();
}
