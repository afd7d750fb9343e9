/*
 * Repeatedly steps the calendar one month forward or back, passing true only on the first tick,
 * and speeds up as it runs.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.datetime.RepeatingTimer;

class MonthAdvanceTimer extends RepeatingTimer {
	int tickCount = 0;

	final boolean nextMonth;

	final CalendarBase calendar;

	MonthAdvanceTimer(CalendarBase calendrier, int delay, boolean nextMonth) {
		super(delay);
		calendar = calendrier;
		this.nextMonth = nextMonth;
	}

	@Override
	public void onTick() {
		if (nextMonth) {
			calendar.afficherMoisSuivant(tickCount == 0);
		} else {
			calendar.afficherMoisPrecedent(tickCount == 0);
		}
		tickCount += 1;
		int currentDelay = getDelay();
		// The delay halves after ticks 1, 2 and 6, then is fixed at 20 from tick 12, so 400
		// becomes 200, 100, 50 and then 20.
		switch (tickCount) {
		case 1:
			currentDelay /= 2;
			break;
		case 2:
			currentDelay /= 2;
			break;
		case 6:
			currentDelay /= 2;
			break;
		case 12:
			currentDelay = 20;
		}
		if (currentDelay != getDelay()) {
			setDelay(currentDelay);
		}
	}
}
