/*
 * Forwards the project-close notification to ProjectShutdown.release().
 */
package fr.pcsoft.wdjava.framework.network2;

final class ProjectCloseListener implements fr.pcsoft.wdjava.framework.projet.ProjectCloseListener
{
	@Override
	public void onFermetureProjet()
	{
		ProjectShutdown.release();
	}
}
