package fr.pcsoft.wdjava.framework.ihm.widget;

import fr.pcsoft.wdandroid.file.ModalWaiter;
import fr.pcsoft.wdjava.framework.threading.ThreadContext;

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
			timeInMs = Math.abs(durationInCents * 10);
		}
		if (Thread.currentThread() instanceof ThreadContext) {
			try {
				Thread.sleep(timeInMs);
			} catch (InterruptedException e) {
			}
		} else {
			ModalWaiter.waitModal(timeInMs, ModalWaiter.getCurrent(), false, null);
		}
	}

	public final static void pause() {
		pauseMs(-1);
	}

}
