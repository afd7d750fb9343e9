package fr.pcsoft.wdjava.framework.speech.tts;

import fr.pcsoft.wdjava.framework.projet.ProjectCloseListener;

/**
 * Classe utilisée pour la fermeture automatique du moteur de synthèse vocale
 */
final class ProjectCloseHandler implements ProjectCloseListener {
	@Override
	public void onFermetureProjet() {
		if (TtsRegistry.tts != null) {
			TtsRegistry.tts.shutdown();
			TtsRegistry.tts = null;
		}
	}
}
