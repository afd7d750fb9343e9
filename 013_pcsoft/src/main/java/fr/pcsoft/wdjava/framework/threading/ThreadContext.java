/*
 * Per-thread context contract: resource context, attached object, parent context and stop request.
 * BaseThread implements it.
 */
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.context.ResourceContext;
import fr.pcsoft.wdjava.framework.hf.ContextProvider;

public interface ThreadContext {
	
	
	public abstract ResourceContext getResourceContext();
	
	public abstract <T extends ContextProvider> T getAttachedObject();
	
	public abstract void setAttachedObject(ContextProvider o);
	
	public abstract ThreadContext getParent();

	public abstract boolean requestStop(int arret);
	

}
