/*
 * SOAP scalar holding a boolean. setValue converts it from a program value, setObject converts it
 * from received SOAP content, and getObject exposes it boxed to the serializer.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BooleanValue extends ScalarValue
{
	private boolean bool = false;
	
	@Override
	public void release()
	{
	}

	public Class getValueClass()
	{
		return PropertyInfo.BOOLEAN_CLASS;
	}

	public void setValue(WDObjet _object)
	{
		bool = _object.getBoolean();
	}
	
	public WDObjet getValue()
	{
		return new WDBooleen(bool); 
	}
	
	public Object getObject()
	{
		return bool;
	}

	@Override
	public String toString()
	{
		return String.valueOf(bool);
	}
	
	public void setObject(Object object)
	{
		if(object instanceof Boolean)
		{
			bool	= (Boolean)object; 
		}
		else if((object instanceof SoapObject) && (((SoapObject)object).getPropertyCount()==0))
		{
			bool = false;
		}
		else
		{
			// Other objects are parsed from their text, and null also gives false.
			bool = (null != object)?ValueConverter.parseBoolean(object.toString()):false;
		}
	}

}
