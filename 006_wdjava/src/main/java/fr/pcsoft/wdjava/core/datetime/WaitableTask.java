/*
 * Runs the task, then wakes all threads waiting on it, whatever the outcome.
 */
package fr.pcsoft.wdjava.core.datetime;

public abstract class WaitableTask<T> extends ResultTask<T> {

	@Override
	public void run() {
		try {
			super.run();
		} finally {
			synchronized (this) {
				notifyAll();
			}
		}
	}
	
}
