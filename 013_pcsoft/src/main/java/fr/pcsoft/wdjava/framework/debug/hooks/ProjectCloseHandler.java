/*
 * Releases ProjectResources whenever onFermetureProjet is called on this project-close listener.
 */
package fr.pcsoft.wdjava.framework.debug.hooks;

import fr.pcsoft.wdjava.framework.projet.ProjectCloseListener;

final class ProjectCloseHandler implements ProjectCloseListener
{
	public ProjectCloseHandler()
	{
		super();
	}

	public void onFermetureProjet()
	{
		ProjectResources.release();
	}
}
