package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter du bouton
 */
class BoutonMouseAdapter extends MouseAdapter{

	/**
	 * Bouton propriètaire du MouseAdapteur
	 */
	private final WDBouton bouton;

	BoutonMouseAdapter(WDBouton bouton){
		this.bouton = bouton;
	}

	/**
	 * Gère le changement d'état du bouton
	 *
	 * @param mouseEvent l'évenement réclamant la changement d'état du bouton.
	 */
	@Override
	public void mouseEntered(MouseEvent mouseEvent) {
		bouton.conteneur.appliquerEtatBouton(5, bouton.buttonComponent);
	}

	/**
	 * @param mouseEvent l'évenement réclamant la changement d'état du bouton.
	 */
	@Override
	public void mouseExited(MouseEvent mouseEvent) {

		if(bouton.buttonComponent.isFocusOwner()){
			bouton.conteneur.appliquerEtatBouton(4, bouton.buttonComponent);
			if (ControleFlux.msPremierControle == 0) return;
		}
		bouton.conteneur.appliquerEtatBouton(1, bouton.buttonComponent);
	}

	/**
	 * @param mouseEvent l'évenement réclamant la changement d'état du bouton.
	 */
	@Override
	public void mousePressed(MouseEvent mouseEvent) {
		bouton.conteneur.appliquerEtatBouton(2, bouton.buttonComponent);
	}

	/**
	 * @param mouseEvent l'évenement réclamant la changement d'état du bouton.
	 */
	@Override
	public void mouseReleased(MouseEvent mouseEvent) {
		bouton.conteneur.appliquerEtatBouton(5, bouton.buttonComponent);
	}

}
