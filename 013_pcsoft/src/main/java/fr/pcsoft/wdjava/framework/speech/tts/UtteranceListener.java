package fr.pcsoft.wdjava.framework.speech.tts;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.support.BlockingOperation;
import fr.pcsoft.wdjava.framework.ihm.view.UiThread;

final class UtteranceListener implements TextToSpeech.OnUtteranceCompletedListener {

	@Override
	public void onUtteranceCompleted(String utteranceId) {
		if (TtsRegistry.pendingTasks != null) {
			// La tache a terminé son exécution
			BlockingOperation task = (BlockingOperation) TtsRegistry.pendingTasks.get(utteranceId);
			if (task != null) {
				// Le callback doit être exécuté dans le thread principal l'UI
				UiThread.postToUiThread(new TaskRunnable(this, task));
			}
			TtsRegistry.pendingTasks.remove(utteranceId);
			if (TtsRegistry.pendingTasks.isEmpty() && TtsRegistry.tts != null) {
				TtsRegistry.tts.shutdown();
				TtsRegistry.tts = null;
			}
		}
	}
}
