/*
 * Base thread for framework-run tasks, where subclasses supply execute. run calls execute,
 * releases the semaphores the thread still records as held, and reports the cause of an
 * InvocationTargetException. Finally it unregisters itself through ThreadManager, whose
 * unregisterThread calls dispose to release the execution store and file context. Each thread
 * records as its parent the ManagedThread that constructed it, an optional ThreadRegistry owner,
 * and a private monitor used by ThreadManager.waitCurrentThread. The static abortFlag is read by
 * loops and switches across this package and changes their flow when non-zero.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileContext;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.store.ExecutionStore;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

/**
 * Thread géré par {@link ThreadManager}.<br>
 * 
 *
 */
public abstract class ManagedThread extends Thread 
{
	/**
	 * Set by startCallbackThread when the callback's instance reports isFenetre; unregisterThread
	 * tells it to drop this thread's name.
	 */
	private ThreadRegistry owner = null;
	private ManagedThread parentThread = null;
	private boolean suspended = false;
	
	/**
	 * A separate lock, so waitCurrentThread waits on it without contending with the Thread's own
	 * monitor or with the synchronized methods here.
	 */
	private final Object monitor = new Object();
	
	private HyperFileContext executionContext = null;
	private ExecutionStore executionStore;
	
	/**
	 * Created on the first addHeldSemaphore; a semaphore acquired twice appears in it twice.
	 */
	private LinkedList heldSemaphores = null;
	
  /**
   * Drapeau global : lorsqu'il est non nul, les boucles s'interrompent après la première itération.
   */
  public static int abortFlag = 0;
	
	/**
	 * Constructeur d'une <code>ManagedThread</code>.
	 * 
	 * @param p_strName Le nom du thread à créer.
	 */
	public ManagedThread(String p_strName) 
	{
		super();
		setName(p_strName);
		// This runs on the creating thread, so the parent is whoever builds the object, not the
		// thread that later runs it.
		Thread subThread = Thread.currentThread();
		if (subThread instanceof ManagedThread) 
		{
			parentThread = (ManagedThread)subThread;
		}
    // abortFlag is static, so a non-zero WDObjet.checkCounter raises it for every thread.
    if (WDObjet.checkCounter != 0) abortFlag++;
	}
	
	public synchronized void dispose() 
	{
		owner = null;
		parentThread = null;
		if (executionStore != null) 
		{
			executionStore.release();
			executionStore = null;
		}
		if (executionContext != null) 
		{
			executionContext.release();
			executionContext = null;
		}
		if (heldSemaphores != null) 
		{
			heldSemaphores.clear();
			heldSemaphores = null;
		}
	}
	
	public String getThreadName() 
	{
		return getName();
	}
	
	public void setOwner(ThreadRegistry p_pOwner) 
	{
		owner = p_pOwner;
	}
	
  public final ThreadRegistry getOwner() 
  {
		return owner;
	}
  
	public synchronized int getSuspendState() 
	{
		int nStatus = 0;
		if (suspended) nStatus = 1;
		return nStatus;
	}
	
	public final ManagedThread getParentThread() 
	{
		return parentThread;
	}
	
	/**
	 * Created on first use; requestStop expects slot 0 of it to hold a WDContexte.
	 */
	public final ExecutionStore getExecutionStore() 
	{
		if (executionStore == null) 
		{
			executionStore = new ExecutionStore();
		}
		return executionStore;
	}
	
	public final HyperFileContext getExecutionContext() 
	{
		return executionContext;
	}
	
	public void setExecutionContext(HyperFileContext p_pExecutionContext)
	{
		executionContext = p_pExecutionContext;
	}
	
	public final Object getMonitor() {
		return monitor;
	}
	
	public final static int PRIORITY_LOWEST  = 0;
	public final static int PRIORITY_LOWER   = 1;
	public final static int PRIORITY_DEFAULT = 2;
	
	/**
	 * Maps PRIORITY_LOWEST to MIN_PRIORITY (1), PRIORITY_LOWER to NORM_PRIORITY (5) and
	 * PRIORITY_DEFAULT to MAX_PRIORITY (10); when abortFlag is non-zero, the first two cases fall
	 * through to later ones. Any other value is clamped to 1..10, so 7 stays 7 and 42 becomes 10.
	 */
	public void setPriorityLevel(int p_nPriority) 
	{
		int nPriority = p_nPriority;
		switch (nPriority) 
		{
			case PRIORITY_LOWEST:  nPriority = MIN_PRIORITY;   if (abortFlag == 0) break;
			case PRIORITY_LOWER:   nPriority = NORM_PRIORITY;  if (abortFlag == 0) break;
			case PRIORITY_DEFAULT: nPriority = MAX_PRIORITY;   break;
			default: nPriority = Math.max(Math.min(MAX_PRIORITY,p_nPriority),MIN_PRIORITY);
		}
		setPriority(nPriority);
	}
	
	/**
	 * Reverses setPriorityLevel for the three mapped priorities; any other Java priority is
	 * returned unchanged, so 7 reads back as 7 but 10 reads back as 2.
	 */
	public int getPriorityLevel() 
	{
		int p = getPriority();
		switch (p) 
		{
			case MIN_PRIORITY:	p = PRIORITY_LOWEST;  break;
			case NORM_PRIORITY:	p = PRIORITY_LOWER;   break;
			case MAX_PRIORITY:	p = PRIORITY_DEFAULT; break;
		}
		return p;
	}
	
	public void addHeldSemaphore(CountingSemaphore p_pCountingSemaphore) 
	{
		if (heldSemaphores == null) heldSemaphores = new LinkedList();
		heldSemaphores.add(p_pCountingSemaphore);
	}
	
	public boolean holdsSemaphore(CountingSemaphore p_pCountingSemaphore) 
	{
		return heldSemaphores != null && heldSemaphores.contains(p_pCountingSemaphore);
	}	

	public void removeHeldSemaphore(CountingSemaphore p_pCountingSemaphore) 
	{
		if (heldSemaphores != null) 
		{
			heldSemaphores.remove(p_pCountingSemaphore);
		}
	}	

	@Override
	public void run() 
	{
		try 
		{
			execute();
			// Reached only after execute returns normally; an InvocationTargetException skips this
			// release.
			releaseHeldSemaphores(false);
		}
		catch (InvocationTargetException e) 
		{
			Throwable cause = e.getTargetException();
			if (!(cause instanceof ThreadDeath)) 
			{
				WDErreurManager.traiterException(cause);
			}
		}
		finally 
		{
			// Runs on every exit path: it removes the name from the table and disposes the
			// thread's resources.
			ThreadManager.unregisterThread(this);
			parentThread = null;
		}
	}
	
	protected abstract void execute() throws InvocationTargetException;

	
	public synchronized void launch() 
	{
		start();
	}

	private void releaseHeldSemaphores(boolean p_bOnlyUnexpected) 
	{
		if (heldSemaphores != null) 
		{
			while (heldSemaphores.size() > 0) 
			{
				// Released in reverse order of acquisition, one unit each.
				CountingSemaphore semaphore = (CountingSemaphore) heldSemaphores.removeLast();
				semaphore.release(1);
        if (abortFlag != 0) break;
			}
		}
	}
	
	/**
	 * Asks the context in execution-store slot 0 to stop this thread; held semaphores are released
	 * and the thread unregistered only if the context agrees.
	 */
	public synchronized boolean requestStop(int p_nExitCode) 
	{
		boolean bOk = false;
		WDContexte ctx = (WDContexte) getExecutionStore().get(0);
		if (ctx.demanderArretThread(p_nExitCode, this)) 
		{
			releaseHeldSemaphores(true);
			ThreadManager.unregisterThread(this);
			bOk = true;
		}
		return bOk;
	}

	/**
	 * The flag turns repeated calls into no-ops, so a single resumeThread undoes them.
	 */
	public synchronized void suspendThread() 
	{
		if (isAlive() && !suspended) 
		{
			suspended = true;
			suspend();
		}
	}
	
	public synchronized void resumeThread() 
	{
		if (suspended) 
		{
			suspended = false;
			resume();
		}
	}
}
