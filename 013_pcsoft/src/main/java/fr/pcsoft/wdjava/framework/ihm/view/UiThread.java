/*
 * Static helpers for UI-thread work: only postToUiThread hands the task to the main handler, while
 * the other methods return false or run the task directly.
 */
package fr.pcsoft.wdjava.framework.ihm.view;

import fr.pcsoft.wdjava.framework.threading.MainThreadDispatcher;

import java.lang.reflect.InvocationTargetException;

public class UiThread {
	public static final boolean isOnUiThread() {
		return false;
	}

	/**
	 * Runs the task on the calling thread before returning, whatever thread that is.
	 */
	public static void runSynchronously(Runnable runnable) throws InvocationTargetException, InterruptedException {
		runnable.run();
	}

	public static void postToUiThread(Runnable runnable) {
		MainThreadDispatcher.getMainHandler().post(runnable);

	}
	public static boolean hasPendingTasks() {
		return false;

	}

	public static final boolean isEnabledFor(int operation) {
		return false;
	}
}
