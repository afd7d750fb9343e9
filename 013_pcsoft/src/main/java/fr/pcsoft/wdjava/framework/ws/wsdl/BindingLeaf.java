package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Specialized leaf element used for the operation request
 */

public class BindingLeaf extends LeafNode implements RequestComponent
{
	/**
	 * Creates an instance of the {@link BindingLeaf} class
	 * 
	 * @param elementName
	 *            The element name associated to the created object
	 */
	public BindingLeaf( String elementName )
	{
		super( elementName );
	}

	/**
	 * Creates an instance of the {@link BindingLeaf} class
	 */
	public BindingLeaf()
	{
		this( "" );
	}
}
