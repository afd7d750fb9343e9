package fr.pcsoft.wdjava.framework.speech.tts;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;

class TaskRunnable implements Runnable {

	final ResultTask task;
	final UtteranceListener owner;

	TaskRunnable(UtteranceListener owner, ResultTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		task.finish();
	}

}
