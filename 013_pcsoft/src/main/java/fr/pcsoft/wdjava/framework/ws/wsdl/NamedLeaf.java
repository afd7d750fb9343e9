package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Specialized leaf element used as a response of the operation
 */

public class NamedLeaf extends LeafNode implements Named
{
	/**
	 * Creates an instance of the {@link NamedLeaf} class
	 * 
	 * @param elementName
	 *            The element name associated to the created object
	 */
	public NamedLeaf( String elementName )
	{
		super( elementName );
	}

	/**
	 * Creates an instance of the {@link NamedLeaf} object
	 */
	public NamedLeaf()
	{
		this( "" );
	}
}
