/*
 * After the inherited run, even a failing one, notifies every waiting thread.
 */
package fr.pcsoft.wdjava.core.support;

public abstract class SignallingTask<T> extends TaskResult<T> {

	@Override
	public void run() {
		try {
			super.run();
		} finally {
			synchronized (this) {
				this.notifyAll();
			}
		}
	}
}
