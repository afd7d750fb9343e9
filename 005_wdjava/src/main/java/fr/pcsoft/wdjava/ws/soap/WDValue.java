/*
 * Shared base for the date, date-time and time values, which keep their state as a WDObjet in
 * wdValue and produce text through their own getData.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class WDValue extends ScalarValue
{
	protected WDObjet wdValue=null;
	
	@Override
	public void clear()
	{
		// clear calls release on the held object before dropping it, whereas release below only
		// drops the reference.
		if (wdValue!=null)
		{
			wdValue.release();
			wdValue=null;
		}
	}
	
	
	@Override
	public Class getType()
	{
		// Reports the runtime class, for example DateValue.class, rather than a fixed type.
		return getClass();
	}

	@Override
	public WDObjet getObject()
	{
		return wdValue;
	}
	
	
	@Override
	public String toString()
	{
		return	getData().toString();
	}

	@Override
	public void release()
	{
		wdValue=null;
	}

}
