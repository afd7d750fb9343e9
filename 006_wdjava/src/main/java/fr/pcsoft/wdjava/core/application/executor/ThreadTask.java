/*
 * Task backed by a ProcThread: execute launches the thread unless it is already alive, and stop
 * terminates it. The constructor registers this task as the thread's Releasable, so when the
 * thread releases it, the task unregisters from its executor, which detaches it by clearing the
 * handle and turns execute and stop into no-ops.
 */
package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.thread.ProcThread;
import fr.pcsoft.wdjava.thread.Releasable;

final class ThreadTask extends ExecutorTask implements Releasable
{
	private ProcThread handle;
	final WDProcExecutorThread owner;
	ThreadTask(WDProcExecutorThread pOwner, ProcThread pHandle)
	{
		super(pOwner);
		owner = pOwner;
		handle = pHandle;
		handle.setReleasable(this);
	}
	@Override
	public void detach()
	{	 
		handle=null;		
	}
	@Override
	public void execute()
	{
		if(handle!=null)
		{
			if(!handle.isAlive())
				handle.launch();
		}
	}

	@Override
	public void stop()
	{
		if (handle != null)
			handle.terminate(0);
	}
	@Override
	public WDCallback getCallback()
	{
		return handle.getCallback();
	}
	@Override
	public void release()
	{
		releaseTask();
	}
}
