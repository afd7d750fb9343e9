/*
 * Lets a model node expose its name for matching.
 */
package fr.pcsoft.wdjava.ws.model;

public interface Named2 {
	public String getName();
}
