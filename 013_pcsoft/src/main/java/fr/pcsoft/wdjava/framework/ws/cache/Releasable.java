/*
 * Contract for freeing a component's references and owned children.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

public interface Releasable
{
	public abstract void release();
}
