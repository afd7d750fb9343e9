package fr.pcsoft.wdjava.framework.threads;

import fr.pcsoft.wdjava.framework.context.ContextStore;
import fr.pcsoft.wdjava.framework.query.DatabaseConnection;

/**
 * ThreadContext represents the information to manage a thread
 * 
 * @see fr.pcsoft.wdjava.framework.threads.ManagedThread
 */
public interface ThreadContext
{
	/**
	 * Stop a ThreadContext
	 * @param code Exit code for the ThreadContext
	 * @return {@code true} if the ThreadContext can be stopped, {@code false} otherwise
	 */
	public boolean requestStop(int code);
	/**
	 * Retrieves the context of this ThreadContext
	 * @return Context of this ThreadContext
	 */
	public ContextStore getContext();
	/**
	 * Retrieve the DatabaseConnection associated to this ThreadContext
	 * @return component of this ThreadContext
	 */
	@SuppressWarnings("unchecked")
	public <T extends DatabaseConnection> T getAttachment();
	/**
	 * Set a component associates to this ThreadContext
	 * @param cAttachment component to associate to this ThreadContext
	 */
	public void setAttachment(DatabaseConnection cAttachment);
	/**
	 * Retrieves the calling ThreadContext
	 * @return The calling ThreadContext or {@code null} if no ThreadContext is calling
	 */
	public ThreadContext getParent();
}
