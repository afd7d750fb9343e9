/*
 * Holds a WDDate in wdValue for a SOAP date field. It takes a java.util.Date, an empty SoapObject
 * or text on input, and returns CodeFormatter.formatXmlDate text from getData.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class DateValue extends WDValue
{
	@Override
	public void setObject(WDObjet obj)
	{
		super.setObject(obj);
		// A WDDate argument is stored as its getClone() result; other objects are converted by
		// CodeFormatter.toDate.
		WDDate wd=(WDDate)obj.checkType(WDDate.class);
		if (wd==null)
		{
			wdValue=CodeFormatter.toDate(obj, true, true);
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
			wdValue=new WDDate(CodeFormatter.fromJavaDate((Date) obj));
		}else if ((obj instanceof SoapObject) && ((SoapObject)obj).getPropertyCount()==0)
		{
			wdValue=new WDDate();
		}else
		{
			WDDate date=new WDDate();
			wdValue=CodeFormatter.parse(obj!=null?obj.toString():"",date);
		}
		return true;
	}

	@Override
	public Object getData()
	{
		return wdValue!=null?CodeFormatter.formatXmlDate((WDDate)wdValue):"";
	}
}
