package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.ws.cache.ElementDecl;
import fr.pcsoft.wdjava.framework.ws.cache.NamedComponent;
import fr.pcsoft.wdjava.framework.ws.cache.NilType;
import fr.pcsoft.wdjava.framework.ws.cache.SimpleType;
import fr.pcsoft.wdjava.framework.xml.QName;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Dedicated class describing a Web Service operation
 * <p>
 * The names of the request and response elements depend on the operation
 * style (see {@link #getRequestName()} and {@link #getResponseName()} methods)
 */

public class Operation implements Node2
{
	/**
	 * The suffix is dynamically added to the operation name according to the
	 * operation style to generate the request element
	 */
	private final static String		suffixOne		= decrypt( toXorChars( "" ) );
	private final static String		suffixTwo		= decrypt( toXorChars( "" ) );
	/**
	 * The suffix is dynamically added to the operation name according to the
	 * operation style to generate the response element
	 */
	private final static String		suffixThree		= decrypt( toXorChars( "" ) );

	/**
	 * A reference to the binding structure to which the current operation
	 * belongs
	 */
	private Binding				binding			= null;

	/**
	 * The name of the operation
	 */
	private String						name			= "";

	/**
	 * The operation style
	 */
	private SoapStyle					style			= SoapStyle.NONE;

	/**
	 * The element describing the content of the operation request
	 */
	private BindingNode					request			= null;

	/**
	 * The element describing the content of the operation response
	 */
	private MessageNode					response		= null;

	/**
	 * The list of headers associated to the operation
	 */
	private LinkedList<SimpleNode>		headers			= null;

	/**
	 * The SOAP action related to the operation
	 */
	private String						soapAction		= null;

	/**
	 * The one-way flag of the operation
	 */
	private boolean						oneWay			= false;

	/**
	 * The set of the basic parameters of this operation
	 */
	private ParameterTable				parameters		= null;

	/**
	 * The result value returned by an operation having a return value
	 */
	private Object						cachedResult	= null;

	/**
	 * Error message
	 */
	private final static String			assertMessage	= decrypt( toXorChars( "" ) );

	/**
	 * Pre-formatted parameter set returned by the {@link #getParameters()}
	 * method when the operation does not receive any parameters
	 */
	private final static ParameterTable	emptyParameters	= new ParameterTable( 0 );

	/**
	 * Creates an instance of the {@link Operation} class
	 * 
	 * @param name
	 *            The operation name
	 */
	public Operation( String name )
	{
		this.name = ( name != null ? name : "" );
		
	}

	public void release()
	{
		binding = null;
		name = null;
		if( request != null )
		{
			request.release();
			request = null;
		}
		if( response != null )
		{
			response.release();
			response = null;
		}
		if( headers != null )
		{
			for( SimpleNode h : headers )
				h.release();
			headers.clear();
			headers = null;
		}
	}

	/**
	 * Returns the operation name
	 * 
	 * @return A {@link String} object
	 */
	public final String getName()
	{
		return name;
	}

	/**
	 * Sets the binding structure to which the operation belongs
	 * 
	 * @param op
	 *            A {@link Binding} object
	 */
	final void setBinding( Binding op )
	{
		binding = op;
	}

	/**
	 * Returns the binding structure to which the operation belongs
	 * 
	 * @return A {@link Binding} object
	 */
	public final Binding getBinding()
	{
		return binding;
	}

	/**
	 * Returns the {@link WsdlContent} object linked to the operation
	 * 
	 * @return A {@link WsdlContent} object
	 */
	public WsdlContent getContent()
	{
		return ( binding != null ? binding.getContent() : null );
	}

	/**
	 * Sets the operation style
	 * 
	 * @param style
	 *            A {@link SoapStyle} constant
	 */
	final void setStyle( SoapStyle style )
	{
		this.style = style;
	}

	/**
	 * Returns the operation style
	 * 
	 * @return A {@link SoapStyle} constant
	 */
	public final SoapStyle getStyle()
	{
		return style;
	}

	/**
	 * Sets the operation request element
	 * 
	 * @param op
	 *            A {@link BindingNode} object
	 */
	final void setRequest( BindingNode op )
	{
		request = op;
	}

	/**
	 * Returns the operation request element
	 * 
	 * @return A {@link BindingNode} object
	 */
	public final BindingNode getRequest()
	{
		return request;
	}

	/**
	 * Sets the SOAP action related to the operation
	 * 
	 * @param val
	 *            The SOAP action to be taken into account
	 */
	final void setSoapAction( String val )
	{
		soapAction = val;
	}

	/**
	 * Returns the request name
	 * 
	 * @return The request name taking into account the operation style
	 */
	final String getRequestName()
	{
		switch( style )
		{
			case REQUEST_RESPONSE:
				return name + suffixOne;
			case SOLICIT_RESPONSE:
				return name + suffixTwo;
			default:
		}
		return name;
	}

	/**
	 * Sets the operation response element
	 * 
	 * @param op
	 *            A {@link MessageNode} object
	 */
	final void setResponse( MessageNode op )
	{
		response = op;
	}

	/**
	 * Returns the operation response element
	 * 
	 * @return A {@link MessageNode} object
	 */
	public final MessageNode getResponse()
	{
		return response;
	}

	/**
	 * Returns the response name
	 * 
	 * @return The response name taking into account the operation style
	 */
	final String getResponseName()
	{
		switch( style )
		{
			case REQUEST_RESPONSE:
			case SOLICIT_RESPONSE:
				return name + suffixThree;
			default:
		}
		return name;
	}

	/**
	 * Sets the list of the headers related to the operation
	 * 
	 * @param headers
	 *            A {@link Collection} of {@link SimpleNode} objects
	 */
	final void setHeaders( Collection<SimpleNode> headers )
	{
		this.headers = new LinkedList<SimpleNode>( headers );
	}

	/**
	 * Sets the one-way flag of the operation
	 * 
	 * @param oneWay
	 *            The new flag value
	 */
	final void setOneWay( boolean oneWay )
	{
		this.oneWay = oneWay;
	}

	/**
	 * Returns the one-way flag of the operation
	 * 
	 * @return The flag value
	 */
	public final boolean isOneWay()
	{
		return oneWay;
	}

	/**
	 * Returns the value of the response if this one exists
	 * <p>
	 * The value is resolved from the first XML element composing the response
	 * 
	 * @return The result value, or {@link NilType#SINGLETON} when there is no
	 *         response structure
	 */
	public final Object getResultValue()
	{
		if( cachedResult != null )
			return cachedResult;

		MessageNode op = getResponse();
		if( op != null )
		{
			CompositeElement me = op.getOwner();
			if( me != null )
			{
				QName qelre = me.getElement( 0 ).getQname();
				if( SimpleType.isStringType( qelre ) )
					cachedResult = SimpleType.fromName( qelre.getLocalName() );
				else
				{
					cachedResult = getContent().lookup( (Object)qelre );
					ErrorLog.check( cachedResult != null, assertMessage ); 
				}
			}
			else
				cachedResult = NilType.SINGLETON;
		}
		else
			cachedResult = NilType.SINGLETON;
		return cachedResult;
	}

	/**
	 * Returns the definition of the operation parameters
	 * <p>
	 * Each operation parameter is characterized by a name and a value
	 * 
	 * @return A {@link ParameterTable} object
	 */
	public final ParameterTable getParameters()
	{
		if( parameters != null )
			return parameters;

		BindingNode op = getRequest();
		if( op != null )
		{
			CompositeElement me = op.getOwner();
			if( me != null && me.getElementCount() > 0 )
			{
				parameters = new ParameterTable( me.getElementCount() );

				int pos = 0;
				QName qvalue;
				NamedComponent typeref;
				for( Iterator<Element2> it = me.elements(); it.hasNext(); )
				{
					Element2 item = it.next();
					qvalue = item.getQname();
					if( SimpleType.isStringType( qvalue ) )
					{
						parameters.names[pos] = item.getName();
						parameters.values[pos++] = SimpleType.fromName( qvalue.getLocalName() );
					}
					else
					{
						typeref = getContent().lookup( (Object)qvalue );
						ErrorLog.check( typeref != null, assertMessage ); 
						if( typeref != null )
						{
							parameters.names[pos] = ( !( typeref instanceof ElementDecl ) ? item.getName() : typeref.getName() );
							parameters.values[pos++] = typeref.getType();
						}
					}
				}
				return parameters;
			}
		}
		parameters = emptyParameters;
		return parameters;
	}

	private static char[] toXorChars( String cs )
	{
		final char[] chars = cs.toCharArray();
		if( chars.length < 2 )
		{
			chars[0] ^= 45;
		}
		return chars;
	}

	private static String decrypt( final char[] chars )
	{
		for( int i = 0, length = chars.length; length > i; i++ )
		{
			int key = 45;
			switch( i % 5 )
			{
				case 0:
					key = 63;
					break;
				case 1:
					key = 111;
					break;
				case 2:
					key = 23;
					break;
				case 3:
					key = 50;
					break;
			}
			chars[i] = (char)( chars[i] ^ key );
		}
		return new String( chars ).intern();
	}
}
