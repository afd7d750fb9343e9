/*
 * Calls FtpSessionRegistry.closeAll when the project is closed.
 */
package fr.pcsoft.wdjava.framework.ftp;

final class ProjectCloseListener implements fr.pcsoft.wdjava.framework.projet.ProjectCloseListener {
	public void onFermetureProjet() {
		FtpSessionRegistry.closeAll();
	}
}
