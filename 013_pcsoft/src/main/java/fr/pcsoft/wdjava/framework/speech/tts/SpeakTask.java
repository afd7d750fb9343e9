/*
 * Queues one utterance and keeps the task open until the completion callback finds it in
 * TtsRegistry.pendingTasks under its id as a decimal string.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.support.BlockingOperation;

import java.util.HashMap;

final class SpeakTask extends BlockingOperation {
	final TextToSpeech tts;
	final String text;
	final HashMap params;
	final int id;

	SpeakTask(TextToSpeech tts, String text, HashMap params, int id) {
		this.tts = tts;
		this.text = text;
		this.params = params;
		this.id = id;
	}

	@Override
	protected void onExecute() {
		int res = tts.speak(text, TextToSpeech.QUEUE_ADD, params);
		// With no successful queueing, no completion is expected for this id, so the task is
		// released at once.
		if (res != TextToSpeech.SUCCESS) {
			notifyFinished();
		} else {
			TtsRegistry.pendingTasks.put(String.valueOf(id), this);
		}
		setResult(res);
	}
}
