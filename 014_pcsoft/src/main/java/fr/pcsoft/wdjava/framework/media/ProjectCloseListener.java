package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet.IEcouteurFermetureProjet;

/**
 * The listener used to release the allocated ressources when the project is close.<br>
 */
class ProjectCloseListener implements IEcouteurFermetureProjet {
	final SoundPlayer sound;

	/**
	 * Creation d'un écouteur d'événement qui libere les ressources allouées à la fermeture du projet<br>
	 * @param wdsound Instance du son lu.
	 */
	ProjectCloseListener(SoundPlayer wdsound) {
		sound=wdsound;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.projet.WDAbstractProjet.IEcouteurFermetureProjet#onFermetureProjet()
	 */
	@Override
	public void onFermetureProjet() {
		SoundPlayer.releaseFrom(sound);
	}
}
