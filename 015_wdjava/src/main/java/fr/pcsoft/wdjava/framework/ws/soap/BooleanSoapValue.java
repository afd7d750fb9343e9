/*
 * Wraps a boolean SOAP value, defaulting to false, and converts it to and from WinDev booleans.
 * SOAP input is read through setValue, and the value leaves as a boxed Boolean or as WDBooleen.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Valeur SOAP booléenne.
 */

public class BooleanSoapValue extends ScalarSoapValue
{

	/**
	 * Valeur, par défaut à faux
	 */
	private boolean value = false;

	public void clear()
	{
	}

	/**
	 * L'adresse de la classe Java utilisée pour les booléens
	 *
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getType()
	 */
	public Class getType()
	{
		return PropertyInfo.BOOLEAN_CLASS;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setWDValue
	 */
	public void setWDValue(WDObjet obj)
	{
		value = obj.getBoolean();
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getWDValue
	 */
	public WDObjet getWDValue()
	{
		return new WDBooleen(value);
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getValue
	 */
	public Object getValue()
	{
		return value;
	}

	public String toString()
	{
		return String.valueOf(value);
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setValue
	 */
	public void setValue(Object obj)
	{
		if (obj instanceof Boolean)
			value = ((Boolean) obj).booleanValue();
		// A SoapObject with no properties stands for an empty element and maps to false. Null also
		// gives false instead of reaching toString. Any other object is parsed from its text with
		// CalendarFactory.parseBoolean.
		if ((obj instanceof SoapObject) && (((SoapObject) obj).getPropertyCount() == 0))
			value = false;
		else
			value = obj != null ? CalendarFactory.parseBoolean(obj.toString()) : false;
	}
}
