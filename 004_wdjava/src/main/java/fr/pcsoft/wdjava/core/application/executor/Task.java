/*
 * Base for the units an Executor runs: each keeps its executor, and stop() unregisters it through
 * Executor.endTask, which then calls onRemove.
 */
package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.core.WDCallback;

public abstract class Task
{
	final Executor executor;

	protected Task(Executor executor)
	{
		this.executor = executor;
	}

	public void stop()
	{
		Executor.endTask(this);
	}

	public abstract void onRemove();

	public abstract void execute();

	public abstract void notifyEvent();

	public abstract WDCallback getCallback();
}
