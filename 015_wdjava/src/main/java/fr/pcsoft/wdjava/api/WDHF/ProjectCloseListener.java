/*
 * Reacts to the project-close notification by asking WDAPISQL to close its SQL connections.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.projet.ProjectListener;

final class ProjectCloseListener implements ProjectListener {
	/*
	 *  (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.ProjectListener#onFermetureProjet()
	 */
	@java.lang.Override
	public void onFermetureProjet() {
		WDAPISQL.fermerConnexions();
	}
}
