package fr.pcsoft.wdjava.framework.notification;

import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet;

final class ProjectCloseListener implements WDAbstractProjet.IEcouteurFermetureProjet
{

	public void onFermetureProjet()
	{
		// Sur la fermeture du projet, on annule les eventuelles notifications
		NotificationHelper.onProjectClose();
	}
}
