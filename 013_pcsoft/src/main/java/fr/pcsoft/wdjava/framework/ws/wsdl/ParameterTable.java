package fr.pcsoft.wdjava.framework.ws.wsdl;

import fr.pcsoft.wdjava.framework.ws.cache.TypeInfo;

/**
 * Dedicated class specifying a set of <b>parameters</b>
 * <p>
 * A parameter defines a couple <code>name</code> and <code>value</code>
 **/

public class ParameterTable
{
	/**
	 * The list of parameter names
	 */
	String[]	names;

	/**
	 * The list of parameter values
	 */
	TypeInfo[]	values;

	/**
	 * Creates an instance of the {@link ParameterTable} class
	 * 
	 * @param number
	 *            The parameter number
	 */
	public ParameterTable( int number )
	{
		if( number > 0 )
		{
			names = new String[number];
			values = new TypeInfo[number];
		}
	}

	/**
	 * Returns the number of the parameters
	 * 
	 * @return An integer value
	 */
	public int size()
	{
		return ( names != null ? names.length : 0 );
	}

	/**
	 * Returns the name of the N<sup>th</sup> parameter
	 * 
	 * @param index
	 *            The parameter rank
	 * @return A {@link String} object
	 */
	public final String getName( int index )
	{
		return ( names != null ? names[index] : null );
	}

	/**
	 * Returns the value of the N<sup>th</sup> parameter
	 * 
	 * @param index
	 *            The parameter rank
	 * @return A {@link TypeInfo} object
	 */
	public final TypeInfo getValue( int index )
	{
		return ( values != null ? values[index] : null );
	}

}
