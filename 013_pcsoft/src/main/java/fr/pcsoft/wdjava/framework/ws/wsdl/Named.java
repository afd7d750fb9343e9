package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Common interface applied to each element having a <i>name</i>
 */

public interface Named
{
	/**
	 * Returns the element name
	 * 
	 * @return A {@link String} object
	 */
	public String getName();
}
