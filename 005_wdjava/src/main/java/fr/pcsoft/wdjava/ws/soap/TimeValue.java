/*
 * Holds a WDHeure in wdValue for a SOAP time field. It takes a java.util.Date, an empty SoapObject
 * or text on input, and returns CodeFormatter.formatXml text from getData.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class TimeValue extends WDValue
{

	@Override
	public void setObject(WDObjet obj)
	{
		super.setObject(obj);
		// A WDHeure argument is stored as its getClone() result; other objects are converted by
		// CodeFormatter.toTime.
		WDHeure wd=(WDHeure)obj.checkType(WDHeure.class);
		if (wd==null)
		{
			wdValue=CodeFormatter.toTime(obj,true);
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
			wdValue=new WDHeure(CodeFormatter.fromJavaTime((Date) obj));
		}else if ((obj instanceof SoapObject) && ((SoapObject)obj).getPropertyCount()==0)
		{
			wdValue=new WDHeure();
		}else
		{
			WDHeure val=new WDHeure();
			wdValue = CodeFormatter.parse(obj!=null?obj.toString():"", val);
		}
		return true;
	}

	@Override
	public Object getData()
	{
		return wdValue!=null?CodeFormatter.formatXml((WDHeure)wdValue):"";
	}

}
