/*
 * Lets model nodes be cleared and report their owning document.
 */
package fr.pcsoft.wdjava.ws.model;

public interface Element2 {

	public void reset();

	public WsdlDocument getRoot();

}
