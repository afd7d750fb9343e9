package fr.pcsoft.wdjava.framework.ihm;

/**
 * Définit un conteneur pouvant charger une fenêtre interne.
 */
public interface InternalWindowHost extends Conteneur {
	/**
	 * Retourne la fenêtre interne actuellement chargée sur le conteneur
	 * courant.
	 *
	 * @return FenetreInterne : la fenêtre interne actuellement chargée sur le
	 *         conteneur courant.
	 */
    public FenetreInterne getFenetreInterneChargee();
}
