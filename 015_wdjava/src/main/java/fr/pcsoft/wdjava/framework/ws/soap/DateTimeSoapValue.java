/*
 * Keeps a date-and-time value as a WDDateHeure in the inherited value field. WinDev input is
 * cloned when it already has that type and converted otherwise. SOAP input is parsed from text,
 * and getValue returns it formatted back to text, or an empty string when unset.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 * Valeur SOAP de type date et heure.
 */

public class DateTimeSoapValue extends WDObjectSoapValue
{

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setWDValue
	 */
	public void setWDValue(WDObjet obj)
	{
		// A null result means obj is not a WDDateHeure, so CalendarFactory builds one from it.
		final WDDateHeure wd = (WDDateHeure) obj.checkType(WDDateHeure.class);
		if (wd == null)
		{
			value = CalendarFactory.toWDDateHeure(obj, true, true);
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
			value = new WDDateHeure(CalendarFactory.convertDateTime((Date) obj));
		}
		// An element with no properties gives a fresh, default WDDateHeure instead of parsing
		// empty content.
		if ((obj instanceof SoapObject) && (((SoapObject) obj).getPropertyCount() == 0))
			value = new WDDateHeure();
		else
		{
			WDDateHeure res = new WDDateHeure();
			value = CalendarFactory.parseDateTime(obj.toString(), res);
		}
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getValue
	 */
	public Object getValue()
	{
		return value != null ? CalendarFactory.formatDateTime((WDDateHeure) value) : ""; //$NON-NLS-1$
	}
}
