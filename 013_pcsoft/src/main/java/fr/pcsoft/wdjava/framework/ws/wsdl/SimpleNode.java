package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Dedicated class describing a simple named element
 */

public class SimpleNode extends NamedNode
{
	/**
	 * Creates an instance of the {@link SimpleNode} class
	 * 
	 * @param elementName
	 *            The element name associated to the created object
	 */
	public SimpleNode( String elementName )
	{
		super( elementName );
	}

	/**
	 * Creates an instance of the {@link SimpleNode} class
	 */
	public SimpleNode()
	{
		this( "" );
	}

}
