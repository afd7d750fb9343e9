/*
 * Repeating timer, built with a tick value, that runs the wrapped Runnable on each onTick call.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.datetime.RepeatingTimer;

final class WDRunnableTask
		extends RepeatingTimer
{
	final Runnable runnable;

	WDRunnableTask(int tick, Runnable r)
	{
		super(tick);
		runnable = r;
	}

	@Override
	public void onTick()
	{
		runnable.run();
	}
}
