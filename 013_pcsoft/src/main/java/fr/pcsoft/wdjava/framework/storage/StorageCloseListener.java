package fr.pcsoft.wdjava.framework.storage;

import fr.pcsoft.wdjava.framework.projet.ProjectCloseListener;

/**
 * Listener permettant d'être notifié de la fermeture du projet.
 * 
 */
final class StorageCloseListener implements ProjectCloseListener {

	/**
	 * Constructeur par défaut.
	 */
	StorageCloseListener() {
	}

	/*
	 * 
	 *  (non Javadoc)
	 *
	 * @see fr.pcsoft.wdjava.framework.projet.ProjectCloseListener#onFermetureProjet()
	 */
	@Override
	public void onFermetureProjet() {
		FileCore.closeAll();
	}
}
