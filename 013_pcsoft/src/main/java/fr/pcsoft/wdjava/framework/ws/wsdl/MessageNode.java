package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Specialized element used for the operation response
 */

public class MessageNode extends NamedNode implements Named
{
	/**
	 * Creates an instance of the {@link MessageNode} class
	 * 
	 * @param elementName
	 *            The element name associated to the created object
	 */
	public MessageNode( String elementName )
	{
		super( elementName );
	}

	/**
	 * Creates an instance of the {@link MessageNode} class
	 */
	public MessageNode()
	{
		this( "" );
	}

}
