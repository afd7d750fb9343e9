package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Common interface applied to each component describing a web service
 * <p>
 * Each implementation of this interface <b>must</b> clear all data structures
 * to free the memory
 */

public interface Node2
{
	/**
	 * Clears all data structures of the current object to free the memory
	 */
	public void release();

	/**
	 * Returns the {@link WsdlContent} object linked to the current object
	 * 
	 * @return The {@link WsdlContent} object linked to the current object
	 */
	public WsdlContent getContent();
}
