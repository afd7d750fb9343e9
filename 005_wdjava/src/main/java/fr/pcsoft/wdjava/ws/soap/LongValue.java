/*
 * Keeps a primitive long for a SOAP long field. setObject reads it through getLong and
 * isCompatible sets it from a received value; getObject wraps it in a new WDEntier8 and getData
 * boxes it as a Long.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

class LongValue extends ScalarValue
{
	private long longValue=0l;
	
	/**
	 * The value is left as it is here; release is what resets it to 0.
	 */
	@Override
	public void clear()
	{}

	@Override
	public Class getType()
	{
		return PropertyInfo.LONG_CLASS;
	}

	@Override
	public void setObject(WDObjet obj)
	{
		super.setObject(obj);
		longValue=obj.getLong();
	}
	
	@Override
	public WDObjet getObject()
	{
		return new WDEntier8(longValue);
	}

	@Override
	public Object getData()
	{
		return longValue;
	}
	
	@Override
	public String toString()
	{
		return String.valueOf(longValue);
	}

	@Override
	public boolean isCompatible(Object obj)
	{
		super.isCompatible(obj);
		if(obj instanceof Number)
		{
			longValue=((Number)obj).longValue();
		}
		// A SoapObject with no properties and a null input both give 0; any other value is parsed
		// from its toString text by CodeFormatter.parseLong.
		if ((obj instanceof SoapObject) && ((SoapObject)obj).getPropertyCount()==0)
		{
			longValue=0;
		}else
		{
			longValue = obj!=null?CodeFormatter.parseLong(obj.toString()):0;
		}
		return true;
	}
	
	@Override
	public void release()
	{
		longValue=0;
	}
}
