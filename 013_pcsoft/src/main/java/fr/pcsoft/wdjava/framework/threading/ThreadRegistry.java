/*
 * Registers, removes and stops threads; BaseThread holds one through setRegistry.
 */
package fr.pcsoft.wdjava.framework.threading;

public interface ThreadRegistry {

	public abstract void enregistrerThread(ThreadContext thread);

	public abstract void supprimerThread(ThreadContext thread);

	public abstract void stopperThread();

}
