/*
 * Stores compute()'s result and clears the task's thread holder even on failure; the callback is
 * posted to the event thread only if compute() returns.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.SwingUtilities;

class AsyncTaskRunnable implements Runnable {
	private final AsyncTask task;
	private final Runnable callback;

	AsyncTaskRunnable(AsyncTask p_task, Runnable pCallback) {
		task = p_task;
		callback = pCallback;
	}

	@Override
	public void run() {
		try {
			AsyncTask.setResultOf(task, task.compute());
		}
		finally {
			AsyncTask.getThreadHolder(task).clearThread();
		}
		SwingUtilities.invokeLater(callback);
	}
}
