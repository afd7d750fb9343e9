/*
 * Runs work on the Swing event thread: directly when already on it, else queued, started by a
 * one-shot timer after a delay, or run while the caller waits for its result.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.datetime.RepeatingTimer;
import fr.pcsoft.wdjava.core.datetime.WaitableTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class SwingThreads {
	public static final boolean isEventThread() {
		return SwingUtilities.isEventDispatchThread();
	}

	public static void runOnEventThread(Runnable runnable) {
		if (isEventThread()) {
			runnable.run();
		} else {
			SwingUtilities.invokeLater(runnable);
		}

	}

	public static void runLater(final Runnable runnable, long delay) {
		// Delays of zero or less skip the timer.
		if (delay <= 0L) {
			runOnEventThread(runnable);
			return;
		}
		RepeatingTimer uSwingTimer = new RunnableTimer(0,runnable);
		uSwingTimer.setRepeats(false);
		uSwingTimer.startAfterDelay((int) delay);
	}

	/**
	 * Off the event thread the caller blocks until the task has run; failures, reported to the
	 * error manager except interruption, return null.
	 */
	public static <T> T runAndGet(final WaitableTask<T> obj) {
		if (isEventThread()) {
			obj.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(obj);
			} catch (InvocationTargetException e1) {
				WDErreurManager.handleError((Throwable) e1);
				return null;
			} catch (InterruptedException e) {
				return null;
			}
		}

		try {
			return obj.getResult();
		} catch (Exception e) {
			WDErreurManager.handleError((Throwable) e);
			return null;
		}
	}
}
