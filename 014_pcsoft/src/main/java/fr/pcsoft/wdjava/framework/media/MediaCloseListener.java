/*
 * Project-close listener that calls CameraController.shutdown when the project is closed.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet;

final class MediaCloseListener implements WDAbstractProjet.IEcouteurFermetureProjet{
	MediaCloseListener() {
		super();
	}
	public void onFermetureProjet() {
		CameraController.shutdown();
	}
}
