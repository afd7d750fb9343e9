/*
 * SOAP scalar holding a double, converted from program values by setValue and from received
 * numbers or text by setObject, and passed to the serializer boxed.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;

import org.ksoap2.serialization.SoapObject;

public class DoubleValue extends ScalarValue
{
	private double	value	= 0;

	@Override
	public void release()
	{
	}

	public Class getValueClass()
	{
		return Double.class;
	}

	public void setValue(WDObjet _object)
	{
		value = _object.getDouble();
	}

	public WDObjet getValue()
	{
		return new WDReel(value); 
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
			// Any Number subclass is converted through doubleValue.
			value	= ((Number)object).doubleValue(); 
		}
		else if((object instanceof SoapObject) && (((SoapObject)object).getPropertyCount()==0))
		{
			// A SoapObject with no properties counts as empty and reads as 0.
			value = 0;
		}
		else
		{
			// Other objects are parsed from their text, and null gives 0.
			value = (null != object)?ValueConverter.parseDouble(object.toString()):0d;
		}
	}
}
