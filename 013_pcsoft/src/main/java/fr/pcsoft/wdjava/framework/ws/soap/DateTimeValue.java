/*
 * SOAP date-time value held as a WDDateHeure. setValue clones or converts a program value,
 * setObject builds one from a java.util.Date, an empty SoapObject or text, and getObject formats
 * it for the SOAP message.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP SOAP date+time
 */
public class DateTimeValue extends ObjectValue
{

	public void setValue(WDObjet _object)
	{
		// Cloning keeps the stored value independent of the caller's object.
		WDDateHeure dh = (WDDateHeure) _object.checkType(WDDateHeure.class);
		if (null == dh)
		{
			value = ValueConverter.toDateTime(_object, true, true);
		}
		else
		{
			// clone
			value = dh.getClone();
		}
	}

	public void setObject(Object _object)
	{
		if (_object instanceof Date)
		{
			value = new WDDateHeure(ValueConverter.formatDateTime((Date) _object));
		}
		else if ((_object instanceof SoapObject) && (((SoapObject) _object).getPropertyCount() == 0))
		{
			value = new WDDateHeure();
		}
		else
		{
			WDDateHeure dh = new WDDateHeure();
			// Any other object is parsed from its text into a fresh WDDateHeure.
			value = ValueConverter.parseDateTime(_object.toString(), dh);
		}
	}

	public Object getObject()
	{
		// An empty string is sent while no value has been set.
		return null != value ? ValueConverter.toSoapDateTime((WDDateHeure) value) : "";
	}

}
