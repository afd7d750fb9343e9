/*
 * Passes the engine's init status to TtsInitTask, recording an error unless it is SUCCESS and then
 * releasing the task.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import android.speech.tts.TextToSpeech;

class InitListener implements TextToSpeech.OnInitListener {

	final TtsInitTask owner;

	InitListener(TtsInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void onInit(int status) {
		if (status != TextToSpeech.SUCCESS) {
			owner.signalError(new RuntimeException());
		}
		owner.notifyFinished();
	}

}
