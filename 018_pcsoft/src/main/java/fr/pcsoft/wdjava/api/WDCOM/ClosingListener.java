/*
 * Closes any open email sessions when the project is shut down, through the project-closing
 * listener callback.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet.IEcouteurFermetureProjet;

final class ClosingListener implements IEcouteurFermetureProjet
{
	
	public void onFermetureProjet()
	{
		WDAPIEmail.closeOpenSessions();
	}

}
