package fr.pcsoft.wdjava.framework.speech.tts;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

final class TtsInitTask extends ResultTask {

	@Override
	protected void execute() {
		TtsRegistry.tts = new TextToSpeech(ActiviteContext.getContext(), new InitListener(this));
	}

	void signalError(Exception e) {
		setError(e);
	}
}
