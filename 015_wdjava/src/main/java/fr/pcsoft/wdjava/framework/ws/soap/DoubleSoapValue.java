package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;

import org.ksoap2.serialization.SoapObject;

/**
 * Valeur SOAP réelle.
 */

public class DoubleSoapValue extends ScalarSoapValue
{

	/**
	 * Valeur, par défaut à zéro
	 */
	private double value = 0.0D;

	public void clear()
	{
	}

	/**
	 * L'adresse de la classe Java utilisée pour les réels
	 *
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getType()
	 */
	public Class getType()
	{
		return Double.class;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setWDValue
	 */
	public void setWDValue(WDObjet obj)
	{
		value = obj.getDouble();
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getWDValue
	 */
	public WDObjet getWDValue()
	{
		return new WDReel(value);
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getValue
	 */
	public Object getValue()
	{
		return Double.valueOf(value);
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
			value = ((Number) obj).doubleValue();
		if ((obj instanceof SoapObject) && (((SoapObject) obj).getPropertyCount() == 0))
			value = 0.0D;
		else
			value = obj != null ? CalendarFactory.parseDouble(obj.toString()) : 0.0D;
	}
}
