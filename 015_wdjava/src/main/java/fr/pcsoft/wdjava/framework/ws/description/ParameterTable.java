/*
 * Two parallel fixed-size arrays of parameter names and types, which code in the same package
 * writes directly.
 */
package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.ws.schema.TypeRef;

public class ParameterTable 
{
	String[] names = null;
	TypeRef[] types = null;

	public ParameterTable(int size)
	{
		// A size of zero or less leaves both arrays null, so size() returns 0 and both getters
		// return null for any offset.
		if (size > 0)
		{
			names = new String[size];
			types = new TypeRef[size];
		}
	}
	
	public int size()
	{
		return (names!=null)?names.length:0;
	}

	public final String getName(int offset)
	{
		return (names!=null)?names[offset]:null;
	}

	public final TypeRef getType(int offset)
	{
		return (types!=null)?types[offset]:null;
	}
}
