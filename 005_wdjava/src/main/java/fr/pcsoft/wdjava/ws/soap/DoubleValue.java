/*
 * Keeps a primitive double for SOAP double and decimal fields. setObject reads it from a WDObjet
 * and isCompatible sets it from a received value; getObject wraps it in a new WDReel and getData
 * boxes it as a Double.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.ksoap2.serialization.SoapObject;

class DoubleValue extends ScalarValue
{
	private double doubleValue=0.0d;

	/**
	 * The value is left as it is here; release is what resets it to 0.
	 */
	@Override
	public void clear()
	{}
	
	@Override
	public Class getType()
	{
		return Double.class;
	}

	@Override
	public void setObject(WDObjet obj)
	{
		super.setObject(obj);
		doubleValue=obj.getDouble();
	}
	
	@Override
	public WDObjet getObject()
	{
		return new WDReel(doubleValue);
	}

	@Override
	public Object getData()
	{
		return doubleValue;
	}
	
	@Override
	public String toString()
	{
		return String.valueOf(doubleValue);
	}

	@Override
	public boolean isCompatible(Object obj)
	{
		super.isCompatible(obj);
		if(obj instanceof Number)
		{
			doubleValue=((Number)obj).doubleValue();
		}
		// A SoapObject with no properties and a null input both give 0; any other value is parsed
		// from its toString text by CodeFormatter.parseDouble.
		if ((obj instanceof SoapObject) && ((SoapObject)obj).getPropertyCount()==0)
		{
			doubleValue=0;
		}else
		{
			doubleValue = obj!=null?CodeFormatter.parseDouble(obj.toString()):0;
		}
		return true;
	}
	
	@Override
	public void release()
	{
		doubleValue=0;
	}
}
