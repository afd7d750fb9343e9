package fr.pcsoft.wdjava.framework.ihm.paint;

public interface Releasable {
	/**
	 * libere proprement l'objet
	 */
	public void release();
}
