/*
 * Repeating timer that moves the calendar one month forward or back on each tick and speeds up the
 * longer it runs.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.util.DelayedTimer;

class MonthNavigationTask extends DelayedTimer
{
	int clickCount = 0;
	final boolean moisSuivant;
	final CalendrierBase calendar;

	MonthNavigationTask(CalendrierBase wdCal, int initialDelay, boolean moisSuivant)
	{
		super(initialDelay);
		calendar = wdCal;
		this.moisSuivant = moisSuivant;
	}

	@Override
	public void onTick()
	{
		// Only the first tick passes true as the first-click flag.
		if (moisSuivant)
			calendar.afficherMoisSuivant(clickCount == 0);
		else
			calendar.afficherMoisPrecedent(clickCount == 0);
			
		clickCount++;
		int delay = getDelay();
		// The delay halves after ticks 1, 2 and 6 and becomes 20 at tick 12. For example, a 400
		// start gives 200, 100, 50, then 20.
		switch (clickCount)
		{
		case 1:
			delay /= 2;
			break;
		case 2:
			delay /= 2;
			break;
		case 6:
			delay /= 2;
			break;
		case 12:
			delay = 20;
			break;
		}
		if (delay != getDelay())
		{
			setDelay(delay);
		}
	}
}
