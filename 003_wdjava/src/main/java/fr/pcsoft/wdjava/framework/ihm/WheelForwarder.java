package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Listener interne associé à un contrôle qui va déléguer l'exécution de l'action {@link ChampAbstrait#rouletteSouris() en relation avec la roulette de la souris}
 * à son contrôle propriétaire.
 */
class WheelForwarder implements MouseWheelListener {

	/**
	 * Référence au contrôle propriétaire (parent) du composant associé à cet écouteur.
	 */
	private final ChampAbstrait proprietaire;

	/**
	 * Mémorise le contrôle propriétaire du composant associé à l'écouteur. 
	 * @param proprietaire Le contrôle parent.
	 */
	WheelForwarder(ChampAbstrait proprietaire) {
		super();
		this.proprietaire = proprietaire;
	}

	/**
	 * Méthode appelée lors du déplacement de la roulette de la souris. 
	 */
	public void mouseWheelMoved(MouseWheelEvent e) {
		proprietaire.rouletteSouris();
	}

}
