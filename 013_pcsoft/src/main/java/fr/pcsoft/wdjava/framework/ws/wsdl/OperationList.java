package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.ws.cache.NamedComponent;
import fr.pcsoft.wdjava.framework.ws.cache.Namespace;
import fr.pcsoft.wdjava.framework.ws.cache.TypeInfo;
import fr.pcsoft.wdjava.framework.xml.QName;
import java.util.LinkedList;

/**
 * Dedicated class specifying the <b>operation</b> list of a Web Service
 * <p>
 * An operation list is composed of a set of operations (see {@link Namespace}
 * class). This list is owned by a {@link ServiceDefinition} instance
 */

public class OperationList extends ComponentBase
{
	/** List of operations */
	private LinkedList<Namespace> operations;

	public OperationList()
	{
		super( new QName("") );
		operations = null;
	}

	/**
	 * Clears all objects created from this class list
	 */
	@Override
	public void release()
	{
		super.release();
		if( operations != null )
		{
			for( Namespace o : operations )
				o.clear();
			operations.clear();
			operations = null;
		}
	}

	/**
	 * Adds a new operation to the list and associates this new object to the
	 * <i>name</i> value
	 * 
	 * @param name
	 *            The operation name
	 * @return The {@link Namespace} instance added to this list
	 */
	public Namespace addOperation( String name )
	{
		Namespace op = new Namespace( name );
		op.setOwner( this );
		if( operations == null )
			operations = new LinkedList<Namespace>();
		operations.add( op );
		return op;
	}

	/**
	 * Searches the response stored in this list under the name <i>key</i>
	 * 
	 * @param key
	 *            Can be a {@link String} value or a {@link QName} object
	 * @return The <b>response</b> searched if it is found, <code>null</code>
	 *         otherwise
	 */
	public final TypeInfo findResponse( Object key )
	{
		TypeInfo result;
		for( Namespace op : operations )
		{
			result = op.findType( ( key instanceof QName ) ? (QName)key : new QName( op.getTargetNamespace(), key.toString() ) );
			if( result != null )
				return result;
		}
		return null;
	}

	/**
	 * Searches the request stored in this list under the name <i>key</i>
	 * 
	 * @param key
	 *            Can be a <b>String</b> value or a <b>QName</b> object
	 * @return The <b>request</b> searched if it is found, <code>null</code>
	 *         otherwise
	 */
	public final NamedComponent findRequest( Object key )
	{
		NamedComponent result;
		for( Namespace op : operations )
		{
			result = op.findComponent( ( key instanceof QName ) ? (QName)key : new QName( op.getTargetNamespace(), key.toString() ) );
			if( result != null )
				return result;
		}
		return null;
	}
}
