/*
 * Runs the launcher activity's main routine and then finishes that activity, as one posted task.
 */
package fr.pcsoft.wdandroid;

class StartupTask implements Runnable
{
	final WDAbstractLanceur activity;

	StartupTask(WDAbstractLanceur activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.main();
		activity.finish();
	}
}
