/*
 * Runs compute() on a worker thread built in the constructor and begun by start(), keeps its
 * return value, then, after a normal return, queues prepare() on the Swing event thread. The
 * shared ThreadHolder is emptied when compute ends or on cancel(); await() joins until it is
 * empty, and start() does nothing once it is.
 */
package fr.pcsoft.wdjava.framework.ihm;

public abstract class AsyncTask {
	private Object result;
	private ThreadHolder threadHolder;

	protected synchronized Object getResult() {
		return result;
	}

	private synchronized void setResult(Object pResult) {
		result = pResult;
	}

	public void prepare() {
		// on laisse vide, ce n'est qu'un hook.
	}

	public abstract Object compute();

	public void cancel() {
		Thread thread = threadHolder.getThread();
		if (thread != null) {
			thread.interrupt();
		}
		threadHolder.clearThread();
	}

	public Object await() {
		while (true) {
			Thread thread = threadHolder.getThread();
			if (thread == null) {
				break;
			}
			try {
				thread.join();
			}
			catch (InterruptedException e) {
				// An interrupted waiter gets its interrupt flag back and receives null instead of
				// the result.
				Thread.currentThread().interrupt();
				return null;
			}
		}
		return getResult();
	}

	public AsyncTask() {
		PrepareRunnable prepareRunnable = new PrepareRunnable(this);
		AsyncTaskRunnable asyncRunnable = new AsyncTaskRunnable(this, prepareRunnable);
		Thread thread = new Thread(asyncRunnable);
		threadHolder = new ThreadHolder(thread);
	}

	public void start() {
		Thread thread = threadHolder.getThread();
		if (thread != null) {
			thread.start();
		}
	}

	static void setResultOf(AsyncTask pAsyncTask, Object pResult){
		pAsyncTask.setResult(pResult);
	}

	static ThreadHolder getThreadHolder(AsyncTask pAsyncTask){
		return pAsyncTask.threadHolder;
	}
}
