/*
 * SOAP scalar holding an int, converted from program values by setValue and from received numbers
 * or text by setObject, and passed to the serializer boxed.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * SOAP integer value
 */
public class IntegerValue extends ScalarValue
{
	private int	value	= 0;

	@Override
	public void release()
	{
	}

	public Class getValueClass()
	{
		return PropertyInfo.INTEGER_CLASS;
	}

	public void setValue(WDObjet _object)
	{
		value = _object.getInt();
	}

	public WDObjet getValue()
	{
		return new WDEntier(value); 
	}

	public Object getObject()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return String.valueOf(value);
	}

	public void setObject(Object object)
	{
		if(object instanceof Number)
		{
			// intValue truncates other Number types, so 3.9 becomes 3, and a long outside the int
			// range wraps around.
			value	= ((Number)object).intValue();
		}
		else if((object instanceof SoapObject) && (((SoapObject)object).getPropertyCount()==0))
		{
			// A SoapObject with no properties counts as empty and reads as 0.
			value = 0;
		}
		else
		{
			// Other objects are parsed from their text, and null gives 0.
			value = (null != object)?ValueConverter.parseInt(object.toString()):0;
		}
	}
}
