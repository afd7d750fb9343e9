package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Dedicated class specifying the <b>attribute</b> of an XML element
 */

public class Item implements Node2
{
	/**
	 * A reference to the {@link Header} object owning this attribute
	 */
	private Header	owner	= null;

	/**
	 * The attribute name
	 */
	private String	name	= "";

	/**
	 * The current attribute value
	 */
	private String	text	= "";

	public Item( String val )
	{
		name = ( val != null ? val : "" );
	}

	/**
	 * Clears the current object data structures to free the memory
	 */
	public void release()
	{
		owner = null;
		name = null;
	}

	/**
	 * Returns the attribute name
	 * 
	 * @return A {@link String} object
	 */
	public final String getName()
	{
		return name;
	}

	/**
	 * Sets the object owning this attribute
	 * 
	 * @param val
	 *            A {@link Header} object
	 */
	final void setOwner( Header val )
	{
		owner = val;
	}

	/**
	 * Returns the object owning this attribute
	 * 
	 * @return A {@link Header} object
	 */
	public final Header getOwner()
	{
		return owner;
	}

	/**
	 * Returns the {@link WsdlContent} object linked to the current element
	 * 
	 * @return A {@link WsdlContent} object
	 */
	public WsdlContent getContent()
	{
		return ( owner != null ? owner.getContent() : null );
	}

	/**
	 * Sets the attribute value
	 * 
	 * @param val
	 *            The attribute value
	 */
	final void setText( String val )
	{
		text = val;
	}

	/**
	 * Returns the attribute value
	 * 
	 * @return A {@link String} object
	 */
	public final String getText()
	{
		return text;
	}
}
