/*
 * Creates the shared TextToSpeech engine in TtsRegistry; InitListener later reports any failure
 * through signalError and releases the task when initialisation ends.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.support.BlockingOperation;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

final class TtsInitTask extends BlockingOperation {

	@Override
	protected void onExecute() {
		TtsRegistry.tts = new TextToSpeech(ActiviteContext.getContext(), new InitListener(this));
	}

	void signalError(Exception e) {
		setException(e);
	}
}
