/*
 * Lock-guarded slot for AsyncTask's worker thread; clearing sets it to null for good.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ThreadHolder {
	private Thread thread;

	ThreadHolder(final Thread pThread) {
		thread = pThread;
	}

	synchronized Thread getThread() {
		return thread;
	}

	synchronized void clearThread() {
		thread = null;
	}
}
