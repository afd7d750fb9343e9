package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Class implementing {@link Node2} interface and describing a leaf element
 */

public abstract class LeafNode implements Node2
{
	/**
	 * The XML element name
	 */
	private String	name	= null;

	/**
	 * The element owning this element
	 */
	private CompositeElement		owner	= null;

	/**
	 * Creates an instance of the {@link LeafNode} class and sets the name of
	 * the class
	 * 
	 * @param name
	 *            The name to be given to the created object
	 */
	public LeafNode( String name )
	{
		setName( name );
	}

	public void release()
	{
		name = null;
	}

	public WsdlContent getContent()
	{
		return null;
	}

	final void setName( String val )
	{
		name = ( val != null ? val : "" );
	}

	/**
	 * Returns the XML element name
	 * 
	 * @return A {@link String} object
	 */
	public final String getName()
	{
		return name;
	}

	/**
	 * Sets the class owning the current element
	 * 
	 * @param val
	 *            A {@link CompositeElement} object
	 */
	final void setOwner( CompositeElement val )
	{
		owner = val;
	}

	/**
	 * Returns the class owning the current element
	 * 
	 * @return A {@link CompositeElement} object
	 */
	public CompositeElement getOwner()
	{
		return owner;
	}
}
