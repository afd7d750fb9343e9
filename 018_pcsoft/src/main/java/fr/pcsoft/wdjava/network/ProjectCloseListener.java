/*
 * Calls SocketRegistry.shutdown() each time the project-close callback onFermetureProjet fires.
 */
package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet.IEcouteurFermetureProjet;

final class ProjectCloseListener implements IEcouteurFermetureProjet {
	public void onFermetureProjet() {
		SocketRegistry.shutdown();
	}
}
