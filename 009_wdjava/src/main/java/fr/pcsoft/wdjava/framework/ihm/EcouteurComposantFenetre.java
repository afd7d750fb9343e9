package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class EcouteurComposantFenetre extends ComponentAdapter {
	private final WDConteneurFenetre fenetre;

	/**
	 * On initialise les propriétés de l'objet afin d'avoir une référence pour
	 * les calculs de redimensionnement suivants.
	 * 
	 * @param p_fenetre
	 *            objet que l'on écoute.
	 */
	EcouteurComposantFenetre(WDConteneurFenetre p_fenetre) {
		fenetre = p_fenetre;
		largeurPrecedente = fenetre.largeur;
		hauteurPrecedente = fenetre.hauteur;
	}

	@Override
	public void componentResized(final ComponentEvent pEvent) {
		fenetre.appliquerAncrage(pEvent.getComponent().getWidth() - largeurPrecedente, pEvent.getComponent().getHeight() - hauteurPrecedente, 0, 0);

		largeurPrecedente = pEvent.getComponent().getWidth();
		hauteurPrecedente = pEvent.getComponent().getHeight();

		// On ajuste la barre de menu flottant à la fenêtre.
		fenetre.barreMenu.ajusterDimensionBarreMenu();
	}
	
	int	largeurPrecedente, hauteurPrecedente;
}
