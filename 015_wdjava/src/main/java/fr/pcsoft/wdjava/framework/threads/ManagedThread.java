package fr.pcsoft.wdjava.framework.threads;

import fr.pcsoft.wdjava.framework.context.ContextStore;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.query.DatabaseConnection;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

/**
 * A ManagedThread represents a worker thread used for asynchronous execution
 * 
 * @see fr.pcsoft.wdjava.framework.query.DatabaseConnection
 */
public abstract class ManagedThread extends Thread implements ThreadContext
{
	/**
	 * Main Manager
	 */
	private ThreadRegistry registry = null;
	/**
	 * ManagedThread calling
	 */
	private ManagedThread parent = null;
	/**
	 * {@code true} if the ManagedThread is suspended, {@code false} otherwise
	 */
	private boolean suspended = false;
	/**
	 * Lock for synchronous operation
	 */
	private final Object lock = new Object();
	/**
	 * Component associate at the ThreadContext
	 */
	private DatabaseConnection attachment = null;
	/**
	 * ManagedThread context
	 */
	private ContextStore context;
	/**
	 * Queue of Semaphore used by ManagedThread
	 */
	private LinkedList heldSemaphores = null;
	
	/**
	 * Create a new ManagedThread
	 * 
	 * @param sName Name of the thread
	 */
	public ManagedThread(String sName) {
		// Initialization of a ManagedThread
		setName(sName);
		// We register the existence of this thread calling (if parent is a ManagedThread)
		Thread cParent = Thread.currentThread();
		if(cParent instanceof ManagedThread) {
			this.parent = (ManagedThread)cParent;
		}
	}
	
	/**
	 * Hash code value for the this ManagedThread
	 * <br>
	 * 
	 * @return Hash code value for the this ManagedThread
	 */
	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	/**
	 * Indicates whether one ManagedThread is "equal to" another
	 * <br>
	 * 
	 * @param o Reference object with which to compare
	 * @return {@code true} if the object is a ManagedThread with the same name, otherwise {@code false}
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof ManagedThread) {
			ManagedThread cOther = (ManagedThread)o;
			return cOther.getName().equals(getName());			
		}
		return false;
	}

	/**
	 * Delete the current data for the ManagedThread
	 */
	public synchronized void clearState() {
		this.registry = null;
		this.parent = null;
		if(this.context != null) {
			this.context.release();
			this.context = null;
		}
		this.attachment = null;
		if(this.heldSemaphores != null) {
			this.heldSemaphores.clear();
			this.heldSemaphores = null;
		}
	}
	
	/**
	 * Retrieves the name of this ManagedThread
	 * <br>
	 * 
	 * @return Name of this ManagedThread
	 */
	public String getThreadName() {
		return getName();
	}
	
	/**
	 * Set the Manager of this ManagedThread
	 * 
	 * @param registry Manager of this ManagedThread
	 */
	public void setRegistry(ThreadRegistry registry) {
		this.registry = registry;
	}

	/**
	 * Retrieves the Manager of this ThreadManaged
	 * <br>
	 * 
	 * @return Manager of this ManagedThread
	 */
	public final ThreadRegistry getRegistry() {
		return this.registry;
	}

	/**
	 * Retrieves the state of this ManagedThread
	 * <br>
	 * 
	 * @return 1 if this ManagedThread is suspended, 0 otherwise
	 */
	public synchronized int getSuspendedState() {
		return this.suspended ? 1 : 0;
	}

	/**
	 * Retrieves the calling ManagedThread of this ManagedThread
	 * <br>
	 * 
	 * @return ManagedThread calling or {@code null} if this ManagedThread has no parent
	 */
	public final ThreadContext getParent() {
		return this.parent;
	}

	/**
	 * Retrieves the context of this ManagedThread
	 * <br>
	 * 
	 * @return The context of this ManagedThread
	 */
	public final ContextStore getContext() {
		if(this.context == null) {
			this.context = new ContextStore();
		}
		return this.context;
	}

	/**
	 * Retrieve the DatabaseConnection associated to this ManagedThread
	 * <br>
	 * 
	 * @param <T> Type of database component
	 * @return the DatabaseConnection of this ManagedThread
	 */
	@SuppressWarnings("unchecked")
	public <T extends DatabaseConnection> T getAttachment() {
		return (T) this.attachment;
	}

	/**
	 * Set the component associated to this ManagedThread
	 * 
	 * @param cAttachment Attachment associate to this ManagedThread
	 */
	public void setAttachment(DatabaseConnection cAttachment) {
		this.attachment = cAttachment;
	}

	/**
	 * Retrieve lock for synchronous operation on this ThreadContext
	 * 
	 * @return Lock for this ManagedThread
	 */
	public final Object getLock() {
		return this.lock;
	}
	
	/**
	 * Set the priority on this thread
	 * 
	 * @param nPriorityLevel Run priority that should be used for running the thread
	 * 			<ul>
	 * 			<li>0 : Low priority</li>
	 * 			<li>1 : Normal priority</li>
	 * 			<li>2 : High priority</li>
	 *          <li>Other: Convert priority to ensure that it is between Thread.MIN_PRIORITY and Thread.MAX_PRIORITY</li>
	 * 			</ul>
	 * 
	 */
	public void setPriorityLevel(int nPriorityLevel) {
		int nPriorityValue;
		switch(nPriorityLevel) {
			case 0:
				nPriorityValue = Thread.MIN_PRIORITY;
				break;
			case 1:
				nPriorityValue = Thread.NORM_PRIORITY;
				break;
			case 2:
				nPriorityValue = Thread.MAX_PRIORITY;
				break;
			default:
				nPriorityValue = Math.max(Math.min(Thread.MAX_PRIORITY, nPriorityLevel),Thread.MIN_PRIORITY);
		}
		setPriority(nPriorityValue);
	}
	
	/**
	 * Retrieves the current priority of this thread
	 * 
	 * @return Execution priority used for running the thread
	 * 			<ul>
	 * 			<li>0 : Low priority</li>
	 * 			<li>1 : Normal priority</li>
	 * 			<li>2 : High priority</li>
	 * 			<li>Other: priority</li>
	 * 			</ul>
	 * 
	 */
	public int getPriorityLevel() {
		switch(getPriority()) {
			case Thread.MIN_PRIORITY:
				return 0;
			case Thread.NORM_PRIORITY:
				return 1;
			case Thread.MAX_PRIORITY:
				return 2;
			default:
				return getPriority();
		}
	}
	
	/**
	 * Add a semaphore associated to this ManagedThread
	 * <br>
	 * 
	 * @param cSemaphore Semaphore to add
	 */
	public void addSemaphore(Semaphore cSemaphore) {
		if(this.heldSemaphores == null) {
			this.heldSemaphores = new LinkedList();
		}
		this.heldSemaphores.add(cSemaphore);
	}

	/**
	 * Check if this ManagedThread is holding a specific semaphore
	 * <br>
	 * 
	 * @param cSemaphore Semaphore to check if it is associated to this ManagedThread
	 * @return {@code true} if the semaphore is associated to this ManagedThread, {@code false} otherwise
	 */
	public boolean holdsSemaphore(Semaphore cSemaphore) {
		return this.heldSemaphores != null && (this.heldSemaphores.contains(cSemaphore));
	}

	/**
	 * Removes a semaphore from this ManagedThread
	 * <br>
	 * 
	 * @param cSemaphore Semaphore to remove
	 */
	public void removeSemaphore(Semaphore cSemaphore) {
		if(this.heldSemaphores != null) {
			this.heldSemaphores.remove(cSemaphore);
		}
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void run() {
		try {
			execute();
		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			if(!(t instanceof ThreadDeath)) {
				WDErreurManager.handleException(t);
			}
		}	finally {
			try {
				// Release the semaphores associates to the current thread
				releaseSemaphores(false);
			}	finally  {
				ThreadManager.unregisterThread(this);
				this.parent = null;
			}
		}
	}
	/**
	 * Implement the body of the thread that represent the operation 
	 * to perform
	 * 
	 * @throws InvocationTargetException 
	 */
	protected abstract void execute() throws InvocationTargetException;

	/**
	 * Starts asynchronous execution of this ManagedThread
	 */
	public synchronized void startThread() {
		start();
	}

	/**
	 * Release semaphores still associated to this ManagedThread
	 * @param bClosing {@code true} if the thread is being stopped, {@code false} otherwise
	 */
	private void releaseSemaphores(boolean bClosing) {
		if(this.heldSemaphores != null) {
			Semaphore cSem;
			while(this.heldSemaphores.size() > 0) {
				cSem = (Semaphore)this.heldSemaphores.removeLast();
				cSem.release(1);
			}
		}
	}
	
	/**
	 * Closing the worker thread
	 * 
	 * @param iExitCode Exit code for the ManagedThread
	 * @return {@code true} if the thread is stopping properly, {@code false} otherwise
	 * @see fr.pcsoft.wdjava.framework.threads.ThreadContext#requestStop(int)
	 */
	public synchronized boolean requestStop(int iExitCode) {
		boolean bResult = false;
		WDContexte cContext = getContext().get(WDContexte.class);
		if(cContext.demanderArretThread(iExitCode, this)) {
			// On libère tous les sémaphores
			releaseSemaphores(true);
			// On désenregistre la thread
			ThreadManager.unregisterThread(this);
			bResult = true;
		}
		return bResult;
	}
	
	/**
	 * Suspend the worker thread
	 */
	@SuppressWarnings("deprecation")
	public synchronized void suspendThread() {
		if(isAlive() && !this.suspended) {
			// On bloque la tache en cours
			this.suspended = true;
			suspend();
		}
	}
	
	/**
	 * Resume the worker thread
	 */
	@SuppressWarnings("deprecation")
	public synchronized void resumeThread() {
		if(this.suspended) {
			this.suspended = false;
			// On débloque la tache en cours
			resume();
		}
	}

}
