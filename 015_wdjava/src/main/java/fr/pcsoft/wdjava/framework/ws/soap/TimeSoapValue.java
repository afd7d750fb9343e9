/*
 * Keeps a time of day as a WDHeure in the inherited value field. Incoming WinDev times are cloned
 * and other WinDev objects are converted. SOAP text is parsed, and getValue formats the time back
 * to text, or returns an empty string when unset.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 * Valeur SOAP de type heure.
 */

public class TimeSoapValue extends WDObjectSoapValue
{

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setWDValue
	 */
	public void setWDValue(WDObjet obj)
	{
		// checkType gives null when obj is not a WDHeure, and CalendarFactory.toWDHeure then
		// builds the time.
		final WDHeure wd = (WDHeure) obj.checkType(WDHeure.class);
		if (wd == null)
		{
			value = CalendarFactory.toWDHeure(obj, true);
		}
		else
		{
			value = wd.getClone();
		}
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setValue
	 */
	public void setValue(Object obj)
	{
		if (obj instanceof Date)
		{
			value = new WDHeure(CalendarFactory.convertTime((Date) obj));
		}
		// A SoapObject with no properties is treated as an empty element and yields a default
		// WDHeure.
		if ((obj instanceof SoapObject) && (((SoapObject) obj).getPropertyCount() == 0))
			value = new WDHeure();
		else
		{
			WDHeure res = new WDHeure();
			value = CalendarFactory.parseTime(obj.toString(), res);
		}
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getValue
	 */
	public Object getValue()
	{
		return value != null ? CalendarFactory.formatTime((WDHeure) value) : ""; //$NON-NLS-1$
	}
}
