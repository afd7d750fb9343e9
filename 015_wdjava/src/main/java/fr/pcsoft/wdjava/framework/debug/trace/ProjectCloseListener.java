/*
 * Closes the trace through TraceManager.close() when the project closes.
 */
package fr.pcsoft.wdjava.framework.debug.trace;

import fr.pcsoft.wdjava.framework.projet.ProjectListener;

final class ProjectCloseListener
	implements ProjectListener
	{
	public void onFermetureProjet()
		{
		TraceManager.close();
		}

	}
