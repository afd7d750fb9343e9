/*
 * Keeps a primitive boolean for a SOAP boolean field. setObject reads it from a WDObjet and
 * isCompatible sets it from a received value; getObject wraps it in a new WDBooleen and getData
 * boxes it.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

class BooleanValue extends ScalarValue
{
	private boolean booleanValue=false;
	
	/**
	 * The value is left as it is here; release is what resets it to false.
	 */
	@Override
	public void clear()
	{
	
	}

	@Override
	public Class getType()
	{
		return PropertyInfo.BOOLEAN_CLASS;
	}

	@Override
	public void setObject(WDObjet obj)
	{
		super.setObject(obj);
		booleanValue=obj.getBoolean();
	}
	
	@Override
	public WDObjet getObject()
	{
		return new WDBooleen(booleanValue);
	}

	@Override
	public Object getData()
	{
		return booleanValue;
	}
	
	@Override
	public String toString()
	{
		return String.valueOf(booleanValue);
	}

	@Override
	public boolean isCompatible(Object obj)
	{
		super.isCompatible(obj);
		if(obj instanceof Boolean)
		{
			booleanValue=(Boolean) obj;
		}
		// A SoapObject with no properties and a null input both give false; any other value is
		// parsed from its toString text by CodeFormatter.parseBoolean.
		if ((obj instanceof SoapObject) && ((SoapObject)obj).getPropertyCount()==0)
		{
			booleanValue=false;
		}else
		{
			booleanValue=obj!=null?CodeFormatter.parseBoolean(obj.toString()):false;
		}
		return true;
	}
	
	
	@Override
	public void release()
	{
		booleanValue=false;
	}
}
