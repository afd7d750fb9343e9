/*
 * Relays the project-close event to ConnectionManager, which then closes the FTP connections still
 * open.
 */
package fr.pcsoft.wdjava.framework.cookie;

import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet;

final class ProjectCloseListener implements WDAbstractProjet.IEcouteurFermetureProjet {

	@Override
	public void onFermetureProjet() {
		ConnectionManager.onProjectClose();
	}
}
