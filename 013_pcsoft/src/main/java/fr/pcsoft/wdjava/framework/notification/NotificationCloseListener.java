package fr.pcsoft.wdjava.framework.notification;

final class NotificationCloseListener implements fr.pcsoft.wdjava.framework.projet.ProjectCloseListener {
	/**
	 * Evènement levé par le projet lors de sa fermeture
	 */
	@Override
	public void onFermetureProjet() {
		// On fait le ménage au niveau notifications 
		NotificationHelper.reset();
	}
}
