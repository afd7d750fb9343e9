/*
 * Runnable that stops the given RepeatingTimer when run, and does nothing if no timer was
 * supplied.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.datetime.RepeatingTimer;

class TimerStopRunnable implements Runnable {
	final RepeatingTimer timer;

	final CalendarBase calendar;

	TimerStopRunnable(CalendarBase calendrier, RepeatingTimer timer) {
		calendar = calendrier;
		this.timer = timer;
	}

	public void run() {
		if (timer != null) {
			timer.stop();
		}
	}
}
