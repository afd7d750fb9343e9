/*
 * Abstract handle for one started execution, tied to the executor that created it; releaseTask
 * takes it off that executor's task list, which also calls detach.
 */
package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.core.WDCallback;

public abstract class ExecutorTask
{
	final ExecutorBase owner;
	
	protected ExecutorTask(ExecutorBase pOwner)
	{
		owner = pOwner;
	}
	public abstract void execute();
	public abstract WDCallback getCallback();
	public abstract void stop();
	public abstract void detach();
	public void releaseTask()
	{
		owner.removeTask(this);
	}
}
