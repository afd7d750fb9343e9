/*
 * Adapts a Task to Runnable so that Executor can hand it to deferred or threaded launchers.
 */
package fr.pcsoft.wdjava.core.application.executor;

 class TaskRunnable implements Runnable
{
	final Task task;
	final Executor executor;

	 TaskRunnable(Executor executor, Task task)
	{
		this.executor = executor;
		this.task = task;
	}

	@Override
	public void run()
	{
		task.execute();
	}
}
