/*
 * SOAP scalar holding a long, converted from program values by setValue and from received numbers
 * or text by setObject, and passed to the serializer boxed.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LongValue extends ScalarValue
{
	private long	value	= 0;

	@Override
	public void release()
	{
	}

	public Class getValueClass()
	{
		return PropertyInfo.LONG_CLASS;
	}

	public void setValue(WDObjet _object)
	{
		value = _object.getLong();
	}
	
	public WDObjet getValue()
	{
		return new WDEntier8(value);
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
			// longValue drops the fraction of floating-point numbers, so 2.7 becomes 2.
			value = ((Number) object).longValue();
		}
		else if((object instanceof SoapObject) && (((SoapObject)object).getPropertyCount()==0))
		{
			// A SoapObject with no properties counts as empty and reads as 0.
			value = 0;
		}
		else
		{
			// Other objects are parsed from their text, and null gives 0.
			value = (null != object)?ValueConverter.parseLong(object.toString()):0;
		}
	}
}
