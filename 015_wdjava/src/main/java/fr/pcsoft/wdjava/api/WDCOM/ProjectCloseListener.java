/*
 * Hooks project closing so that WDAPIEmail's resources are released.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.projet.ProjectListener;

final class ProjectCloseListener implements ProjectListener
{
	public void onFermetureProjet()
	{
		WDAPIEmail.release();
	}
}
