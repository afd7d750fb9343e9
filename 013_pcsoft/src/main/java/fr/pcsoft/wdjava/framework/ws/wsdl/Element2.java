package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.xml.QName;

/**
 * Dedicated class that describes an XML leaf element
 */

public class Element2 implements Node2
{
	/**
	 * The composite XML element owning this XML leaf element
	 */
	private CompositeElement	owner	= null;

	/**
	 * The XML leaf name
	 */
	private String	name	= "";

	/**
	 * The qualified name of the XML leaf if it is defined
	 */
	private QName	qname	= null;

	/**
	 * Error message
	 */
	private final static String	assertMessage	= decrypt( toXorChars( "" ) );


	/**
	 * Creates an instance of the {@link Element2} class
	 * 
	 * @param elementName
	 *            The element name associated to the created object
	 */
	public Element2( String elementName )
	{
		this.name = ( elementName != null ? elementName : "" );
	}

	public void release()
	{
		owner = null;
		name = null;
	}

	/**
	 * Returns the current XML leaf name
	 * 
	 * @return A {@link String} object
	 */
	public final String getName()
	{
		return name;
	}

	/**
	 * Sets the qualified name of the XML leaf; only the first value is kept
	 * 
	 * @param qname
	 *            A {@link QName} object
	 */
	final void setQname( QName qname )
	{
		ErrorLog.check( this.qname == null, assertMessage );
		if( this.qname == null )
			this.qname = qname;
	}

	/**
	 * Returns the qualified name of the XML leaf if it is defined
	 * 
	 * @return A {@link QName} object
	 */
	public final QName getQname()
	{
		return qname;
	}

	/**
	 * Sets the owner (the composite XML element) of this object
	 * 
	 * @param owner
	 *            A {@link CompositeElement} instance
	 */
	final void setOwner( CompositeElement owner )
	{
		this.owner = owner;
	}

	/**
	 * Returns the owner (the composite XML element) of this object
	 * 
	 * @return A {@link CompositeElement} instance
	 */
	public final CompositeElement getOwner()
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
		return owner.getContent();
	}

	private static char[] toXorChars( String cs )
	{
		final char[] chars = cs.toCharArray();
		if( chars.length < 2 )
		{
			chars[0] ^= 54;
		}
		return chars;
	}

	private static String decrypt( final char[] chars )
	{
		for( int i = 0, length = chars.length; length > i; i++ )
		{
			int key = 54;
			switch( i % 5 )
			{
				case 0:
					key = 47;
					break;
				case 1:
					key = 42;
					break;
				case 2:
					key = 115;
					break;
				case 3:
					key = 110;
					break;
			}
			chars[i] = (char)( chars[i] ^ key );
		}
		return new String( chars ).intern();
	}
}
