/*
 * Declares an item of a body that reports its namespace string.
 */
package fr.pcsoft.wdjava.framework.ws.description;

public interface BodyItem {
	public String getNamespace();
}
