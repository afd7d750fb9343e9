package fr.pcsoft.wdjava.core.utils;

import java.util.concurrent.CountDownLatch;

/**
 * Exécute de façon synchrone un traitement qui se termine ailleurs (une activité, un autre thread) :
 * execute le lance et attend qu'il donne son résultat (setResult) ou son erreur (setError).
 */
public abstract class SyncExecutor
{
	private final CountDownLatch fin = new CountDownLatch(1);
	private Object result = null;
	private Exception error = null;

	/**
	 * Lance le traitement.
	 */
	protected abstract void start() throws Exception;

	public final void execute() throws Exception {
		// start may call setResult itself. The latch is then already open and await returns at
		// once.
		start();
		// There is no timeout. Must not be called on the thread that delivers the result, or it
		// waits forever.
		fin.await();
		if (error != null)
			throw error;
	}

	public final Object getResult() {
		return result;
	}

	/**
	 * countDown follows the write, so execute sees the result once it wakes. A second call only
	 * overwrites the value.
	 */
	public final void setResult(final Object result) {
		this.result = result;
		fin.countDown();
	}

	public final void setError(final Exception error) {
		this.error = error;
		fin.countDown();
	}
}
