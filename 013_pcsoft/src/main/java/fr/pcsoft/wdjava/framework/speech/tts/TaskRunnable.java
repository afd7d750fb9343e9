/*
 * UtteranceListener posts this Runnable so that a finished task's notifyFinished runs on the UI
 * thread.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import fr.pcsoft.wdjava.support.BlockingOperation;

class TaskRunnable implements Runnable {

	final BlockingOperation task;
	final UtteranceListener owner;

	TaskRunnable(UtteranceListener owner, BlockingOperation task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		task.notifyFinished();
	}

}
