/*
 * Releases NetworkManager's resources when the project is closed.
 */
package fr.pcsoft.wdjava.framework.network;

import fr.pcsoft.wdjava.framework.projet.ProjectCloseListener;

final class ProjectCleaner
	implements ProjectCloseListener
{
	
	public void onFermetureProjet()
	{
		NetworkManager.release() ;
	}

}
