/*
 * Contract for objects that expose a namespace string through getNamespace.
 */
package fr.pcsoft.wdjava.framework.ws.description;

public interface NamespacedItem {
	public String getNamespace();
}
