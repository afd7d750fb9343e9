/*
 * SOAP scalar holding raw bytes. setValue and setObject fill the array from a program value or a
 * received object, getObject hands the array to the serializer, and getValue wraps it in a
 * WDChaine.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.ws.soap.marshal.SecondaryMarshal;

public class BinaryValue extends ScalarValue
{
	private byte[]	bytes	= null;
	
	@Override
	public void release()
	{
		bytes = null;
	}

	public Class getValueClass()
	{
		return SecondaryMarshal.BYTE_ARRAY_CLASS;
	}
	
	public void setValue(WDObjet _object)
	{
		bytes = _object.getDonneeBinaire();
	}
	
	public WDObjet getValue()
	{
		return new WDChaine(bytes); 
	}
	
	public Object getObject()
	{
		return bytes; 
	}

	@Override
	public String toString()
	{
		return "";
	}

	public void setObject(Object object)
	{
		if (object instanceof byte[])
		{
			bytes = (byte[]) object;
		}
		else if(null != object)
		{
			// Any object that is not a byte array is read as binary-encoded text, decoded, and
			// turned into bytes.
			bytes = StringUtils.toByteArray(ValueConverter.decodeBinaryString(object.toString()));
		}
		else
		{
			// Null becomes an empty array, so getObject does not return null after setObject.
			bytes = new byte[0];
		}
	}
}
