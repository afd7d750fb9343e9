/*
 * Adapts a task to Runnable so that a scheduler or a delayed call can invoke task.execute later.
 */
package fr.pcsoft.wdjava.core.application.executor;

class TaskRunnable implements Runnable
{
	final ExecutorTask task;
	final ExecutorBase owner;
	TaskRunnable(ExecutorBase pOwner, ExecutorTask pTask)
	{
		owner = pOwner;
		task=pTask;
	}
	@Override
	public void run()
	{		
		task.execute();
	}
}
