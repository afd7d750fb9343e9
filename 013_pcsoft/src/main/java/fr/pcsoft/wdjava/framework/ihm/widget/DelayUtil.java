/*
 * Pauses for a duration given in hundredths of a second, sleeping on managed threads and pumping
 * the message loop on any other thread.
 */
package fr.pcsoft.wdjava.framework.ihm.widget;

import fr.pcsoft.wdandroid.mail.MessageLoop;
import fr.pcsoft.wdjava.framework.thread.ManagedThread;

public class DelayUtil {
	public static boolean ms_bTemporisationActive = true;

	public final static void pauseMs(int durationInCents) {
		if (!ms_bTemporisationActive) {
			return;
		}
		if (durationInCents == 0) {
			return;
		}
		int timeInMs = 0;
		if (durationInCents == -1) {
			timeInMs = 1;
		} else {
			// For example, 5 gives 50 ms and -5 also gives 50 ms; -1 is handled separately as the
			// shortest pause, 1 ms.
			timeInMs = Math.abs(durationInCents * 10);
		}
		if (Thread.currentThread() instanceof ManagedThread) {
			try {
				Thread.sleep(timeInMs);
			} catch (InterruptedException e) {
			}
		} else {
			// Outside a ManagedThread, messages keep being processed during the wait instead of
			// the thread blocking.
			MessageLoop.processMessages(timeInMs, MessageLoop.nextMessageId());
		}
	}

	public final static void pause() {
		pauseMs(-1);
	}

}
