/*
 * Holds a binary SOAP value as a byte array and reports the ByteArrayMarshal byte-array class as
 * its type. Data comes in from a WinDev object's binary content or from SOAP text. It goes out as
 * a WDChaine built from the same bytes, or as the raw array.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.ws.soap.marshal.ByteArrayMarshal;

/**
 * Valeur SOAP binaire.
 */

public class BinarySoapValue extends ScalarSoapValue
{

	/**
	 * Valeur binaire
	 */
	private byte[] bytes = null;

	public void clear()
	{
		bytes = null;
	}

	/**
	 * L'adresse de la classe Java utilisée pour les données binaires
	 *
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getType()
	 */
	public Class getType()
	{
		return ByteArrayMarshal.BYTE_ARRAY_CLASS;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setWDValue
	 */
	public void setWDValue(WDObjet obj)
	{
		bytes = obj.getDonneeBinaire();
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getWDValue
	 */
	public WDObjet getWDValue()
	{
		return new WDChaine(bytes);
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getValue
	 */
	public Object getValue()
	{
		return bytes;
	}

	public String toString()
	{
		return ""; //$NON-NLS-1$
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setValue
	 */
	public void setValue(Object obj)
	{
		// A byte[] is kept by reference. Any other non-null object is turned to text, normalized
		// by CalendarFactory, then Base64-decoded. Null yields an empty array rather than null.
		if (obj instanceof byte[])
			bytes = (byte[]) obj;
		else
			if (obj != null)
				bytes = Base64Codec.decode(CalendarFactory.normalizeString(obj.toString()));
			else
			bytes = new byte[0];
	}
}
