/*
 * Implemented by schema objects that drop their references when release() is called.
 */
package fr.pcsoft.wdjava.framework.ws.schema;

public interface Releasable 
{
	public void release();
}
