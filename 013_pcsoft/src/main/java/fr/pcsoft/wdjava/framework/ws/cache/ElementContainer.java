/*
 * Target that collects element declarations in the order they are added.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

public interface ElementContainer
{
	public abstract void addElement(ElementDecl e);
}
