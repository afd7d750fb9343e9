/*
 * Runs framework code on its own thread and carries that thread's state: the parent thread found
 * at construction, a lazily built resource context, an attached context object, a lock and the
 * list of semaphores it holds. Subclasses supply execute(); run() calls it, passes any wrapped
 * exception other than ThreadDeath to WDErreurManager, then releases every held semaphore and
 * unregisters from ThreadManager. Two threads are equal, and hash alike, when their names match.
 */
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.context.ResourceContext;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.ContextProvider;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

public abstract class BaseThread extends Thread implements ThreadContext {

	private ThreadRegistry registry = null;
	private BaseThread parentThread = null;
	private boolean paused = false;
	private final Object lock = new Object();
	private ContextProvider attachedObject = null;
	private ResourceContext resourceContext;
	/**
	 * Raw list of ThreadSemaphore, built on first addSemaphore; duplicates are kept, and
	 * contains/remove match by equals.
	 */
	private LinkedList semaphores = null;

	public BaseThread(String name) {
		super();
		// Garder le nom
		setName(name);
		// The parent is set only when the constructing thread is itself a BaseThread; otherwise it
		// stays null.
		Thread t = Thread.currentThread();
		if (t instanceof BaseThread) {
			parentThread = (BaseThread) t;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	/**
	 * Drops all references and releases the resource context; held semaphores are cleared from the
	 * list without being released.
	 */
	public synchronized void cleanup() {
		registry = null;
		parentThread = null;
		if (resourceContext != null) {
			resourceContext.release();
			resourceContext = null;
		}
		attachedObject = null;
		if (semaphores != null) {
			semaphores.clear();
			semaphores = null;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof BaseThread) {
			return ((BaseThread) o).getName().equals(getName());
		}
		return false;
	}

	public String getThreadName() {
		return getName();
	}

	public void setRegistry(ThreadRegistry registry) {
		this.registry = registry;
	}

	public final ThreadRegistry getRegistry() {
		return registry;
	}

	public synchronized int getPauseState() {
		return (paused) ? 1 : 0;
	}

	public final ThreadContext getParent() {
		return parentThread;
	}

	public final ResourceContext getResourceContext() {
		// Built on first call and kept until cleanup releases it.
		if (resourceContext == null) {
			resourceContext = new ResourceContext();
		}
		return resourceContext;
	}

	public <T extends ContextProvider> T getAttachedObject() {
		return (T) attachedObject;
	}

	public void setAttachedObject(ContextProvider o) {
		attachedObject = o;
	}

	public final Object getLock() {
		return lock;
	}

	/**
	 * Levels 0, 1 and 2 map to MIN, NORM and MAX priority; any other value is clamped to 1..10,
	 * e.g. 7 stays 7, 20 becomes 10 and -3 becomes 1.
	 */
	public void setPriorityLevel(int bit) {
		int priority = 1;
		switch (bit) {
			case 0:
				priority = Thread.MIN_PRIORITY;
				break;
			case 1:
				priority = Thread.NORM_PRIORITY;
				break;
			case 2:
				priority = Thread.MAX_PRIORITY;
				break;
			default:
				priority = Math.max(Math.min(Thread.MAX_PRIORITY, bit), Thread.MIN_PRIORITY);
				break;
		}
		setPriority(priority);
	}

	/**
	 * Inverse of setPriorityLevel: 5 gives 1, 10 gives 2, 1 gives 0, and others come back raw, so
	 * setPriorityLevel(5) reads back as 1.
	 */
	public int getPriorityLevel() {
		int level = getPriority();
		switch (level) {
			case Thread.NORM_PRIORITY:
				return 1;
			case Thread.MAX_PRIORITY:
				return 2;
			case Thread.MIN_PRIORITY:
				return 0;
			default:
				return level;
		}
	}

	public void addSemaphore(ThreadSemaphore s) {
		if (semaphores == null) {
			semaphores = new LinkedList();
		}
		semaphores.add(s);
	}

	public boolean holdsSemaphore(ThreadSemaphore s) {
		return semaphores != null && semaphores.contains(s);
	}

	public void removeSemaphore(ThreadSemaphore s) {
		if (semaphores != null) {
			semaphores.remove(s);
		}
	}

	public void run() {
		try {
			// Executer le code
			execute();
		} catch (InvocationTargetException e) {
			Throwable ex = e.getTargetException();
			if (!(ex instanceof ThreadDeath)) {
				WDErreurManager.handleThrowable(ex);
			}
		} finally {
			// The nested finally unregisters the thread and clears its parent even when releasing
			// a semaphore throws.
			try {
				// Tout liberer
				releaseAllSemaphores(false);
			} finally {
				// Signaler que ce thread s'est arrete
				ThreadManager.unregisterThread(this);
				parentThread = null;
			}
		}
	}

	protected abstract void execute() throws InvocationTargetException;

	public synchronized void startThread() {
		start();
	}

	/**
	 * Pops semaphores from the end of the list and releases one unit of each; the flag is not
	 * read.
	 */
	private void releaseAllSemaphores(boolean bStoppingThread) {
		if (semaphores != null) {
			while (semaphores.size() > 0) {
				((ThreadSemaphore) semaphores.removeLast()).release(1);
			}
		}
	}

	/**
	 * Asks the WDContexte stored in the resource context whether to stop; only if it agrees are
	 * the semaphores released and the thread unregistered at once.
	 */
	public synchronized boolean requestStop(int flags) {
		boolean bStop = ((WDContexte) getResourceContext().get(WDContexte.class))
				.demanderArretThread(flags, this);
				// Liberer tout les semaphores que possede ce thread
				if (bStop) {
					releaseAllSemaphores(true);
					//Informer le manager que le thread s'est arrete
					ThreadManager.unregisterThread(this);
				}
				return bStop;
	}

	public synchronized void pause() {
		// The paused flag ensures unpause resumes only a thread that pause suspended.
		if (isAlive() && !paused) {
			paused = true;
			suspend();
		}
	}

	public synchronized void unpause() {
		if (paused) {
			paused = false;
			resume();
		}
	}
}
