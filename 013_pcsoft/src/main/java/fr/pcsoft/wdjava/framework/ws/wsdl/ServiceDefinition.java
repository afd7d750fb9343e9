package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.xml.QName;
import java.util.HashMap;
import java.util.Map;

/**
 * Dedicated class defining a definition context
 * <p>
 * Each {@link ServiceDefinition} instance holds an operation list and the
 * elements, faults, headers and bodies registered under their qualified names.
 */

public class ServiceDefinition implements Node2
{
	/**
	 * The content owning the current definition
	 */
	private WsdlContent	content			= null;

	/**
	 * The namespace of the current definition
	 */
	private String						namespace		= "";

	/**
	 * The list of the operations of the Web Service associated to the current definition
	 */
	private OperationList				operations		= null;

	/**
	 * The list of the global elements
	 */
	private Map<QName, CompositeElement> 	elements		= null;

	/**
	 * The list of the faults
	 */
	private Map<QName, Binding> 	faults			= null;

	/**
	 * The list of the headers
	 */
	private Map<QName, Header> 	headers			= null;

	/**
	 * The list of the bodies
	 */
	private Map<QName, Body> bodies			= null;

	/**
	 * Error messages
	 */
	private final static String			assertMessages[]	= { decrypt( toXorChars( "" ) ), decrypt( toXorChars( "" ) )								};

	/**
	 * Creates an instance of the {@link ServiceDefinition} class
	 */
	public ServiceDefinition()
	{
	}

	/**
	 * Releases all resources of the current object
	 */
	public void release()
	{
	  content = null;
		namespace = null;
		if( operations != null )
		{
			operations.release();
			operations = null;
		}
		if( elements != null )
		{
			for( CompositeElement element : elements.values() )
				element.release();
			elements.clear();
			elements = null;
		}
		if( faults != null )
		{
			for( Binding fault : faults.values() )
				fault.release();
			faults.clear();
			faults = null;
		}
		if( headers != null )
		{
			for( Header header : headers.values() )
				header.release();
			headers.clear();
			headers = null;
		}
		if( bodies != null )
		{
			for( Body body : bodies.values() )
				body.release();
			bodies.clear();
			bodies = null;
		}
	}

	/**
	 * Returns the {@link WsdlContent} object linked to the definition
	 *
	 * @return A {@link WsdlContent} object
	 */
	final public WsdlContent getContent()
	{
		return content;
	}

	/**
	 * Sets the {@link WsdlContent} object linked to the definition
	 *
	 * @param op
	 *            A {@link WsdlContent} object
	 */
	final void setContent( WsdlContent op )
	{
		ErrorLog.check( content == null, assertMessages[0] );
		content = op;
	}

	/**
	 * Sets the namespace of the definition
	 *
	 * @param val
	 *            The namespace of the definition
	 */
	final void setNamespace( String val )
	{
		namespace = ( val != null ? val : "" );
	}

	/**
	 * Returns the namespace of the current definition element instance
	 *
	 * @return A {@link String} object
	 */
	public String getNamespace()
	{
		return namespace;
	}

	/**
	 * Allocates a new operation table used to centralize each operation description
	 *
	 * @return A new {@link OperationList} object
	 */
	final OperationList newOperations()
	{
		OperationList wo = new OperationList();
		wo.setDefinition( this );
		registerOperations( wo );
		return wo;
	}

	/**
	 * Sets and registers the operation table to this definition
	 *
	 * @param wo
	 *            An {@link OperationList} object returned by the
	 *            {@link #newOperations()} method
	 */
	final private void registerOperations( OperationList wo )
	{
		ErrorLog.check( operations == null, assertMessages[1] );
		if( operations == null )
			operations = wo;
	}

	/**
	 * Returns the operation table of the definition
	 *
	 * @return An {@link OperationList} object
	 */
	final public OperationList getOperations()
	{
		return operations;
	}

	/**
	 * Allocates a new instance of the {@link CompositeElement} class
	 *
	 * @param val
	 *            The name of the global element linked to the current
	 *            definition
	 * @return A new {@link CompositeElement} instance
	 */
	final CompositeElement createElement( String val )
	{
		return newElement( new QName( namespace, ( val != null ? val : "" ) ) );
	}

	/**
	 * Allocates a new instance of the {@link CompositeElement} class and adds the object
	 * created to the list of the elements of the current definition
	 *
	 * @param qn
	 *            The element identification using namespace and element name
	 * @return A new {@link CompositeElement} instance
	 */
	final CompositeElement newElement( QName qn )
	{
		CompositeElement element = new CompositeElement( qn );
		element.setDefinition( this );
		putElement( element );
		return element;
	}

	/**
	 * Adds a new global element to the current definition
	 *
	 * @param element
	 *            A {@link CompositeElement} object
	 */
	final private void putElement( CompositeElement element )
	{
		if( elements == null )
			elements = new HashMap<QName, CompositeElement>();
		elements.put( element.getQName(), element );
	}

	/**
	 * Searches a global element according to its qualified name
	 *
	 * @param qn
	 *            The qualified name of the element
	 * @return The {@link CompositeElement} object searched or <code>null</code> if this
	 *         one is not found
	 */
	final CompositeElement findElement( QName qn )
	{
		return ( elements != null ? elements.get( qn ) : null );
	}

	/**
	 * Allocates a new instance of the {@link Binding} class linked to the current definition
	 *
	 * @param val
	 *            The name of the fault
	 * @return A new {@link Binding} instance
	 */
	final Binding createFault( String val )
	{
		return newFault( new QName( namespace, val ) );
	}

	/**
	 * Allocates a new instance of the {@link Binding} class linked to the current definition
	 *
	 * @param qn
	 *            The qualified name of the created fault
	 * @return A new {@link Binding} instance
	 */
	final Binding newFault( QName qn )
	{
		Binding fault = new Binding( qn );
		fault.setDefinition( this );
		putFault( fault );
		return fault;
	}

	/**
	 * Adds a fault to the current definition
	 *
	 * @param fault
	 *            A {@link Binding} object
	 */
	final private void putFault( Binding fault )
	{
		if( faults == null )
			faults = new HashMap<QName, Binding>();
		faults.put( fault.getQName(), fault );
	}

	/**
	 * Searches a fault according to its qualified name
	 *
	 * @param qn
	 *            The qualified name of the searched fault
	 * @return A {@link Binding} object or <code>null</code> if this
	 *         one is not found
	 */
	final Binding findFault( QName qn )
	{
		return ( faults != null ? faults.get( qn ) : null );
	}

	/**
	 * Allocates a new definition of header linked to the current definition
	 *
	 * @param val
	 *            The name of the created header
	 * @return A new {@link Header} instance
	 */
	final Header createHeader( String val )
	{
		return newHeader( new QName( namespace, val ) );
	}

	/**
	 * Allocates a new definition of header linked to the current definition
	 *
	 * @param qn
	 *            The qualified name of the created header
	 * @return A new {@link Header} instance
	 */
	final Header newHeader( QName qn )
	{
		Header header = new Header( qn );
		header.setDefinition( this );
		putHeader( header );
		return header;
	}

	/**
	 * Adds a header definition to the list of the headers
	 * managed by the current definition
	 *
	 * @param header
	 *            A {@link Header} object
	 */
	final private void putHeader( Header header )
	{
		if( headers == null )
			headers = new HashMap<QName, Header>();
		headers.put( header.getQName(), header );
	}

	/**
	 * Searches a header definition according to its qualified name
	 *
	 * @param qn
	 *            The qualified name of the searched header
	 * @return A {@link Header} object or <code>null</code> if this
	 *         one is not found
	 */
	final Header findHeader( QName qn )
	{
		return ( headers != null ? headers.get( qn ) : null );
	}

	/**
	 * Allocates a new body definition linked to the current definition
	 *
	 * @param val
	 *            The name of the body definition
	 * @return A new {@link Body} instance
	 */
	final Body createBody( String val )
	{
		Body b = new Body( new QName( namespace, val ) );
		b.setDefinition( this );
		putBody( b );
		return b;
	}

	/**
	 * Searches a body definition according to its qualified name
	 *
	 * @param qn
	 *            The qualified name of the body definition
	 * @return A {@link Body} object or <code>null</code> if this
	 *         one is not found
	 */
	final Body findBody( QName qn )
	{
		return ( bodies != null ? bodies.get( qn ) : null );
	}

	/**
	 * Adds a body definition to the list of the bodies
	 * managed by the current definition
	 *
	 * @param b
	 *            A {@link Body} object
	 */
	final private void putBody( Body b )
	{
		if( bodies == null )
			bodies = new HashMap<QName, Body>();
		bodies.put( b.getQName(), b );
	}

	private static char[] toXorChars( String cs )
	{
		final char[] chars = cs.toCharArray();
		if( chars.length < 2 )
		{
			chars[0] ^= 58;
		}
		return chars;
	}

	private static String decrypt( final char[] chars )
	{
		for( int i = 0, length = chars.length; length > i; i++ )
		{
			int key = 58;
			switch( i % 5 )
			{
				case 0:
					key = 66;
					break;
				case 1:
					key = 25;
					break;
				case 2:
					key = 26;
					break;
				case 3:
					key = 87;
					break;
			}
			chars[i] = (char)( chars[i] ^ key );
		}
		return new String( chars ).intern();
	}
}
