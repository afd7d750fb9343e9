package fr.pcsoft.wdjava.framework.ws.wsdl;

/**
 * Dedicated class describing a simple leaf element
 * <p>
 * An element of this type is characterized by a <b>name</b> and an
 * <b>owner</b>
 */

public class TextLeaf extends LeafNode
{
	/**
	 * Creates an instance of the {@link TextLeaf} class
	 * 
	 * @param elementName
	 *            The element name associated to the created object
	 */
	public TextLeaf( String elementName )
	{
		super( elementName );
	}

	/**
	 * Creates an instance of the {@link TextLeaf} class
	 */
	public TextLeaf()
	{
		this( "" );
	}
}
