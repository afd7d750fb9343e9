/*
 * SOAP scalar holding text, taken from program values by setValue and from received content by
 * setObject, and sent to the serializer as a String.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class StringValue extends ScalarValue
{
	private String	value	= "";

	@Override
	public void release()
	{
		// After release, getObject and toString return null.
		value = null;
	}

	public Class getValueClass()
	{
		return PropertyInfo.STRING_CLASS;
	}

	public void setValue(WDObjet _object)
	{
		value = _object.getString();
	}

	public WDObjet getValue()
	{
		return new WDChaine(value); 
	}

	public Object getObject()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return value;
	}

	public void setObject(Object object)
	{
		if(object instanceof SoapObject)
		{
			// A SoapObject with no properties becomes an empty string; one with properties keeps
			// its toString text.
			if(((SoapObject)object).getPropertyCount()==0)
			{
				value = "";
			}
			else
			{
				value = (null != object)?object.toString():"";
			}
		}
		else
		{
			// Null becomes the empty string, and anything else becomes its toString text.
			value	= (null != object)?object.toString():"";
		}
	}
}
