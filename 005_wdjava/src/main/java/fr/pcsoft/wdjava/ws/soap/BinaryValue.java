/*
 * Holds a binary payload as a byte array for a SOAP scalar. setObject fills it from a WDObjet and
 * isCompatible fills it from a received value; getObject returns it wrapped in a new WDBuffer and
 * getData returns the raw array.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.ws.marshal.Base64BinaryMarshal;

class BinaryValue extends ScalarValue
{
	private byte[] bytes=null;
	
	@Override
	public void clear()
	{
		bytes=null;
	}
	
	@Override
	public Class getType()
	{
		return Base64BinaryMarshal.bytesClass;
	}
	
	@Override
	public void setObject(WDObjet obj)
	{
		super.setObject(obj);
		bytes=obj.getDonneeBinaire();
	}
	
	@Override
	public WDObjet getObject()
	{
		return new WDBuffer(bytes);
	}

	@Override
	public Object getData()
	{
		return bytes;
	}
	
	@Override
	public String toString()
	{
		return "";
	}

	@Override
	public boolean isCompatible(Object obj)
	{
		super.isCompatible(obj);
		// A byte[] is kept as that same array. Any other non-null value is read from its text
		// through decodeBinary and toBytes. Null becomes an empty array, so getData then returns
		// length 0 rather than null.
		if (obj instanceof byte[])
		{
			bytes=(byte[])obj;
		}else if (obj!=null)
		{
			bytes=StringArrayUtils.toBytes(CodeFormatter.decodeBinary(obj.toString()));
		}else
		{
			bytes=new byte[0];
		}
		return true;
	}
	
	
	@Override
	public void release()
	{
		bytes=null;
	}

}
