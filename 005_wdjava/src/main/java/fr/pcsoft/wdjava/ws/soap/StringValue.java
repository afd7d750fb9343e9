/*
 * Keeps a String for SOAP string fields and for every XSD type that forType does not map
 * elsewhere. isCompatible takes the received value's text, and getObject wraps it in a new
 * WDChaine.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

class StringValue extends ScalarValue
{
	private String stringValue="";
	
	/**
	 * Unlike release, which restores "", clear leaves the field null, so getData and toString then
	 * return null.
	 */
	@Override
	public void clear()
	{
		stringValue=null;
	}

	@Override
	public Class getType()
	{
		return PropertyInfo.STRING_CLASS;
	}

	@Override
	public void setObject(WDObjet obj)
	{
		super.setObject(obj);
		stringValue=obj.getString();
	}
	
	@Override
	public WDObjet getObject()
	{
		return new WDChaine(stringValue);
	}

	@Override
	public Object getData()
	{
		return stringValue;
	}
	
	@Override
	public String toString()
	{
		return stringValue;
	}

	@Override
	public boolean isCompatible(Object obj)
	{
		super.isCompatible(obj);
		// A SoapObject with no properties and a null input both give ""; anything else is stored
		// as its toString text.
		if ((obj instanceof SoapObject) && ((SoapObject)obj).getPropertyCount()==0)
		{
			stringValue="";
		}else
		{
			stringValue = obj!=null?obj.toString():"";
		}
		return true;
	}
	
	@Override
	public void release()
	{
		stringValue="";
	}
}
