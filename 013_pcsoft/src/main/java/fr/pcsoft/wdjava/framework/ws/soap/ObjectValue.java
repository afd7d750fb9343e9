/*
 * Base for scalars stored as framework objects, such as dates and times: holds and releases the
 * value, reports its own class, and prints what getObject yields.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDObjet;

public abstract class ObjectValue extends ScalarValue
{
	protected WDObjet	value	= null;

	@Override
	public void release()
	{
		if (null != value)
		{
			value.release();
			value = null;
		}
	}

	public Class getValueClass()
	{
		return getClass();
	}

	public WDObjet getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return getObject().toString();
	}
}
