package fr.pcsoft.wdjava.framework.threads;

/**
 * Interface of operations with ManagedThread
 *
 * @see fr.pcsoft.wdjava.framework.threads.ManagedThread
 */
public interface ThreadRegistry
{
	/**
	 * Register a new thread
	 * @param cThread Thread to register
	 */
	void enregistrerThread(ThreadContext cThread);
	/**
	 * Remove a registered thread
	 * @param cThread Thread to remove
	 */	
	void supprimerThread(ThreadContext cThread);
	/**
	 * Stop the registered threads
	 */
	void stopperThread();
}
