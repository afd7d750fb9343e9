/*
 * SOAP date value held as a WDDate. setValue clones or converts a program value, setObject builds
 * one from a java.util.Date, an empty SoapObject or text, and getObject formats it for the SOAP
 * message.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP SOAP date
 */
public class DateValue extends ObjectValue
{

	public void setValue(WDObjet _object)
	{
		// Cloning keeps the stored value independent of the caller's object.
		WDDate date = (WDDate) _object.checkType(WDDate.class);
		if (null == date)
		{
			value = ValueConverter.toDate(_object, true, true);
		}
		else
		{
			// clone
			value = date.getClone();
		}
	}

	public void setObject(Object _object)
	{
		if (_object instanceof Date)
		{
			value = new WDDate(ValueConverter.formatDate((Date) _object));
		}
		else if ((_object instanceof SoapObject) && (((SoapObject) _object).getPropertyCount() == 0))
		{
			value = new WDDate();
		}
		else
		{
			WDDate date = new WDDate();
			// Any other object is parsed from its text into a fresh WDDate.
			value = ValueConverter.parseDate(_object.toString(), date);
		}
	}

	public Object getObject()
	{
		// An empty string is sent while no value has been set.
		return null != value ? ValueConverter.toSoapDate((WDDate) value) : "";
	}

}
