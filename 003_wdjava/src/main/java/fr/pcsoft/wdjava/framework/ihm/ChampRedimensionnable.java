package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ dont le conteneur et le composant sont redimensionnés ensemble.
 */
public abstract class ChampRedimensionnable extends ChampAbstrait {

	/**
	 * Redimensionne le composant
	 *
	 * @param width Nouvelle largeur (en pixel).
	 * @param height Nouvelle hauteur (en pixel).
	 */
	public void setTailleChamp(final int width, final int height) {
		// Redimensionner le conteneur
		conteneur.setSize(width, height);
		getCompConteneur().setSize(width, height);
	}
}
