package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Specialized element used for the operation request
 */

public class BindingNode extends NamedNode implements RequestComponent
{
	/**
	 * Creates an instance of the {@link BindingNode} class
	 * 
	 * @param elementName
	 *            The element name associated to the created object
	 */
	public BindingNode( String elementName )
	{
		super( elementName );
	}

	/**
	 * Creates an instance of the {@link BindingNode} class
	 */
	public BindingNode()
	{
		this( "" );
	}

}
