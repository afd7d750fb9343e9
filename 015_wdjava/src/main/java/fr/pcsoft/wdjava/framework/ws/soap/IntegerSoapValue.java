/*
 * Holds a 32-bit integer SOAP value, defaulting to zero, reported with ksoap2's integer class.
 * WinDev values are read with getInt and returned as WDEntier. SOAP input goes through setValue
 * and leaves as a boxed Integer.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Valeur SOAP entière.
 */

public class IntegerSoapValue extends ScalarSoapValue
{

	/**
	 * Valeur, par défaut à zéro
	 */
	private int value = 0;

	public void clear()
	{
	}

	/**
	 * L'adresse de la classe Java utilisée pour les entiers
	 *
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getType()
	 */
	public Class getType()
	{
		return PropertyInfo.INTEGER_CLASS;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setWDValue
	 */
	public void setWDValue(WDObjet obj)
	{
		value = obj.getInt();
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getWDValue
	 */
	public WDObjet getWDValue()
	{
		return new WDEntier(value);
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getValue
	 */
	public Object getValue()
	{
		return Integer.valueOf(value);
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
		if (obj instanceof Number)
			value = ((Number) obj).intValue();
		// An empty SoapObject maps to 0. Null also maps to 0. Other objects are parsed from their
		// text by CalendarFactory.parseInt, so "42" gives 42.
		if ((obj instanceof SoapObject) && (((SoapObject) obj).getPropertyCount() == 0))
			value = 0;
		else
			value = obj != null ? CalendarFactory.parseInt(obj.toString()) : 0;
	}

}
