package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Class that describes a common behavior for the objects implementing
 * {@link Node2} interface and have a <i>name</i> and an <i>owner</i> element
 * 
 */

public abstract class NamedNode implements Node2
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
	 * Creates an instance of the {@link NamedNode} class and sets the name of
	 * the class
	 * 
	 * @param name
	 *            The name to be given to the created object
	 */
	public NamedNode( String name )
	{
		setName( name );
	}

	public void release()
	{
		name = null;
		owner = null;
	}

	public WsdlContent getContent()
	{
		return ( owner != null ? owner.getContent() : null );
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
	 * Sets the XML element owning the current element
	 * 
	 * @param val
	 *            A {@link CompositeElement} object
	 */
	final void setOwner( CompositeElement val )
	{
		owner = val;
	}

	/**
	 * Returns the XML element owning the current element
	 * 
	 * @return A {@link CompositeElement} object
	 */
	public CompositeElement getOwner()
	{
		return owner;
	}
}
