/*
 * When the project closes, this listener calls SocketSettings.cleanup() and keeps no state of its
 * own.
 */
package fr.pcsoft.wdjava.framework.net;

import fr.pcsoft.wdjava.framework.projet.ProjectListener;

final class ProjectCloseListener implements ProjectListener {
	public void onFermetureProjet() {
		SocketSettings.cleanup();
	}
}
