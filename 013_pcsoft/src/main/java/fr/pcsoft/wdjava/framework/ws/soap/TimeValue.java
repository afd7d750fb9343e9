/*
 * SOAP time value held as a WDHeure. setValue clones or converts a program value, setObject builds
 * one from a java.util.Date, an empty SoapObject or text, and getObject formats it for the SOAP
 * message.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP SOAP time
 */
public class TimeValue extends ObjectValue
{
	
	public void setValue(WDObjet _object)
	{
		// Cloning keeps the stored value independent of the caller's object.
		WDHeure heure = (WDHeure) _object.checkType(WDHeure.class);
		if (null == heure)
		{
			value = ValueConverter.toTime(_object, true);
		}
		else
		{
			// clone
			value = heure.getClone();
		}
	}
	
	public void setObject(Object _object)
	{
		if (_object instanceof Date)
		{
			value = new WDHeure(ValueConverter.formatTime((Date) _object));
		}
		else if ((_object instanceof SoapObject) && (((SoapObject) _object).getPropertyCount() == 0))
		{
			value = new WDHeure();
		}
		else
		{
			WDHeure heure = new WDHeure();
			// Any other object is parsed from its text into a fresh WDHeure.
			value = ValueConverter.parseTime(_object.toString(), heure);
		}
	}

	public Object getObject()
	{
		// An empty string is sent while no value has been set.
		return null != value ? ValueConverter.toSoapTime((WDHeure) value) : "";
	}

}
