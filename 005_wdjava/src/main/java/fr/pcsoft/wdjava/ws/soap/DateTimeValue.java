/*
 * Converts between a WDDateHeure held in wdValue and the date-time forms met in SOAP. It accepts a
 * java.util.Date, an empty SoapObject or text on input, and produces the XML text from
 * CodeFormatter.formatXml as the value to send.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class DateTimeValue extends WDValue
{
	@Override
	public void setObject(WDObjet obj)
	{
		super.setObject(obj);
		// A WDDateHeure argument is stored as its getClone() result rather than as the argument
		// itself; any other object goes through CodeFormatter.toDateTime.
		WDDateHeure wd=(WDDateHeure)obj.checkType(WDDateHeure.class);
		if (wd==null)
		{
			wdValue=CodeFormatter.toDateTime(obj, true, true);
		}else
		{
			wdValue=wd.getClone();
		}
	}
	
	@Override
	public boolean isCompatible(Object obj)
	{
		super.isCompatible(obj);
		if (obj instanceof Date)
		{
			wdValue=new WDDateHeure(CodeFormatter.fromJavaDateTime((Date) obj));
		}else if ((obj instanceof SoapObject) && ((SoapObject)obj).getPropertyCount()==0)
		{
			wdValue=new WDDateHeure();
		}else
		{
			WDDateHeure val=new WDDateHeure();
			wdValue = CodeFormatter.parse(obj!=null?obj.toString():"", val);
		}
		return true;
	}

	@Override
	public Object getData()
	{
		return wdValue!=null?CodeFormatter.formatXml((WDDateHeure)wdValue):"";
	}
}
