/*
 * Keeps a date as a WDDate in the inherited value field. Incoming WinDev dates are cloned and
 * other objects are parsed from text. On the SOAP side, getValue returns the formatted date, or an
 * empty string when no value is set.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 * Valeur SOAP de type date.
 */

public class DateSoapValue extends WDObjectSoapValue
{

	public void setWDValue(WDObjet obj)
	{
		// checkType returns null when obj is not a WDDate, and CalendarFactory then converts obj
		// instead.
		final WDDate wd = (WDDate) obj.checkType(WDDate.class);
		if (wd == null)
		{
			value = CalendarFactory.toWDDate(obj, true, true);
		}
		else
		{
			value = wd.getClone();
		}
	}

	public void setValue(Object obj)
	{
		if (obj instanceof Date)
		{
			value = new WDDate(CalendarFactory.convertDate((Date) obj));
		}
		if ((obj instanceof SoapObject) && (((SoapObject) obj).getPropertyCount() == 0))
			value = new WDDate();
		else
		{
			WDDate res = new WDDate();
			value = CalendarFactory.parseDate(obj.toString(), res);
		}
	}

	public Object getValue()
	{
		return value != null ? CalendarFactory.formatDate((WDDate) value) : ""; //$NON-NLS-1$
	}

}
