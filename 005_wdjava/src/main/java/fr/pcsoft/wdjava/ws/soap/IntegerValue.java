/*
 * Keeps a primitive int for a SOAP integer field. setObject reads it through getInt and
 * isCompatible sets it from a received value; getObject wraps it in a new WDEntier and getData
 * boxes it as an Integer.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

class IntegerValue extends ScalarValue
{
	private int intValue=0;
	
	/**
	 * The value is left as it is here; release is what resets it to 0.
	 */
	@Override
	public void clear()
	{}

	@Override
	public Class getType()
	{
		return PropertyInfo.INTEGER_CLASS;
	}

	@Override
	public void setObject(WDObjet obj)
	{
		super.setObject(obj);
		intValue=obj.getInt();
	}
	
	@Override
	public WDObjet getObject()
	{
		return new WDEntier(intValue);
	}

	@Override
	public Object getData()
	{
		return intValue;
	}
	
	@Override
	public String toString()
	{
		return String.valueOf(intValue);
	}

	@Override
	public boolean isCompatible(Object obj)
	{
		super.isCompatible(obj);
		if(obj instanceof Number)
		{
			intValue=((Number)obj).intValue();
		}
		// A SoapObject with no properties and a null input both give 0; any other value is parsed
		// from its toString text by CodeFormatter.parseInt.
		if ((obj instanceof SoapObject) && ((SoapObject)obj).getPropertyCount()==0)
		{
			intValue=0;
		}else
		{
			intValue = obj!=null?CodeFormatter.parseInt(obj.toString()):0;
		}
		return true;
	}
	
	@Override
	public void release()
	{
		intValue=0;
	}
}
